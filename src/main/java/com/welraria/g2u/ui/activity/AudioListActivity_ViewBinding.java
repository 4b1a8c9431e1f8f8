/*
 * Binds AudioListActivity's four view fields and its click and text listeners from a root view,
 * and unbind undoes each step. Clicks on the search box and on the search field both reach
 * clickSearch through DebouncingOnClickListener. Text changes in the field reach
 * onSearchTextChanged. The two clickable views and the watcher are kept in fields so unbind can
 * detach those exact listeners.
 */
package com.welraria.g2u.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class AudioListActivity_ViewBinding<T extends AudioListActivity> implements Unbinder {
  protected T target;

  /**
   * Search box view, kept so unbind can clear its click listener.
   */
  private View view2131296879;

  /**
   * Search field view, kept so unbind can clear its click and text listeners.
   */
  private View view2131296497;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view2131296497TextWatcher;

  @UiThread
  public AudioListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails with a message that names the field and methods when the id is
    // missing from source.
    target.rvAudioList = Utils.findRequiredViewAsType(source, R.id.rv_audio_list, "field 'rvAudioList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_search_content, "field 'layoutSearchContent' and method 'clickSearch'");
    target.layoutSearchContent = Utils.castView(view, R.id.layout_search_content, "field 'layoutSearchContent'", LinearLayout.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch(p0);
      }
    });
    target.layoutSearch = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
    view = Utils.findRequiredView(source, R.id.ed_search_content, "field 'edSearchContent', method 'clickSearch', and method 'onSearchTextChanged'");
    target.edSearchContent = Utils.castView(view, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch(p0);
      }
    });
    view2131296497TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(p0, p1, p2, p3);
      }

      // Only onTextChanged is forwarded; the other two callbacks do nothing.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296497TextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvAudioList = null;
    target.layoutSearchContent = null;
    target.layoutSearch = null;
    target.edSearchContent = null;

    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296497.setOnClickListener(null);
    ((TextView) view2131296497).removeTextChangedListener(view2131296497TextWatcher);
    view2131296497TextWatcher = null;
    view2131296497 = null;

    // Clearing target last marks the bindings as cleared for the check at the top.
    this.target = null;
  }
}
