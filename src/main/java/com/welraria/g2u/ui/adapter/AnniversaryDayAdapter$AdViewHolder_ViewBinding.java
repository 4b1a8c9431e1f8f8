/*
 * Binds an ad row's views into an AdViewHolder and later releases them. The constructor finds each
 * required view in the inflated row by id and stores it in the holder's matching field. unbind
 * nulls those same fields and drops the target. The constructor must run first, and unbind may run
 * only once, because a second call finds target already null and throws.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class AnniversaryDayAdapter$AdViewHolder_ViewBinding<T extends AnniversaryDayAdapter.AdViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AnniversaryDayAdapter$AdViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup searches the source tree by id, and the quoted field text only labels the
        // error raised when the view is absent or of another type.
        target.ivAnniversaryAvatar = Utils.findRequiredViewAsType(source, R.id.iv_anniversary_avatar, "field 'ivAnniversaryAvatar'", ImageView.class);
        target.tvAnniversaryName = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_name, "field 'tvAnniversaryName'", TextView.class);
        target.tvAnniversaryDate = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_date, "field 'tvAnniversaryDate'", TextView.class);
        target.tvAnniversaryTips = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_tips, "field 'tvAnniversaryTips'", TextView.class);
        target.btnAnniversaryAction = Utils.findRequiredViewAsType(source, R.id.btn_anniversary_action, "field 'btnAnniversaryAction'", TextView.class);
        // This container is fetched as a plain View, so no type is checked for it.
        target.ll_btn_anniversary_action = Utils.findRequiredView(source, R.id.ll_btn_anniversary_action, "field 'll_btn_anniversary_action'");
        target.ivAnniversaryTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_anniversary_type_icon, "field 'ivAnniversaryTypeIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAnniversaryAvatar = null;
        target.tvAnniversaryName = null;
        target.tvAnniversaryDate = null;
        target.tvAnniversaryTips = null;
        target.btnAnniversaryAction = null;
        target.ll_btn_anniversary_action = null;
        target.ivAnniversaryTypeIcon = null;

        // Dropping the target lets the holder be collected, and it makes any later unbind call
        // fail fast.
        this.target = null;
    }
}
