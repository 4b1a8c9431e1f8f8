/*
 * Shows one share page per non-null item in the client config ask list, in a ViewPager whose
 * toolbar title follows the selected item's title. Each GetShareFragment gets this activity as its
 * listener and can call nextPage, which wraps from the last page to the first. Activity results
 * are forwarded to UMShareAPI, which is released when the activity is destroyed.
 */
package com.welraria.g2u.ui.activity.calendar;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.ViewPagerHelper;
import com.welraria.g2u.helper.ViewPagerScrollHelper;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.model.ClientConfigModel;
import com.welraria.g2u.ui.adapter.FragmentViewPagerAdapter;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.ui.fragment.GetShareFragment;
import com.welraria.g2u.widgets.dialog.ProgressDialog;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetCalendarActivity extends BaseCompatActivity implements GetShareFragment.IChangePageListener {
    @BindView(R.id.vp_get_calendar)
    ViewPager vpGetCalendar;


    public static void toActivity(Activity activity) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, GetCalendarActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_get_calendar;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Any progress dialog still showing is cancelled each time the activity resumes.
        ProgressDialog.cancel();
    }

    @Override
    public void bindToolbarView(View contentView) {
        super.bindToolbarView(contentView);
        setToolbarTitle(ResourcesHelper.getString(R.string.title_anniversary_share));
    }

    @Override
    public void bindLeftView(View contentView) {
        super.bindLeftView(contentView);
        setLeftViewStyle("", R.drawable.icon_10_h_5_back);
    }

    @Override
    protected void onAfterViews() {
        // The config list is copied into a new list and its nulls removed, so page i matches
        // mAskList index i, which the title listener relies on.
        mAskList = new ArrayList<>(ClientConfigManger.getInstance(GetCalendarActivity.this).getAskList());
        mAskList.removeAll(Collections.singleton(null));
        Fragment[] mFragments = initFragmentList();
        FragmentPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
        vpGetCalendar.setAdapter(adapter);
        // Keeping as many offscreen pages as there are pages keeps every fragment alive.
        vpGetCalendar.setOffscreenPageLimit(adapter.getCount());


        // The state listener is added only once; on a later call it is just pointed at the new
        // adapter.
        if (mOnFragmentPageStateListener == null) {
            mOnFragmentPageStateListener = new ViewPagerHelper.OnFragmentPageStateListener(adapter);
            vpGetCalendar.addOnPageChangeListener(mOnFragmentPageStateListener);
        } else {
            mOnFragmentPageStateListener.setAdapter(adapter);
        }

        vpGetCalendar.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A failed lookup, such as an index out of range, is printed and the title stays
                // unchanged.
                try {
                    String title = mAskList.get(position).getTitle();
                    setToolbarTitle(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Sets the pager's scroller duration to 1500.
        ViewPagerScrollHelper.newInstance(GetCalendarActivity.this)
                .setScrollerDuration(1500)
                .initViewpager(vpGetCalendar);

    }

    private Fragment[] initFragmentList() {
        List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < mAskList.size(); i++) {
            ClientConfigModel.AskListBean listBean = mAskList.get(i);
            if (listBean != null) {
                GetShareFragment fragment = GetShareFragment.newInstance(listBean);
                fragment.initListener(this);
                mFragments.add(fragment);
            }
        }
        return mFragments.toArray(new Fragment[0]);
    }


    private ViewPagerHelper.OnFragmentPageStateListener mOnFragmentPageStateListener;
    private List<ClientConfigModel.AskListBean> mAskList;

    @Override
    public void nextPage() {
        final int nextIndex = vpGetCalendar.getCurrentItem() + 1;
        // The modulo wraps around: with 3 pages, moving on from page 2 gives 3 % 3 = 0, the first
        // page.
        vpGetCalendar.setCurrentItem(nextIndex % vpGetCalendar.getAdapter().getCount(), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK receive results from the apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }


}
