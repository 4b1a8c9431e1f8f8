/*
 * Shows a three-column grid of card categories loaded by the presenter, and opens the timeline
 * screen for the category tapped. onAfterViews registers for event-bus messages, asks the
 * presenter for data and sets this screen as refresh listener. The presenter answers through the
 * BaseLoadingView callbacks, and each result rebuilds the adapter. The toolbar's right view holds
 * a draft-box icon with a badge dot, colored first from the stored face-edit count and later by
 * draft-list events. Pull-to-refresh and user-info events both reload the list.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityCardCategoryBinding;
import com.welraria.g2u.helper.BadgeHelper;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.UserGuideManager;
import com.welraria.g2u.model.CardCateModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.presenter.CardCategoryPresenter;
import com.welraria.g2u.support.event.AutoRefreshDraftListUIMessageEvent;
import com.welraria.g2u.ui.adapter.CategoryAdapter;
import com.welraria.g2u.ui.base.BaseLoadingView;
import com.welraria.g2u.ui.base.MvvpActivity;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.welraria.g2u.widgets.refresh.RefreshLayout;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.alnorio.widget.loading.bar.LoadingBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardCategoryActivity extends MvvpActivity<ActivityCardCategoryBinding, BaseLoadingView<CardCateModel>, CardCategoryActivity, CardCategoryPresenter> implements AbstractRecyclerAdapter.OnItemClickListener, SwipeRefreshRecyclerView.OnRefreshListener2, BaseLoadingView<CardCateModel> {

    private CategoryAdapter mAdapter;
    private BadgeHelper mBadgeHelper;
    private View iv_icon_draft_box;
    private View emptyView;

    @Override
    protected boolean isButterBind() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card_category;
    }

    @Override
    public void onShowProgress() {
        // While the pull-to-refresh spinner is running it already shows progress, so the overlay
        // loading bar is not added on top of it.
        if (getBinding().rvRefreshList.getRefreshLayout().isRefreshing()) {
            return;
        }
        LoadingBar.make(getBinding().layoutMainContent, getLoadingView(R.string.POPUP_TITLE_LOADING)).show();
    }

    @Override
    public void onHideProgress() {
        LoadingBar.cancel(getBinding().layoutMainContent);
    }

    @Override
    public void onShowEmpty() {
        // The empty view is built on the first empty result and reused for every later one.
        if (emptyView == null) {
            emptyView = EmptyWarningLayout.createMatchMargin(this, getResources().getText(R.string.label_general_empty), null, null);
        }
        LoadingBar.make(getBinding().rvRefreshList, emptyView).show();
    }

    @Override
    public void onError(Throwable t) {
        RefreshLayout refreshLayout = getBinding().rvRefreshList.getRefreshLayout();
        // The spinner is stopped so a failed reload does not leave it running; the toast is
        // skipped when the error or its localized message is null.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (t != null && t.getLocalizedMessage() != null) {
            Toast.makeText(this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void toActivity(Context context) {
        toActivity(context, false);
    }

    /**
     * A null context is ignored; isNewTask adds FLAG_ACTIVITY_NEW_TASK, which Android requires
     * when starting from a non-activity context.
     */
    public static void toActivity(Context context, boolean isNewTask) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, CardCategoryActivity.class);
        if (isNewTask) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onAfterViews() {
        App.RegisterEventBus(this);
        setToolbarTitle(ResourcesHelper.getString(R.string.title_card_category));
        getPresenter().initData();
        getBinding().rvRefreshList.setOnRefreshListener(this);

        UserGuideManager.show(UserGuideManager.GuideType.EDITOR_DRAFTBOX, this);
    }

    /**
     * Runs for every result from onShow, so each load replaces the adapter with a new
     * CategoryAdapter over the fresh list rather than updating the old one.
     */
    public void bindRecyclerViewData(List<CardCateModel.DataBean> dataList) {
        mAdapter = new CategoryAdapter(dataList, this);
        mAdapter.setOnItemClickListener(this);

        G2URefreshRecyclerView rvRefreshList = getBinding().rvRefreshList;

        SwipeRefreshRecyclerView recyclerView = rvRefreshList.getRecyclerView();
        // Load-more is switched off; onLoadMore would only call initData again.
        recyclerView.setLoadMoreEnabled(false);

        RefreshLayout refreshLayout = rvRefreshList.getRefreshLayout();

        recyclerView.setAdapter(mAdapter);

        // Footer shown at the end of the list
        View endNoDataView = LayoutInflater.from(this).inflate(R.layout.layout_recyclerview_list_footer_end, null);
        // The end footer is as tall as the navigation bar dimension and spans the full width.
        endNoDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int)getResources().getDimension(R.dimen.height_nav)));
        recyclerView.addFooterView(endNoDataView);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View getToolbarView(ViewGroup root) {
        View rightView = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_card_category_toolbar, root, false);
        // Kept so initBadgeHelper can attach the draft badge to this icon.
        iv_icon_draft_box = rightView.findViewById(R.id.iv_icon_draft_box);
        return rightView;
    }

    @Override
    public void bindRightView(View rightView) {
        super.bindRightView(rightView);
        initBadgeHelper(rightView);
        FaceEditHelper faceEditHelper = new FaceEditHelper(this);
        long faceEditCount = faceEditHelper.queryCount();
        // Any stored face edit (count above zero) paints the dot in the theme color; a count of
        // zero leaves the badge as created.
        if (faceEditCount > 0) {
            this.updatePointerView(getResources().getColor(R.color.colorTheme));
        }
    }

    private void initBadgeHelper(View rightView) {
        // One badge slot; index 0 is the draft icon, the same index updatePointerView colors.
        mBadgeHelper = new BadgeHelper(1)
                .setOffsetBadge(getResources().getDimensionPixelSize(R.dimen.offset_x_badge_draft), getResources().getDimensionPixelSize(R.dimen.offset_y_badge_draft));

        mBadgeHelper.bindChild(0, iv_icon_draft_box)
            .setBadgePadding(3.f, true);
    }

    @Override
    public void clickRight(View rightView) {
        super.clickRight(rightView);
        DraftBoxActivity.toActivity(this);
    }

    @Override
    public void onShow(String reqCode, CardCateModel cardCateModel) {
        bindRecyclerViewData(cardCateModel.getData());
    }

    @Override
    public CardCategoryPresenter newPresenter() {
        return new CardCategoryPresenter();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops event handlers from running while the screen is torn down.
        App.UnregisterEventBus(this);
        super.onDestroy();
        getPresenter().detachView();
        LoadingBar.release();
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View v, int pos) {
        CardCateModel.DataBean item = mAdapter.getItem(pos);
        ArrayList<String> childTagList = new ArrayList<>();
        List<String> subTags = item.getSubTags();
        // Null sub-tags become an empty list, because getBundle copies the list with new ArrayList
        // and would throw on null.
        childTagList.addAll(subTags == null ? new ArrayList<String>() : subTags);

        // 2 = purchased page, 0 = default page
        int pageType = item.getName() != null && "purchased".equals(item.getName()) ? 2 : 0;

        // For example, an item named "purchased" opens page type 2, any other name opens 0; only
        // the name "hot" sets the hot flag passed to the timeline.
        CardTimelineActivity.toActivity(this,
                CardTimelineActivity.getBundle(item.getTag(), childTagList, pageType),
                "hot".equals(item.getName()));
    }

    @Override
    public void onLoadMore() {
        getPresenter().initData();
    }

    @Override
    public void onRefresh() {
        // Paging on the list is reset before reloading from the start.
        getBinding().rvRefreshList.resetPage();
        getPresenter().initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshDraftListUIMessageEvent message) {
        // A clear event makes the dot transparent, any other makes it the theme color; the text
        // stays empty so only a dot shows.
        this.updatePointerView(
                getResources().getColor(message.isClear() ? R.color.colorTransparent : R.color.colorTheme));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoModel userInfoModel) {
        // A user-info event reloads the categories the same way a pull-to-refresh does.
        onRefresh();
    }

    private void updatePointerView(int color) {
        // mBadgeHelper is null until bindRightView runs, and color changes before that are
        // dropped.
        if (mBadgeHelper != null) {
            mBadgeHelper.getBadge(0)
                .setBadgeBackgroundColor(color)
                .setBadgeText("");
        }
    }
}
