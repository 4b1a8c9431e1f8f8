/*
 * Binds the profile editing screen's views to fields on the target activity by resource id. Taps
 * on five views, including the save action, go to target.onViewClicked through ButterKnife
 * debouncing listeners. The constructor does all lookups at once and fails if any required view is
 * missing. unbind undoes this: it nulls the eleven view fields, removes each click listener and
 * clears target, so a second call throws.
 */
package com.welraria.g2u.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class EditProfileActivity_ViewBinding<T extends EditProfileActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null as already unbound.
   */
  protected T target;

  /**
   * Each such field keeps a view that received a click listener, only so unbind can remove that
   * listener later; the field names stand as they are.
   */
  private View view2131296408;

  private View view2131297547;

  private View view2131297545;

  private View view2131297546;

  private View view2131297382;

  @UiThread
  public EditProfileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source, naming the quoted field in the
    // message, so the layout must contain every view bound here.
    target.view_anniversary_line = Utils.findRequiredView(source, R.id.view_anniversary_line, "field 'view_anniversary_line'");
    view = Utils.findRequiredView(source, R.id.civ_profile_edit_avatar, "field 'ivProfileEditAvatar' and method 'onViewClicked'");
    // castView checks the found view against the expected type, so replacing this widget with
    // another type in the layout fails here rather than at first use.
    target.ivProfileEditAvatar = Utils.castView(view, R.id.civ_profile_edit_avatar, "field 'ivProfileEditAvatar'", ImageView.class);
    view2131296408 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onViewClicked once. All five views share that one handler, so it
    // must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profile_edit_name, "field 'tvProfileEditName' and method 'onViewClicked'");
    target.tvProfileEditName = Utils.castView(view, R.id.tv_profile_edit_name, "field 'tvProfileEditName'", TextView.class);
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, a lookup and cast in one call, and
    // keep no extra reference.
    target.rgProfileSex = Utils.findRequiredViewAsType(source, R.id.rg_profile_sex, "field 'rgProfileSex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_profile_edit_anniversary, "field 'tvProfileEditAnniversary' and method 'onViewClicked'");
    target.tvProfileEditAnniversary = Utils.castView(view, R.id.tv_profile_edit_anniversary, "field 'tvProfileEditAnniversary'", TextView.class);
    view2131297545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profile_edit_date, "field 'tvProfileEditDate' and method 'onViewClicked'");
    target.tvProfileEditDate = Utils.castView(view, R.id.tv_profile_edit_date, "field 'tvProfileEditDate'", TextView.class);
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProfileEditSignature = Utils.findRequiredViewAsType(source, R.id.tv_profile_edit_signature, "field 'tvProfileEditSignature'", EditText.class);
    target.trAnniversary = Utils.findRequiredViewAsType(source, R.id.tr_anniversary, "field 'trAnniversary'", TableRow.class);
    target.tvTitleDate = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tvTitleDate'", TextView.class);
    target.layout_profile_edit_signature = Utils.findRequiredView(source, R.id.layout_profile_edit_signature, "field 'layout_profile_edit_signature'");
    target.rootContentView = Utils.findRequiredViewAsType(source, R.id.ll_edit_container, "field 'rootContentView'", LinearLayout.class);
    // The save action gets a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_action_save_profile, "method 'onViewClicked'");
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise try to clear bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_anniversary_line = null;
    target.ivProfileEditAvatar = null;
    target.tvProfileEditName = null;
    target.rgProfileSex = null;
    target.tvProfileEditAnniversary = null;
    target.tvProfileEditDate = null;
    target.tvProfileEditSignature = null;
    target.trAnniversary = null;
    target.tvTitleDate = null;
    target.layout_profile_edit_signature = null;
    target.rootContentView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297545.setOnClickListener(null);
    view2131297545 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;

    this.target = null;
  }
}
