/*
 * Shows a paged two-column grid of cards from the card list endpoint, filtered by a tag or search
 * word and optionally by a FilterModel. onAfterViews reads the arguments and sends the first
 * request with no filter. Pull-to-refresh resets the list's page before requesting, load-more
 * keeps the current page, and both pass the stored filterModel. setFilterModel replaces that
 * filter and resets the page before requesting. Each response goes to a G2UPagingSubscriber whose
 * onRefresh callback rebuilds the adapter and whose page-size check reads the latest data kept in
 * mResponse. Tapping an item opens an ad redirect or the face-edit flow, carrying the transfer
 * model from the arguments when there is one.
 */
package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentTimelineBinding;
import com.welraria.g2u.enums.FilterNumType;
import com.welraria.g2u.helper.AdapterHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.CardDataStateModel;
import com.welraria.g2u.model.CheckTagModel;
import com.welraria.g2u.model.FilterModel;
import com.welraria.g2u.model.card.CardInfoTransferModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriber;
import com.welraria.g2u.ui.adapter.CardTimelineAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.widgets.FeedbackLoadingFooter;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class CardTimelineFragment extends DataBindingFragment<FragmentTimelineBinding> implements SwipeRefreshRecyclerView.OnRefreshListener2, AbstractRecyclerAdapter.OnItemClickListener {
    /**
     * Latest non-null data taken from a response in getResponseList, read later by getPageSize;
     * while it is still null, getPageSize catches the exception and falls back to the default
     * size.
     */
    private CardDataStateModel.ListModel mResponse;
    /**
     * Category or search text from the arguments, used by refresh and load-more; setFilterModel
     * requests with the filter's own tag instead.
     */
    public String         mCurrentTag;
    private CardTimelineAdapter mAdapter;
    /**
     * Null until setFilterModel is called, so the first request from onAfterViews never carries
     * filters.
     */
    private FilterModel           filterModel;
    private AdapterHelper<CardDataBean> mAdapterHelper = new AdapterHelper<>();

    /**
     * 1 sends the tag as the search word "sword", 2 sends purchased=1 plus the tag, and any other
     * value sends it as "tag".
     */
    private  int                           mPageCode;
    /**
     * Only read in onAfterViews, so it must be set before the view is built for the feedback
     * footer to be installed.
     */
    private  boolean                       mShouldFeedback;

    public void setShouldFeedback(boolean mShouldFeedback) {
        this.mShouldFeedback = mShouldFeedback;
    }

    /**
     * The three argument keys written here are read back by onAfterViews and onItemClick.
     */
    public static CardTimelineFragment newInstance(@NonNull String tag, int PageCode, CardInfoTransferModel transferModel) {
        CardTimelineFragment fragment = new CardTimelineFragment();
        Bundle args = new Bundle();
        args.putString("CATEGORY_NAME", tag);
        args.putInt("PAGE_TYPE_CODE", PageCode);
        args.putParcelable("TAG_CARD_INFO_DATA", transferModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onAfterViews() {
        mBinding.setUser(SharePreferenceManager.getInstance(getContext()).getLoginInfo());
        mCurrentTag = getArguments().getString("CATEGORY_NAME");
        mPageCode = getArguments().getInt("PAGE_TYPE_CODE", 0);
        if (mShouldFeedback) {
            mBinding.rvList.getRecyclerView().setLoadingFooter(new FeedbackLoadingFooter(getContext()));
        }
        mBinding.rvList.setOnRefreshListener(this);
        // The first load always runs without a filter, even if filterModel was set before the view
        // existed.
        requestCardDataList(mCurrentTag, null);
    }

    @Override
    public void onLoadMore() {
        requestCardDataList(mCurrentTag, filterModel);
    }

    @Override
    public void onRefresh() {
        // Resetting first makes the "_page" parameter read the reset page; load-more skips this
        // and sends whatever page the list currently holds.
        mBinding.rvList.resetPage();
        requestCardDataList(mCurrentTag, filterModel);
    }

    /**
     * Returns the checked tags in their original order; an empty input gives an empty list.
     */
    private List<CheckTagModel> getCheckedList(List<CheckTagModel> list) {
        List<CheckTagModel> checkedList = new ArrayList<>();
        for (CheckTagModel tagModel : list) {
            if (tagModel.getChecked()) {
                checkedList.add(tagModel);
            }
        }
        return checkedList;
    }

    private void requestCardDataList(String tag, FilterModel model) {
        GetRequest request = OkGo.get(UrlHelper.getCardListV4());

        boolean isNotCollectionPage = mPageCode != 2;
        boolean IsSearchPage = mPageCode == 1;

        if (isNotCollectionPage){
            // Off page code 2, a null or empty tag sends nothing at all, so the list keeps its
            // current content and no subscriber callback runs.
            if (tag == null || tag.isEmpty()) { return; }
            if (IsSearchPage) {
                request.params("sword", tag);
            } else {
                request.params("tag", tag);
            }
        } else {
            request.params("purchased", 1);
            request.params("tag", tag);
        }

        if (model != null) {
            // Because both lists are already reduced to checked tags, the indexes stay contiguous:
            // styles A (unchecked), B and C (checked) give styles[0]=B and styles[1]=C, and the
            // getChecked tests inside the loops always pass.
            List<CheckTagModel> styles = getCheckedList(model.getStyles());
            List<CheckTagModel> nums = getCheckedList(model.getNums());
            int stylesSize = styles.size();
            for (int i = 0; i < stylesSize; i++) {
                CheckTagModel tagModel = styles.get(i);
                if (!tagModel.getChecked()) { continue; }
                request.params(String.format("styles[%d]", i), tagModel.getTagName());
            }

            int numsSize = nums.size();
            for (int i = 0; i < numsSize; i++) {
                CheckTagModel tagModel = nums.get(i);
                if (!tagModel.getChecked()) { continue; }
                // The tag name is mapped to the server's numeric id by FilterNumType before it is
                // sent.
                request.params(String.format("s_num_enums[%d]", i), FilterNumType.getTypeID(tagModel.getTagName()));
            }

            // Each flag is sent only when true, so its value is always 1; a false flag is left out
            // rather than sent as 0.
            if (model.getIs_hot()) {
                request.params("is_hot", model.getIs_hot() ? 1 : 0);
            }

            if (model.getIs_new()) {
                request.params("is_new", model.getIs_new() ? 1 : 0);
            }
        }

        UserManager instance = UserManager.getInstance(getActivity());
        int currentPage = mBinding.rvList.getPage();
        request.params("token", instance.getToken())
                .params("uid", instance.getUid())
                .params("_bstat",  1)
                .params("_pageCount",  Constants.DEFAULT_PAGE_COUNT)
                .params("_page", currentPage)
                .getCall(GsonConvert.create(CardDataStateModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2UPagingSubscriber<CardDataStateModel>(mBinding.rvList.getRecyclerView(), mBinding.rvList) {
                    /**
                     * 刷新时重新绑定列表
                     *
                     * @param info 实体
                     */
                    @Override
                    public void onRefresh(CardDataStateModel info) {
                        CardDataStateModel.ListModel result = info.getData();
                        // A response without data leaves the current adapter and items in place.
                        if (result == null){ return; }
                        CardTimelineFragment.this.bindRecyclerViewData(result.getList());
                    }

                    /**
                     * 获取实体中 属于本次请求的list列表
                     *
                     * @param info 实体
                     * @return 本次请求list
                     */
                    @Override
                    public List<CardDataBean> getResponseList(CardDataStateModel info) {
                        CardDataStateModel.ListModel result = info.getData();
                        if (result == null) { return new ArrayList<>(); }
                        // Stored so getPageSize can check the stat of this same response.
                        CardTimelineFragment.this.mResponse = result;
                        return info.getData().getList();
                    }

                    /**
                     * 未到最后一页时以本次返回条数作为页大小
                     */
                    @Override
                    public int getPageSize() {
                        // Before the last page, the page size equals the number of items returned
                        // (18 items with is_last false gives 18); on the last page, or if
                        // mResponse or its stat is missing, the default size is used.
                        try {
                            if (!CardTimelineFragment.this.mResponse.getStat().isIs_last())
                                return CardTimelineFragment.this.mResponse.getList().size();
                        } catch (Exception e) { e.printStackTrace(); }
                        return super.getPageSize();
                    }

                    /**
                     * 点击错误页时重新请求
                     */
                    @Override
                    public void onClickError() {
                        super.onClickError();
                        // The retry reuses the tag and filter captured by this request, not the
                        // fragment's current fields.
                        CardTimelineFragment.this.requestCardDataList(tag, model);
                    }
                });
    }

    /**
     * Builds a new adapter and a two-column grid on every refresh; page code 2 passes 2 to the
     * adapter and every other page passes -1.
     */
    public void bindRecyclerViewData(final List<CardDataBean> list) {
        final int specialId  = mPageCode == 2 ? 2 : -1;
        mAdapter = new CardTimelineAdapter(specialId, list);
        mAdapter.setOnItemClickListener(this);
        mBinding.rvList.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.rvList.getRecyclerView().setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        CardDataBean card = (CardDataBean) adapter.getItem(position);
        CardInfoTransferModel transferModel = getArguments().getParcelable("TAG_CARD_INFO_DATA");

        //广告项直接按跳转信息跳转
        if (card.getType()!=null&&"ad".equals(card.getType())){
            JumpTypeManager.getInstance(getContext()).goWhere(card.getRedirect());
        } else {
            // Without a transfer model in the arguments, the face editor opens with the card
            // alone.
            if (transferModel == null) {
                JumpTypeManager.getInstance(getContext()).preToFaceEdit(card, "");
            } else {
                JumpTypeManager.getInstance(getContext()).withInfoData(transferModel).preToFaceEdit(card, "");
            }
        }

    }

    /**
     * The filter is stored even before the view is bound, so later refresh and load-more use it;
     * the request here is only sent once the list view exists.
     */
    public void setFilterModel(FilterModel filterModel) {
        this.filterModel = filterModel;
        if (mBinding == null || mBinding.rvList == null) { return; }
        mBinding.rvList.resetPage();
        requestCardDataList(filterModel.getTag(), filterModel);
    }

    /**
     * Only valid after a refresh response has created mAdapter.
     */
    public void notifyCollection(int cardId, boolean isCollection) {
        mAdapter.notifyCollectionDataById(cardId, isCollection);
    }

    public void notifyFromProductID(int productId) {
        // Finds items whose product id matches, marks them purchased and redraws just that row;
        // exceptions such as an index no longer in the data are only logged.
        mAdapterHelper.asyncUpdate(mAdapter, item -> item.getProduct() != null && item.getProduct().getId() == productId, index -> {
            try {
                mAdapter.getData().get(index).setIsPurchased(1);
                mAdapter.notifyItemChanged(index);
            } catch (Exception e) { e.printStackTrace(); }
        });
    }

    /**
     * A login change reloads the list in the same way as pull-to-refresh.
     */
    public void loginRefresh() { onRefresh();}

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_timeline;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
