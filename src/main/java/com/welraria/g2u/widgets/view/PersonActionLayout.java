/*
 * A data-bound panel of shortcuts to the wallet, anniversary list, collection and draft box
 * screens, with two badges. Badge 0, on the calendar icon, counts anniversary notices not yet
 * seen. Badge 1, on the trash icon, becomes a colored mark when drafts exist. onAfterViews wires
 * the clicks, builds the badges, then starts the notice request and the draft count, in that
 * order. The notice keys are kept in mNoticeResponse so that setRemoveAllNotices can subtract the
 * keys a caller reports and refresh the count.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutPersonActionBinding;
import com.welraria.g2u.helper.AnniversaryHelper;
import com.welraria.g2u.helper.BadgeHelper;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.NotificationListModel;
import com.welraria.g2u.support.event.HomeMessageEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.ui.activity.AnniversaryListActivity;
import com.welraria.g2u.ui.activity.CollectedActivity;
import com.welraria.g2u.ui.activity.DraftBoxActivity;
import com.welraria.g2u.ui.activity.WalletActivity;
import com.welraria.g2u.utils.IntentUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class PersonActionLayout extends DataBindingFrameLayout<LayoutPersonActionBinding> {

    private BadgeHelper mBadgeHelper;

    public PersonActionLayout(Context context) {
        super(context);
    }

    public PersonActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAfterViews(Context context) {
        initListener();
        // Must come before both requests, because their results write into the badges and
        // setMessageNumber does not check for null.
        initBadgeHelper();
        requestAnniversaryNotice();
        requestTrashData();
    }

    private void initListener() {
        getBinding().tvToWallet.setOnClickListener(
                view -> IntentUtil.startActivity(getContext(), WalletActivity.class)
        );
        getBinding().layoutToCalendar.setOnClickListener(
                view -> AnniversaryListActivity.toActivity(getContext())
        );
        getBinding().tvToCollection.setOnClickListener(
                view -> CollectedActivity.toActivity(getContext())
        );
        getBinding().layoutToTrash.setOnClickListener(
                view -> DraftBoxActivity.toActivity(getContext())
        );
    }

    private void requestTrashData() {
        // Only a positive draft count sets the mark. A count of zero leaves badge 1 as it is.
        long count = new FaceEditHelper(getContext()).queryCount();
        if (count > 0) {
            updatePointerView(getResources().getColor(R.color.colorTheme));
        }
    }

    private void initBadgeHelper() {
        // Creates two badges: index 0 goes on the calendar icon and index 1 on the trash icon,
        // offset by dimension resources.
        mBadgeHelper = new BadgeHelper(2)
                .setOffsetBadgeDimenRes(getContext(),
                        R.dimen.offset_home_person_page_badge_x,
                        R.dimen.offset_home_person_page_badge_y
                );
        mBadgeHelper.bindChild(0, getBinding().ivIconCalendar)
                .setGravityOffset(4.5f, 8.5f, true);
        mBadgeHelper.bindChild(1, getBinding().ivIconTrash)
                .setGravityOffset(8.2f, 14f, true);
    }

    public void requestAnniversaryNotice() {
        UserManager userManager = UserManager.getInstance(getContext());
        // Sends the user's token and uid as query params and parses the body into
        // NotificationListModel. The map runs before observeOn, so only the subscriber, which
        // touches the badge, is moved to the main thread.
        OkGo.get(UrlHelper.calendar_notice_get())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .getCall(GsonConvert.create(NotificationListModel.class), RxAdapter.create())
                .map(new Func1<NotificationListModel, List<String>>() {
                    @Override
                    public List<String> call(NotificationListModel listModel) {
                        return mapAnniversaryNoticeModel(listModel);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentSubscriber<List<String>>() {
                    @Override
                    public void onNextResponse(List<String> logBeans) {
                        // A null result keeps the earlier list and count.
                        if (logBeans == null) {
                            return;
                        }
                        // Keeps the ArrayList built by mapAnniversaryNoticeModel, which
                        // setRemoveAllNotices later edits in place.
                        mNoticeResponse = logBeans;
                        setMessageNumber(logBeans.size());
                    }
                });
    }

    /**
     * Stays null until the first non-null response arrives.
     */
    private List<String> mNoticeResponse;

    public void setMessageNumber(int number) {
        mBadgeHelper.getBadge(0).setBadgeNumber(number);
    }

    @NonNull
    private List<String> mapAnniversaryNoticeModel(NotificationListModel listModel) {
        // 查找纪念日时网络请求时间的1天范围内的
        List<AnniversaryDayEntry> list = listModel.getData();
        List<AnniversaryDayEntry> realMessageList = new ArrayList<>();
        for (AnniversaryDayEntry dayEntry : list) {
            if (AnniversaryHelper.isRangeDay(dayEntry.getSdate(), 1)) {
                realMessageList.add(dayEntry);
            }
        }
        // 如果1天范围内的为空，放宽范围再查找
        if (realMessageList.size() <= 0) {
            for (AnniversaryDayEntry dayEntry : list) {
                if (AnniversaryHelper.isRangeDay(dayEntry.getSdate(), 2)) {
                    realMessageList.add(dayEntry);
                }
            }
        }
        // Keys stored earlier as already shown. Any key found here is left out of the result.
        List<String> cacheMessageList = SharePreferenceManager.getInstance(getContext()).getHomeMessage();
        List<String> showList = new ArrayList<>();
        for (AnniversaryDayEntry dayEntry : realMessageList) {
            // Each entry becomes a key made from its id and date, the same form used by the cached
            // list.
            HomeMessageEvent event = new HomeMessageEvent(dayEntry.getId(), dayEntry.getSdate());
            showList.add(event.getKey());
        }
        // For example, three entries in range whose keys include one cached key give a list of
        // two, and a count of 2 on the calendar badge.
        showList.removeAll(cacheMessageList);
        return showList; // 取差集就是需要显示的列表
    }

    public void updatePointerView(int color) {
        if (mBadgeHelper != null) {
            // Colors badge 1 and gives it empty text instead of a number. The null check covers
            // calls made before onAfterViews has built the badges.
            mBadgeHelper.getBadge(1).setBadgeBackgroundColor(color).setBadgeText("");
        }
    }

    public void setRemoveAllNotices(List<String> response) {
        if (mNoticeResponse != null) {
            // Does nothing before the first response. Otherwise it removes the given keys from the
            // stored list and shows the new size.
            mNoticeResponse.removeAll(response);
            setMessageNumber(mNoticeResponse.size());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_person_action;
    }
}
