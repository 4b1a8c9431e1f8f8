/*
 * Builds a fixed-size dialog that pages through a list of anniversary entries in a ViewPager. A
 * circle indicator appears only when there is more than one page. The Builder inflates the default
 * layout in its constructor and resolves the pager and indicator views, which create() later uses.
 * create() builds the dialog and attaches the root view, then wires a pager adapter that holds a
 * SmartBirthdayClickObject for that dialog, and finally sizes the root view. show() runs create()
 * and hands the result to DialogHelper.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.ui.adapter.pager.SmartBirthdayPagerAdapter;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.widgets.indicator.DummyCircleNavigator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class G2USmartBirthdayDialog extends Dialog {

    protected G2USmartBirthdayDialog(@NonNull Context context) {
        super(context, R.style.Theme_Dialog_NoTitle_Enabled);
    }

    public interface Callback<T> {
        void onCallback(DialogInterface dialog, T text);
    }

    /**
     * Passed to the pager adapter together with the entry list. Its listener ignores the position
     * and dismisses the held dialog, so a page click can close the dialog that owns the pages.
     */
    public static class SmartBirthdayClickObject {
        G2USmartBirthdayDialog dialog;

        SmartBirthdayClickObject(G2USmartBirthdayDialog dialog) {
            this.dialog = dialog;
        }

        public OnDismissClickListener onDismissClickListener = new OnDismissClickListener() {
            @Override
            public void onClick(int position) {
                // The null and isShowing checks make a repeated or late click do nothing instead
                // of dismissing a dialog that is already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
    }

    public interface OnDismissClickListener {
        void onClick(int position);
    }

    public static class Builder {
        private Context mContext;
        private boolean mCancelable = true;
        private View mRootView;

        private ViewPager smart_birthday_vp;
        private MagicIndicator smart_birthday_indicator_mi;
        private List<AnniversaryDayEntry> mSmartBirthdayModelList;
        SmartBirthdayPagerAdapter mSmartBirthdayPagerAdapter;
        DummyCircleNavigator mDummyCircleNavigator;

        /**
         * The default layout is inflated here, so every Builder starts with a root view and both
         * child views resolved. A later setView call replaces all three.
         */
        public Builder(Context context) {
            mContext = context;
            initDefaultLayout();
        }

        private void initDefaultLayout() {
            setView(LayoutInflater.from(mContext).inflate(R.layout.dialog_g2u_smart_birthday, null));
        }

        /**
         * The given view must contain both smart_birthday_vp and smart_birthday_indicator_mi,
         * because create() and initMagicIndicator use them without null checks.
         */
        public Builder setView(View view) {
            mRootView = view;
            smart_birthday_vp = (ViewPager) mRootView.findViewById(R.id.smart_birthday_vp);
            smart_birthday_indicator_mi = (MagicIndicator) mRootView.findViewById(R.id.smart_birthday_indicator_mi);
            return this;
        }
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setSmartBirthdayModelList(List<AnniversaryDayEntry> smartBirthdayModelList){
            this.mSmartBirthdayModelList = smartBirthdayModelList;
            return this;
        }

        public G2USmartBirthdayDialog create() {
            G2USmartBirthdayDialog dialog = new G2USmartBirthdayDialog(mContext);

            // A view that already has a parent cannot be added to another window. The content is
            // therefore set only for a detached root view, so a second create() on the same
            // Builder skips this step.
            if (mRootView != null && mRootView.getParent() == null) {
                dialog.setContentView(mRootView);
            }
            dialog.setCancelable(mCancelable);

            // The adapter is built after the dialog exists so that its click object refers to this
            // exact dialog instance.
            mSmartBirthdayPagerAdapter = new SmartBirthdayPagerAdapter(mSmartBirthdayModelList, new SmartBirthdayClickObject(dialog));
            smart_birthday_vp.setAdapter(mSmartBirthdayPagerAdapter);
            // The indicator always starts on page 0, which matches a freshly set adapter.
            initMagicIndicator(0);

            // The size is applied after setContentView, which is the point where the root view
            // receives layout params. Both dp values are converted to pixels by DensityUtil.
            mRootView.getLayoutParams().width = DensityUtil.dip2px(253);
            mRootView.getLayoutParams().height = DensityUtil.dip2px(432);
            return dialog;
        }

        /**
         * Draws one circle per adapter page only when there are at least two pages. For example,
         * an adapter of size 3 gets three circles with circle 0 selected, and binding the
         * indicator to the pager makes swipes move the selection. With zero or one page the
         * indicator is set to GONE, so it takes no space.
         */
        private void initMagicIndicator(int selectPosition) {
            if (mSmartBirthdayPagerAdapter.getSize() > 1) {
                smart_birthday_indicator_mi.setVisibility(View.VISIBLE);
                smart_birthday_indicator_mi.setBackgroundColor(Color.TRANSPARENT);
                mDummyCircleNavigator = new DummyCircleNavigator(getContext());
                mDummyCircleNavigator.setCircleCount(mSmartBirthdayPagerAdapter.getSize());
                mDummyCircleNavigator.onPageSelected(selectPosition);
                mDummyCircleNavigator.setCircleColor(getContext().getResources().getColor(R.color.colorTheme));
                mDummyCircleNavigator.notifyDataSetChanged();
                smart_birthday_indicator_mi.setNavigator(mDummyCircleNavigator);
                ViewPagerHelper.bind(smart_birthday_indicator_mi, smart_birthday_vp);
            } else {
                smart_birthday_indicator_mi.setVisibility(View.GONE);
            }
        }

        /**
         * Each call builds a new dialog through create(). DialogHelper does the actual showing.
         */
        public G2USmartBirthdayDialog show() {
            G2USmartBirthdayDialog dialog = create();
            DialogHelper.show(dialog);
            return dialog;
        }

        public Context getContext() {
            return mContext;
        }
    }

}
