/*
 * Builds the profile screen: a user header, a horizontal memory list, an anniversary list, and a
 * toolbar whose message-center entry carries an unread badge. onAfterViews registers the activity
 * on the event bus and wires each section in turn, and onDestroy unregisters it. Bus events then
 * refresh the user header, the memory list or the badge. Unread counts flow one way:
 * bindMessageNumber fetches them and stores them in preferences, and updateMessageNumber reads the
 * summed count back from preferences into the badge. The fetch and a MessageCenterEvent therefore
 * end in the same path, and both need the badge helper that getToolbarView creates.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityProfileBinding;
import com.welraria.g2u.helper.BadgeHelper;
import com.welraria.g2u.helper.MessageCenterHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.MyMemoryModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.message.MessageUnreadData;
import com.welraria.g2u.model.message.MessageUnreadModel;
import com.welraria.g2u.support.event.MessageCenterEvent;
import com.welraria.g2u.support.event.UpdateAddUserMessageEvent;
import com.welraria.g2u.support.event.UpdateMemoryListEvent;
import com.welraria.g2u.support.event.UpdateUserMessageEvent;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.ui.activity.settings.SettingsActivity;
import com.welraria.g2u.ui.adapter.AnniversaryListAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.base.delegate.IToolbarDelegate;
import com.welraria.g2u.ui.base.delegate.impl.ToolbarDelegateImplV2;
import com.welraria.g2u.widgets.anniversary.MemoryHorizontalListView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class ProfileActivity extends DataBindingActivity<ActivityProfileBinding>
        implements MemoryHorizontalListView.IMemoryHorizontalViewListener,
        AnniversaryListAdapter.AnniversaryActionListener {

    /**
     * Holds a single badge at index 0, attached to the message-center view. It is set in
     * getToolbarView and read by updateMessageNumber.
     */
    private BadgeHelper mBadgeHelper;

    /**
     * The intent carries no extras, so the screen builds itself from stored login info and its own
     * requests.
     */
    public static void toActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the header from the login info currently stored in preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUserMessageEvent event) {
        bindUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateMemoryListEvent event) {
        // A media id of -2 reloads the whole memory list through requestMemoryList. Any other id
        // is handed to updateMemoryList.
        if (event.getMediaId() == -2) {
            getBinding().mhvMemoryList.requestMemoryList();
        } else if (getBinding().mhvMemoryList != null) {
            getBinding().mhvMemoryList.updateMemoryList(event.getMediaId());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAddUserMessageEvent event) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_profile;
    }

    @Override
    public View getToolbarView(ViewGroup rootView) {
        View toolbar = LayoutInflater.from(rootView.getContext()).inflate(
                R.layout.layout_toolbar_profile, rootView, false);
        View tv_toolbar_message_center = toolbar.findViewById(R.id.tv_toolbar_message_center);
        tv_toolbar_message_center.setOnClickListener(v -> {
            clickMessageCenter();
        });
        // Creates one badge slot, offset by the profile dimension resources, and binds it to the
        // message-center view at index 0. updateMessageNumber later writes the count into that
        // same index.
        mBadgeHelper = new BadgeHelper(1)
                .setOffsetBadgeDimenRes(this, R.dimen.offset_profile_badge_x,
                        R.dimen.offset_profile_badge_y);
        mBadgeHelper.bindChild(0, tv_toolbar_message_center);
        return toolbar;
    }

    @Override
    public void bindRightView(View rightView) {
        super.bindRightView(rightView);
        // Shows the settings icon with empty text; clickRight then opens SettingsActivity.
        setRightViewStyle("", R.drawable.icon_personal_page_intercalate);
    }

    @Override
    public void clickRight(View rightView) {
        super.clickRight(rightView);
        SettingsActivity.toActivity(this);
    }

    public void clickMessageCenter() {
        // Users who are not logged in are sent to the login screen instead of the message center.
        if (UserManager.getInstance(this).isLogin()) {
            MessageCenterActivity.toActivity(this);
        } else {
            LoginActivityV3.toActivity(this);
        }
    }

    @Override
    protected void onAfterViews() {
        // Paired with UnregisterEventBus in onDestroy, which runs before super.onDestroy.
        App.RegisterEventBus(this);
        initNormalSetting();
        bindAnniversary();
        bindMemoryList();
        bindUserData();
        bindMessageNumber();
    }

    @Override
    protected void onDestroy() {
        App.UnregisterEventBus(this);
        super.onDestroy();
    }

    private void initNormalSetting() {
        // Posting defers the scroll to the top until the view's queued layout work has run.
        getBinding().nsvList.post(() -> getBinding().nsvList.scrollTo(0, 0));
        int navigationBarHeight = getNavigationBarHeight(this);
        // When a navigation bar height is reported, the anniversary list gets a bottom margin of
        // that height, so a 126 px bar gives a 126 px gap below the list. A height of 0 leaves the
        // margins as they are.
        if (navigationBarHeight > 0) {
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) getBinding().rvAnniversaryList.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, navigationBarHeight);
        }
    }

    private void bindAnniversary() {
        getBinding().rvAnniversaryList.setActionListener(this);
    }

    private void bindMemoryList() {
        getBinding().mhvMemoryList.setListener(this);
    }

    private void bindUserData() {
        UserInfoModel.UserBean user = SharePreferenceManager.getInstance(this).getLoginInfo();
        // Without stored login info, the header keeps whatever it already shows.
        if (user == null) {
            return;
        }
        // The callback passed to the header opens EditProfileActivity.
        getBinding().uhdUser.initView(user, () -> EditProfileActivity.toActivity(this));
    }

    /**
     * Fetches unread messages and stores them in preferences (MessageCenterHelper.putUnread).
     */
    private void bindMessageNumber() {
        MessageCenterHelper.requestUnreadMessageList(this)
                .subscribe(new SilentSubscriber<MessageUnreadModel>() {
                    @Override
                    public void onNextResponse(MessageUnreadModel response) {
                        super.onNextResponse(response);
                        MessageUnreadData data = response.getData();
                        // A response with no data stores nothing and leaves the badge unchanged.
                        if (data != null) {
                            MessageCenterHelper.putUnread(getActivity(), data);
                            updateMessageNumber();
                        }
                    }
                });
    }

    @Override
    public void onActionViewAll() {
        MemoryListActivity.toActivity(this);
    }

    @Override
    public void onActionNoMemory() {
        CardCategoryActivity.toActivity(this);
    }

    @Override
    public void onChoice(MyMemoryModel.MemoryEntry memoryEntry) {
        // Opens the video card for the chosen memory, identified by its share id.
        CardVideoActivity
                .toActivity(getActivity(), CardVideoActivity.getBundle(memoryEntry.getShare_id()));
    }

    @Override
    public void onClickAction(AnniversaryDayEntry entry, int position) {
        JumpTypeManager jumpTypeManager = JumpTypeManager.getInstance(this);
        // Converts the entry into jump info, and the entry's redirect value decides which screen
        // comes next.
        jumpTypeManager.withInfoData(jumpTypeManager.transferModel(entry)).goWhere(entry.getRedirect());
    }

    private void updateMessageNumber() {
        // Uses the sum of unread counts last saved by MessageCenterHelper.putUnread, not a
        // response object.
        int number =
                SharePreferenceManager.getInstance(this).getMessageCenterNumber().getSumUnread();
        mBadgeHelper.getBadge(0).setBadgeNumber(number);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageCenterEvent event) {
        updateMessageNumber();
    }

    @Override
    @NonNull
    protected IToolbarDelegate newToolbarDelegate() {
        return new ToolbarDelegateImplV2(this);
    }
}
