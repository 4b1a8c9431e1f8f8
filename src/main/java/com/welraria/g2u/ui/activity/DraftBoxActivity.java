/*
 * Shows saved card drafts from the local database in a two-column paged grid, lets the user select
 * and delete them, and reopens a draft in the face editor. Each load calls mDbHelper.rxQueryAll
 * with the list's current page, and each result builds a new mAdapter, so the selection is lost on
 * every reload. The toolbar switches the manage mode held in managerState; in that mode item taps
 * toggle selection and the bottom delete bar is shown. Deletion runs asynchronously, then removes
 * the checked items from the adapter and reloads when the list empties. EventBus is registered in
 * onAfterViews and unregistered in onDestroy, and refresh events reload from the first page.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityDraftBoxBinding;
import com.welraria.g2u.helper.AnimationHelper;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.db.DBCardEditModel;
import com.welraria.g2u.support.event.AutoRefreshDraftListUIMessageEvent;
import com.welraria.g2u.support.event.RecoverDraftMessageEvent;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;
import com.welraria.g2u.ui.adapter.DraftBoxAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.dear.DraftBoxToolbar;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.welraria.g2u.widgets.view.SmartRecyclerView;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh listener, item click listener and toolbar listener, so every user action
 * on this screen arrives at one of the methods below.
 */
public class DraftBoxActivity extends DataBindingActivity<ActivityDraftBoxBinding> implements OnRefreshListener2, AbstractRecyclerAdapter.OnItemClickListener, DraftBoxToolbar.IMultiToolbarListener {

    /**
     * true:管理状态 false：正常状态
     */
    private boolean managerState = false;
    /**
     * Created in onAfterViews and used for every query, count and delete below.
     */
    private FaceEditHelper mDbHelper;
    /**
     * Null until the first query result is bound, and replaced by a new instance on every load;
     * checkAll and deleteDrafts return early while it is null.
     */
    private DraftBoxAdapter mAdapter;

    public static void toActivity(Context context) {
        toActivity(context, false);
    }

    /**
     * isNewTask only adds FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context start this
     * screen. A null context does nothing.
     */
    public static void toActivity(Context context, boolean isNewTask) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DraftBoxActivity.class);
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_draft_box;
    }

    @Override
    public View getToolbarView(ViewGroup mParent) {
        // The toolbar reports cancel, select-all and manage taps back to this activity, which
        // handles them in onClickCancel, onClickSelect and onClickManager.
        DraftBoxToolbar mToolbar = new DraftBoxToolbar(this);
        mToolbar.initBindingListener(this);
        mToolbar.setBackground(new ColorDrawable(Color.WHITE));
        return mToolbar;
    }

    @Override
    public void onClickCancel() { // 取消管理
        // The delete action is hidden and the selection cleared before the bar animates out, so
        // the next manage session starts with nothing checked.
        managerState = false;
        getBinding().tvActionDelete.setVisibility(View.GONE);
        checkAll(false);
        AnimationHelper.bottomExit(getBinding().rlDeleteLayout).start();
    }

    @Override
    public void onClickSelect() {//全选
        checkAll(true);
    }

    /**
     * Skips the work when the target state already holds: with 4 items and 4 checked, selectAll
     * true returns, and with 0 checked, selectAll false returns. Otherwise it clears the checked
     * list and sets positions 0 to size-1, so 4 items with 1 checked and selectAll true end with
     * all 4 checked.
     */
    public void checkAll(boolean selectAll) {
        if (mAdapter == null || mAdapter.getData() == null) {
            return;
        }
        int size = mAdapter.getData().size();
        int checkedCount = mAdapter.getCheckedList().size();
        if (selectAll) {
            if (checkedCount == size) {
                return;
            }
        } else {
            if (checkedCount == 0) {
                return;
            }
        }
        mAdapter.clearCheckedList();
        for (int i = 0; i < size; i++) {
            mAdapter.setCheckedPosition(i, selectAll);
        }
    }

    @Override
    public void onClickManager() { // 进入管理
        managerState = true;
        getBinding().tvActionDelete.setVisibility(View.VISIBLE);
        AnimationHelper.bottomEnter(getBinding().rlDeleteLayout).start();
    }


    @Override
    protected void onAfterViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent only runs while this
        // screen exists.
        App.RegisterEventBus(getActivity());
        setToolbarTitle(ResourcesHelper.getString(R.string.title_draft_box));
        mDbHelper = new FaceEditHelper(this);
        getBinding().rvDraftList.setOnRefreshListener(this);
        loadDraftBoxList();
        getBinding().tvActionDelete.setOnClickListener(view -> deleteDrafts());
    }

    /**
     * Collects the ids of the checked drafts and deletes them in one asynchronous call behind a
     * loading dialog; with nothing checked it returns before any dialog is shown.
     */
    private void deleteDrafts() {
        if (mAdapter == null) {
            return;
        }
        List<DBCardEditModel> checkedList = mAdapter.getCheckedList();
        if (checkedList.isEmpty()) {
            return;
        }
        List<Long> mSelectIds = new ArrayList<>();
        for (DBCardEditModel itemInfo : checkedList) {
            mSelectIds.add(itemInfo.getId());
        }
        // Sized to the list, so toArray fills this array instead of allocating a new one.
        Long[] ids = new Long[mSelectIds.size()];
        mDbHelper.rxDeleteById(new SimpleLoadingDialogSubscriber<Void>(this) {
            @Override
            public void onNextResponse(Void response) {
                LogUtil.d("FaceEditHelper", "=====数据删除成功=====");
                // Runs only after a successful delete, so the adapter is changed only once the
                // database rows are gone.
                notifyDataDBChanged();
            }
        }, mSelectIds.toArray(ids));
    }

    /**
     * Removes the deleted drafts from the adapter data by matching the checked list, which must
     * still hold them, so clearCheckedList has to come after the removal loop. When the list
     * becomes empty it reloads from the first page, and when the database holds no drafts at all
     * it also broadcasts a refresh event.
     */
    private void notifyDataDBChanged() {
        List<DBCardEditModel> checkedList = mAdapter.getCheckedList();
        for (DBCardEditModel editModel : checkedList) {
            mAdapter.getData().remove(editModel);
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.clearCheckedList();
        if (mAdapter.getItemCount() == 0) {
            refreshDataList(true);
            if (mDbHelper.queryCount() == 0) {
                EventBus.getDefault().post(new AutoRefreshDraftListUIMessageEvent(true));
            }
        }
    }

    /**
     * Queries the page the list currently points at. The paging subscriber is given the content
     * view and the list, and its onRefresh callback binds the returned drafts.
     */
    private void loadDraftBoxList() {
        mDbHelper.rxQueryAll(getBinding().rvDraftList.getPage(), new G2UPagingSubscriberV2<List<DBCardEditModel>>(getContentView(), getBinding().rvDraftList) {
            @Override
            public void onRefresh(List<DBCardEditModel> models) {
                bindRecyclerView(models);
            }

            @Override
            public View getEmptyView() {
                View mEmptyView = super.getEmptyView();
                if (mEmptyView instanceof EmptyWarningLayout) {
                    ((EmptyWarningLayout) mEmptyView).setMessageText(ResourcesHelper.getString(R.string.label_follow_empty));
                }
                mEmptyView.setClickable(false);
                return mEmptyView;
            }

            @Override
            public int getPageCount(List<DBCardEditModel> responses) {
                return super.getPageCount(responses);
            }

            @Override
            public List getResponseList(List<DBCardEditModel> responses) {
                return responses;
            }
        });
    }

    /**
     * Replaces any earlier adapter, dropping its checked items, and lays drafts out in two
     * staggered vertical columns.
     */
    private void bindRecyclerView(List<DBCardEditModel> editCardList) {
        mAdapter = new DraftBoxAdapter(editCardList);
        mAdapter.setOnItemClickListener(this);

        SmartRecyclerView refreshLayout = getBinding().rvDraftList;
        refreshLayout.getView().setAdapter(mAdapter);
        refreshLayout.getView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void onRefresh(boolean isFirst) {
        refreshDataList(isFirst);
    }

    /**
     * With isFirst true the page is reset to the first page before querying; with false it queries
     * whatever page the list has moved to.
     */
    private void refreshDataList(boolean isFirst) {
        if (isFirst) {
            getBinding().rvDraftList.resetPage();
        }
        loadDraftBoxList();
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View itemView, int position) {
        if (!UserManager.getInstance(this).isLogin()) {
            LoginActivity.toActivity(this);
            return;
        }
        if (adapter instanceof DraftBoxAdapter) {
            DBCardEditModel editCardModel = ((DraftBoxAdapter) adapter).getData().get(position);
            // In manage mode a tap only changes the selection and never opens the editor.
            if (managerState) {
                mAdapter.setCheckedPosition(position, !editCardModel.isPin());
                return;
            }
            // Time-limited drafts whose deadline in milliseconds is earlier than now are refused:
            // a deadline of 1000 against a current time of 2000 shows the expired toast and stops.
            if (editCardModel.isLimitUse()) {
                Calendar localCalendar = Calendar.getInstance();
                long deadTime = editCardModel.getLimitDeadlineTime();
                if (deadTime < localCalendar.getTimeInMillis()) {
                    G2UT.showToastError(this, R.string.label_card_expired_please_buy);
                    return;
                }
            }
            preGoFaceEditor(editCardModel);
        }
    }

    /**
     * Parses the stored card data JSON and card info JSON, then posts the draft as a sticky event
     * before starting the editor; EventBus keeps sticky events, so the editor can still receive it
     * when it registers after starting. The bundle carries the draft id, the media path and the
     * width and height from the parsed card data.
     */
    private void preGoFaceEditor(DBCardEditModel dbCardEditModel) {
        CardDataBean model = JsonParserUtil.parse(dbCardEditModel.getDataJson(), CardDataBean.class, null);
        CardInfoModel cardInfoModel = JsonParserUtil.parse(dbCardEditModel.getJson(), CardInfoModel.class, null);
        long draftId = dbCardEditModel.getId();
        EventBus.getDefault().postSticky(new RecoverDraftMessageEvent(dbCardEditModel, cardInfoModel));
        FaceEditActivity.toActivity(this, FaceEditActivity.getBundle(model, dbCardEditModel.getShowMediaFilePath(), model.getWidth(), model.getHeight(), draftId), false);
    }

    /*清空消息不处理，其余消息刷新列表*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshDraftListUIMessageEvent message) {
        if (message.isClear()) {
            return;
        }
        refreshDataList(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshDataList(true);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered to the activity during
        // teardown.
        App.UnregisterEventBus(getActivity());
        super.onDestroy();
    }
}
