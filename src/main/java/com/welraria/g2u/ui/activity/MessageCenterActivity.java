package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityMessageCenterBinding;
import com.welraria.g2u.helper.BadgeHelper;
import com.welraria.g2u.helper.MagicIndicatorHelper;
import com.welraria.g2u.helper.MessageCenterHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.model.local.MessageNumberModel;
import com.welraria.g2u.support.event.MakeMessageChildEvent;
import com.welraria.g2u.support.event.MessageCenterEvent;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.ui.adapter.navigator.LineNavigatorAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.base.delegate.IToolbarDelegate;
import com.welraria.g2u.ui.base.delegate.impl.ToolbarDelegateImplV2;
import com.welraria.g2u.ui.fragment.MessageCenterFragment;
import com.welraria.g2u.ui.fragment.MessageCenterNoticeFragment;
import com.welraria.g2u.ui.fragment.MessageCenterRemindFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;

public class MessageCenterActivity extends DataBindingActivity<ActivityMessageCenterBinding> {

    private MagicIndicator mIndicatorTab;
    private MagicIndicatorHelper mIndicatorHelper;

    private BadgeHelper mBadgeHelper;

    private final int TAG_INDEX_SYSTEM = 2;
    private final int TAG_INDEX_CALENDAR = 1;
    private final int TAG_INDEX_NOTIFICATION = 0;

    public static void toActivity(Context context) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_center;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getToolbarView(ViewGroup rootView) {
        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        View toolbar = inflater.inflate(R.layout.layout_indicator_toolbar, rootView, false);
        mIndicatorTab = toolbar.findViewById(R.id.mi_tab);
        return toolbar;
    }

    @Override
    protected void onAfterViews() {
        EventBus.getDefault().register(this);
        bindIndicatorTab();
        bindMessageNumber();
    }

    private void bindIndicatorTab() {
        MessageNumberModel model = SharePreferenceManager.getInstance(this).getMessageCenterNumber();
        int messageNumber = model.getMessageUnread();
        int[] notificationUnreadArrays = model.getNotificationUnreadArray();

        String[] titles = {
                ResourcesHelper.getString(R.string.label_tab_notice),
                ResourcesHelper.getString(R.string.label_tab_remind),
                ResourcesHelper.getString(R.string.label_tab_message)};

        Fragment[] fragments = {
                MessageCenterNoticeFragment.newInstance(notificationUnreadArrays),
                new MessageCenterRemindFragment(),
                MessageCenterFragment.newInstance("system", messageNumber)
        };
        getBinding().vpMessageCenter.setOffscreenPageLimit(fragments.length);

        mIndicatorHelper = new MagicIndicatorHelper(mIndicatorTab);
        mIndicatorHelper.setViewPager(getBinding().vpMessageCenter, titles);

        LineNavigatorAdapter adapter = mIndicatorHelper.newDefaultLineAdapter();
        adapter.setSelectedColor(R.color.colorTabSelected);
        adapter.setIndicatorColor(R.color.colorTabIndicator);
        adapter.setLineWidth(getResources().getDimensionPixelSize(R.dimen.width_message_tab_indicator));
        adapter.setLineHeight(-1);
        mIndicatorHelper.bind(adapter, fragments);

        mBadgeHelper = new BadgeHelper(adapter.getCount()).setOffsetBadgeDimenRes(this, R.dimen.offset_badge_x, R.dimen.offset_badge_y);

        getBinding().vpMessageCenter.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mIndicatorHelper.onPageSelected(position);
                if (position != 0) {
                    makeMessageRead(getBadgeTag(position));
                }
            }
        });
    }

    private void bindMessageNumber() {
        MessageNumberModel model = SharePreferenceManager.getInstance(this).getMessageCenterNumber();

        int tabCount = getBinding().vpMessageCenter.getAdapter().getCount();
        int[] messageNumberArray = model.getViewUnreadArray();

        for (int i = 0; i < tabCount; i++) {
            bindChildBadge(i, messageNumberArray[i]);
        }
        int priorityIndex = getPriorityUnreadIndex(model);
        getBinding().vpMessageCenter.setCurrentItem(priorityIndex);
        mIndicatorHelper.onPageSelected(priorityIndex);
    }

    private int getPriorityUnreadIndex(MessageNumberModel model) {
        //优先级：通知（收藏、关注、评论） > 提醒（日历） > 系统消息
        //default: 通知tab
        int messageNumber = model.getMessageUnread();
        int calendarUnread = model.getCalendarUnread();
        if (model.getNotificationUnread() > 0) {
            return TAG_INDEX_NOTIFICATION;
        }
        if (calendarUnread > 0) {
            return TAG_INDEX_CALENDAR;
        }
        if (messageNumber > 0) {
            return TAG_INDEX_SYSTEM;
        }
        return TAG_INDEX_NOTIFICATION;
    }

    private void bindChildBadge(int position, int messageNumber) {
        IPagerTitleView titleView = mIndicatorHelper.getChildTitleView(position);
        if (titleView != null && titleView instanceof View) {
            if (messageNumber > 0) {
                mBadgeHelper.bindChild(position, (View) titleView).setBadgeNumber(messageNumber);
            }
        }
    }

    private void makeMessageRead(String tag) {
        SharePreferenceManager manager = SharePreferenceManager.getInstance(this);
        MessageNumberModel numberModel = manager.getMessageCenterNumber();

        int unreadNumber = 0;
        int maxId = 0;

        if ("system".equals(tag)) {
            unreadNumber = numberModel.getMessageUnread();
            numberModel.setMessageUnread(0);
            maxId = numberModel.getMessageMaxId();
        } else if ("calendar".equals(tag)) {
            unreadNumber = numberModel.getCalendarUnread();
            numberModel.setCalendarUnread(0);
        } else if ("favorite".equals(tag)) {
            unreadNumber = numberModel.getSupportUnread();
            numberModel.setSupportUnread(0);
            maxId = numberModel.getSupportMaxId();
        } else if ("follow".equals(tag)) {
            unreadNumber = numberModel.getFollowUnread();
            numberModel.setFollowUnread(0);
            maxId = numberModel.getFollowMaxId();
        } else if ("comment".equals(tag)) {
            unreadNumber = numberModel.getCommentUnread();
            numberModel.setCommentUnread(0);
            maxId = numberModel.getCommentMaxId();
        }

        int index = getBadgeIndex(tag);
        if (index >= 0 && unreadNumber > 0) {
            //标记已读
            manager.putMessageCenterUnread(numberModel.getMessageUnread(),
                    numberModel.getCalendarUnread(),
                    numberModel.getSupportUnread(),
                    numberModel.getCommentUnread(),
                    numberModel.getFollowUnread());
            MessageCenterEvent event = new MessageCenterEvent();
            EventBus.getDefault().post(event);

            //日历只在本地记录已读时间，其它tag需要请求标记已读
            if ("calendar".equals(tag)) {
                manager.putCalendarReadTime();
            } else {
                MessageCenterHelper.requestMarkRead(this, maxId, tag)
                        .subscribe(new SilentSubscriber());
            }

            //重置角标显示文本
            int badgeNumber = getViewBadgeNumber(tag);
            Badge badge = mBadgeHelper.getBadge(index);
            if (badge != null) {
                badge.setBadgeNumber(badgeNumber);
            }
        }
    }

    private int getBadgeIndex(String tag) {
        if ("system".equals(tag)) {
            return TAG_INDEX_SYSTEM;
        } else if ("calendar".equals(tag)) {
            return TAG_INDEX_CALENDAR;
        } else if ("favorite".equals(tag)
                || "follow".equals(tag)
                || "comment".equals(tag)) {
            return TAG_INDEX_NOTIFICATION;
        }
        return -1;
    }

    private int getViewBadgeNumber(String tag) {
        MessageNumberModel model = SharePreferenceManager.getInstance(this).getMessageCenterNumber();
        if ("system".equals(tag)) {
            return model.getMessageUnread();
        } else if ("calendar".equals(tag)) {
            return model.getCalendarUnread();
        } else if ("favorite".equals(tag)
                || "follow".equals(tag)
                || "comment".equals(tag)) {
            return model.getNotificationUnread();
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MakeMessageChildEvent event) {
        if (getViewBadgeNumber(event.getMessageTag()) > 0) {
            makeMessageRead(event.getMessageTag());
        }
    }

    @NonNull
    @Override
    protected IToolbarDelegate newToolbarDelegate() {
        return new ToolbarDelegateImplV2(this);
    }

    private String getBadgeTag(int position) {
        String tag = "system";
        if (position == TAG_INDEX_NOTIFICATION) {
            tag = "favorite";
        } else if (TAG_INDEX_CALENDAR == position) {
            tag = "calendar";
        }
        return tag;
    }

}
