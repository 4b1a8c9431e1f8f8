/*
 * Binds a user row's views into a UserViewHolder and clears them again. ButterKnife.bind in
 * UserViewHolder's constructor ends up in this constructor, which fills all fourteen annotated
 * fields by id from the inflated row. The fields include the timeline stubs, the swipe-menu
 * labels, the drag wrapper and the SwipeLayout that the adapter opens and closes. unbind undoes
 * the same set of fields. It is valid only once per binding, since target is the only record that
 * the binding is still live.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.welraria.g2u.R;

public class AnniversaryDayAdapter$UserViewHolder_ViewBinding<T extends AnniversaryDayAdapter.UserViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AnniversaryDayAdapter$UserViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The three timeline pieces are kept as plain Views because the adapter only toggles their
        // visibility.
        target.v_timeline = Utils.findRequiredView(source, R.id.v_timeline, "field 'v_timeline'");
        target.v_timeline_top = Utils.findRequiredView(source, R.id.v_timeline_top, "field 'v_timeline_top'");
        target.v_timeline_bottom = Utils.findRequiredView(source, R.id.v_timeline_bottom, "field 'v_timeline_bottom'");
        // These two labels sit under the swipe surface and are revealed by dragging. Their click
        // and visibility rules are set on each bind.
        target.tvAnniversaryBgEdit = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_bg_edit, "field 'tvAnniversaryBgEdit'", TextView.class);
        target.tvAnniversaryBgDelete = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_bg_delete, "field 'tvAnniversaryBgDelete'", TextView.class);
        // The adapter later passes this wrapper to SwipeLayout.addDrag as the content of the
        // right-edge drag.
        target.llAnniversaryWrapper = Utils.findRequiredViewAsType(source, R.id.ll_anniversary_wrapper, "field 'llAnniversaryWrapper'", LinearLayout.class);
        target.ivAnniversaryAvatar = Utils.findRequiredViewAsType(source, R.id.iv_anniversary_avatar, "field 'ivAnniversaryAvatar'", ImageView.class);
        target.tvAnniversaryName = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_name, "field 'tvAnniversaryName'", TextView.class);
        target.iv_anniversary_date = Utils.findRequiredViewAsType(source, R.id.iv_anniversary_date, "field 'iv_anniversary_date'", ImageView.class);
        target.tvAnniversaryDate = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_date, "field 'tvAnniversaryDate'", TextView.class);
        target.tvAnniversaryTips = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_tips, "field 'tvAnniversaryTips'", TextView.class);
        target.ll_btn_anniversary_action = Utils.findRequiredView(source, R.id.ll_btn_anniversary_action, "field 'll_btn_anniversary_action'");
        target.btnAnniversaryAction = Utils.findRequiredViewAsType(source, R.id.btn_anniversary_action, "field 'btnAnniversaryAction'", TextView.class);
        // A missing view or a wrong type for any id here fails the whole binding, so the layout
        // must keep every one of these ids.
        target.slAnniversary = Utils.findRequiredViewAsType(source, R.id.sl_anniversary, "field 'slAnniversary'", SwipeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here instead of silently nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is cleared, so after unbind the holder keeps no view
        // references.
        target.v_timeline = null;
        target.v_timeline_top = null;
        target.v_timeline_bottom = null;
        target.tvAnniversaryBgEdit = null;
        target.tvAnniversaryBgDelete = null;
        target.llAnniversaryWrapper = null;
        target.ivAnniversaryAvatar = null;
        target.tvAnniversaryName = null;
        target.iv_anniversary_date = null;
        target.tvAnniversaryDate = null;
        target.tvAnniversaryTips = null;
        target.ll_btn_anniversary_action = null;
        target.btnAnniversaryAction = null;
        target.slAnniversary = null;

        this.target = null;
    }
}
