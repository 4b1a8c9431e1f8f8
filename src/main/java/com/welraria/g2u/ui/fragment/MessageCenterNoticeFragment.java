/*
 * Hosts three notification lists in a ViewPager: favorite, comment and follow. Each child gets its
 * tag and its matching unread count by index, and the tab titles follow the same order. Selecting
 * a page posts a MakeMessageChildEvent with that page's tag. One event is also posted for the
 * first page at setup, because no page change fires for it.
 */
package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentMessageCenterNoticeBinding;
import com.welraria.g2u.support.event.MakeMessageChildEvent;
import com.welraria.g2u.ui.adapter.CacheFragmentPagerAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * The notices tab: likes, comments and new followers, one list each. Showing a list asks the
 * message centre to mark that kind read.
 */
public class MessageCenterNoticeFragment extends DataBindingFragment<FragmentMessageCenterNoticeBinding> {

    private static final String KEY_UNREAD = "unread_array";
    /** Same order as MessageNumberModel.getNotificationUnreadArray(). */
    private static final String[] TAGS = {"favorite", "comment", "follow"};

    private int[] mUnreadArray;

    public static MessageCenterNoticeFragment newInstance(int[] notificationUnreadArray) {
        MessageCenterNoticeFragment fragment = new MessageCenterNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putIntArray(KEY_UNREAD, notificationUnreadArray);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        int[] array = bundle.getIntArray(KEY_UNREAD);
        // Pads with zeros or cuts the array to exactly three entries, so mUnreadArray[i] stays in
        // range in the loop. For example, {4, 1} becomes {4, 1, 0}, and a missing array becomes
        // {0, 0, 0}.
        mUnreadArray = array != null ? Arrays.copyOf(array, TAGS.length) : new int[TAGS.length];
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message_center_notice;
    }

    @Override
    protected void onAfterViews() {
        // The titles must stay in TAGS order, because the pager adapter pairs fragments and titles
        // by index.
        String[] titles = {
                getString(R.string.message_center_notice_tab_favorite),
                getString(R.string.message_center_notice_tab_comment),
                getString(R.string.message_center_notice_tab_follow)};
        Fragment[] fragments = new Fragment[TAGS.length];
        for (int i = 0; i < TAGS.length; i++) {
            fragments[i] = MessageCenterFragment.newInstance(TAGS[i], mUnreadArray[i]);
        }
        CacheFragmentPagerAdapter adapter = new CacheFragmentPagerAdapter(getChildFragmentManager(),
                Arrays.asList(fragments), titles);
        // Keeps all three children retained while the user swipes, so moving between tabs does not
        // destroy and rebuild their lists.
        mBinding.vpNotice.setOffscreenPageLimit(fragments.length);
        mBinding.vpNotice.setAdapter(adapter);
        // Called after setAdapter so the tabs take their titles from the adapter that is now set.
        mBinding.tabNotice.setupWithViewPager(mBinding.vpNotice);
        mBinding.vpNotice.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page position indexes TAGS directly: 0 favorite, 1 comment, 2 follow.
                EventBus.getDefault().post(new MakeMessageChildEvent(TAGS[position]));
            }
        });
        // The first list shows without a page change; the centre opens on this tab whenever any
        // notice is unread.
        EventBus.getDefault().post(new MakeMessageChildEvent(TAGS[0]));
    }
}
