/*
 * Shows one tab of a template page's vote list, made of user works, cards or stickers, in a paged
 * RecyclerView. newInstance packs the arguments that initArguments unpacks. onAfterViews binds an
 * empty adapter and sends the first request. Each request fetches JSON, keeps the raw list string
 * in a PageVoteModel, converts it into VoteItemBean items according to mListType, and then the
 * paging subscriber hands the items to bindRecyclerViewData. EventBus events reload the "new" tab
 * or update one row's vote count, and mUpdatePosition keeps that row so it is redrawn again when
 * the fragment reports show state 1.
 */
package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentUserworkListBinding;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.article.CardVoteBean;
import com.welraria.g2u.model.article.PageTemplate;
import com.welraria.g2u.model.article.PageVoteModel;
import com.welraria.g2u.model.article.StickerVoteBean;
import com.welraria.g2u.model.article.UserWorkVoteBean;
import com.welraria.g2u.model.article.VoteItemBean;
import com.welraria.g2u.support.event.UpdateVoteResultEvent;
import com.welraria.g2u.support.event.UserWorkEvent;
import com.welraria.g2u.support.okgo.G2ULoadingViewTouchDelegateImpl;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.ui.adapter.UserWorkAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.utils.JsonParserUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TemplateUserWorkFragment extends DataBindingFragment<FragmentUserworkListBinding> implements OnRefreshListener2 {

    private int mTargetUserId;
    private int mArticleId;
    private int mActivityId;
    private int mMaxRanking;
    private String mTabName;
    private String mTabType;
    private String mListType;
    /**
     * True when the tab bean asks for more than one column, which selects a two-column staggered
     * grid; false when the bean is null.
     */
    private boolean mStaggeredGrid;
    private boolean mIsOnline;
    private PageTemplate.PageTabBean mUserworkBean;
    /**
     * Created once, on the first bindRecyclerViewData call, and later calls only replace its data.
     */
    private AbstractRecyclerAdapter mUserWorkAdapter;
    /**
     * Row whose vote count changed while the fragment may not be showing; -1 means no row is
     * waiting.
     */
    private int mUpdatePosition = -1;

    /**
     * The bundle keys written here must match the ones initArguments reads.
     */
    public static TemplateUserWorkFragment newInstance(int targetId,int articleId, int activityId, String listType, String tabName, String tabType, int maxRanking,boolean isOnline, PageTemplate.PageTabBean item) {
        TemplateUserWorkFragment fragment = new TemplateUserWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("target_user_id",targetId);
        bundle.putInt("article_id", articleId);
        bundle.putInt("activity_id", activityId);
        bundle.putString("list_type", listType);
        bundle.putInt("max_ranking", maxRanking);
        bundle.putString("tab_name", tabName);
        bundle.putString("tab_type", tabType);
        bundle.putBoolean("is_online", isOnline);
        bundle.putSerializable("user_work_bean", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        mUserworkBean = (PageTemplate.PageTabBean) arguments.getSerializable("user_work_bean");
        mTargetUserId=arguments.getInt("target_user_id");
        mArticleId = arguments.getInt("article_id");
        mActivityId = arguments.getInt("activity_id");
        mListType = arguments.getString("list_type");
        mMaxRanking = arguments.getInt("max_ranking");
        mIsOnline = arguments.getBoolean("is_online");
        mTabName = arguments.getString("tab_name");
        mTabType = arguments.getString("tab_type");
        // A null bean leaves mStaggeredGrid false, so the list uses a linear layout.
        if (mUserworkBean != null) {
            mStaggeredGrid = mUserworkBean.getColumns() > 1;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_userwork_list;
    }

    @Override
    protected void onAfterViews() {
        EventBus.getDefault().register(this);
        RecyclerView recyclerView=getBinding().rvUserworkList.getRecyclerView();//关闭Item变化动画
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations lets notifyItemChanged redraw a row after a vote update
        // without the default cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        getBinding().rvUserworkList.setOnRefreshListener(this);
        //绑定空数据占位显示
        bindRecyclerViewData(new ArrayList<>());
        // The first request uses the list's page state before any refresh has run.
        requestUserWorkVote();
    }

    private void requestUserWorkVote() {
        UserManager userManager = UserManager.getInstance(getActivity());
        // Page and page size come from the list widget, so resetPage before this call restarts
        // from the first page.
        GetRequest get = OkGo.get(UrlHelper.getUserWorkTemplateUrl())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("_bstat", 1)
                .params("id", mArticleId)
                .params("tab", mTabName)
                .params("user_id",mTargetUserId)
                .params("_page", getBinding().rvUserworkList.getPage())
                .params("_pageCount", getBinding().rvUserworkList.getPageCount());
        // Parses the base fields, takes the data object's list as raw JSON text and converts it.
        // Any exception, such as a missing data object, is printed and the map returns null to the
        // subscriber.
        get.getCall(StringConvert.create(), RxAdapter.create()).map(s -> {
            try {
                PageVoteModel model = new PageVoteModel();
                JSONObject jsonObject = new JSONObject(s);
                model.parserBase(jsonObject);
                JSONObject data = jsonObject.optJSONObject(BaseModel.FIELD_NAME_DATA);
                JSONArray list = data.optJSONArray(PageVoteModel.FIELD_NAME_LIST);
                PageVoteModel.VoteListBean listBean = new PageVoteModel.VoteListBean();
                // The list is kept as text so covertPageVoteModel can deserialize it into the bean
                // type chosen by mListType.
                listBean.setList(list.toString());
                model.setData(listBean);
                return covertPageVoteModel(model);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2UPagingSubscriberV2<PageVoteModel>(
                        getContentView(),
                        getBinding().rvUserworkList,
                        new G2ULoadingViewTouchDelegateImpl(getContentView())) {
                    @Override
                    public void onRefresh(PageVoteModel responseModel) {
                        PageVoteModel.VoteListBean data = responseModel.getData();
                        // A first-page response replaces the adapter's data in place rather than
                        // creating a new adapter.
                        bindRecyclerViewData(data.getItems());
                    }

                    @Override
                    public List<VoteItemBean> getResponseList(PageVoteModel responseModel) {
                        // Supplies the converted items to the paging subscriber.
                        return responseModel.getData().getItems();
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private PageVoteModel covertPageVoteModel(PageVoteModel pageVoteModel) throws Exception {
        try {
            PageVoteModel.VoteListBean data = pageVoteModel.getData();
            String list = data.getList();
            List<VoteItemBean> items = new ArrayList<>();
            if ("card".equalsIgnoreCase(mListType)) {
                Type typeToken = new TypeToken<ArrayList<CardVoteBean>>() {}.getType();
                List<CardVoteBean> cardVoteBeanList = JsonParserUtil.deserializeByJson(list, typeToken);
                for (CardVoteBean card : cardVoteBeanList) {
                    VoteItemBean itemBean = new VoteItemBean(mListType);
                    itemBean.setCard(card);
                    items.add(itemBean);
                }
            } else if ("sticker".equalsIgnoreCase(mListType)) {
                Type typeToken = new TypeToken<ArrayList<StickerVoteBean>>() {}.getType();
                List<StickerVoteBean> stickerVoteBeanList = JsonParserUtil.deserializeByJson(list, typeToken);
                for (StickerVoteBean sticker : stickerVoteBeanList) {
                    VoteItemBean itemBean = new VoteItemBean(mListType);
                    itemBean.setSticker(sticker);
                    items.add(itemBean);
                }
            } else {
                Type typeToken = new TypeToken<ArrayList<UserWorkVoteBean>>() {}.getType();
                List<UserWorkVoteBean> userWorkVoteBeanList = JsonParserUtil.deserializeByJson(list, typeToken);
                for (UserWorkVoteBean uwork : userWorkVoteBeanList) {
                    VoteItemBean itemBean = new VoteItemBean(mListType);
                    itemBean.setUwork(uwork);
                    items.add(itemBean);
                }
            }
            data.setItems(items);
            return pageVoteModel;
        } catch (Exception e) {
            // Wraps any parse failure and rethrows it, and the map in requestUserWorkVote turns it
            // into a null result.
            throw new Exception(e);
        }
    }

    private void bindRecyclerViewData(List<VoteItemBean> items) {
        // Only the first call builds the adapter and layout, so the footer padding below is added
        // once and does not grow on each refresh.
        if (mUserWorkAdapter == null) {
            // The adapter gets the inverse of mStaggeredGrid together with the tab and ranking
            // settings from the arguments.
            mUserWorkAdapter = new UserWorkAdapter(getActivity(), items, !mStaggeredGrid, mArticleId, mActivityId, mUserworkBean, mTabType, mMaxRanking, mIsOnline);
            getBinding().rvUserworkList.getView().setAdapter(mUserWorkAdapter);
            if (mStaggeredGrid) {
                // Two vertical columns, chosen when the tab bean has more than one column.
                getBinding().rvUserworkList.getView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            } else {
                getBinding().rvUserworkList.getView().setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            RecyclerLoadMoreHelper loadMoreHelper = getBinding().rvUserworkList.getView().getLoadMoreHelper();
            if (loadMoreHelper != null && loadMoreHelper.getLoadMoreFooter() != null) {
                View footerView = loadMoreHelper.getLoadMoreFooter().getView();
                if (footerView != null) {
                    // Adds the template button height to the footer's bottom padding, so 10px plus
                    // a 120px dimension gives 130px, which leaves the last items visible above
                    // that space.
                    int paddingBottom = footerView.getPaddingBottom() + getResources().getDimensionPixelSize(R.dimen.height_template_button);
                    footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(), footerView.getPaddingRight(), paddingBottom);
                }
            }
        } else {
            // Later pages of data go through the adapter's own list: it is cleared and refilled,
            // then the whole list is redrawn.
            mUserWorkAdapter.getData().clear();
            mUserWorkAdapter.getData().addAll(items);
            mUserWorkAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(boolean isClear) {
        // A clearing refresh resets paging first so the request starts from the first page;
        // otherwise the list's current page is requested.
        if (isClear) {
            getBinding().rvUserworkList.resetPage();
        }
        requestUserWorkVote();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAfterViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onShowStateChanged(int state) {
        // When state 1 arrives and a row is waiting, that row is redrawn once and the marker is
        // cleared.
        if (1 == state && mUpdatePosition >= 0) {
            mUserWorkAdapter.notifyItemChanged(mUpdatePosition);
            mUpdatePosition = -1;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserWorkEvent event) {
        // Only a tab whose type is "new", in any letter case, reloads from the first page; other
        // tabs ignore the event.
        if ("new".equalsIgnoreCase(mTabType)) {
            onRefresh(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateVoteResultEvent event) {
        if (mUserWorkAdapter != null && mUserWorkAdapter instanceof UserWorkAdapter) {
            UserWorkAdapter adapter = (UserWorkAdapter) mUserWorkAdapter;
            // Copies the data so the background scan does not iterate the adapter's list while the
            // main thread may change it.
            List<VoteItemBean> data = new ArrayList<>(adapter.getData());
            Observable.create(new Observable.OnSubscribe<Integer>() {
                @Override
                public void call(Subscriber<? super Integer> subscriber) {
                    try {
                        // Emits the first index whose source id matches and stops; with no match
                        // it completes without emitting, and no row changes.
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getSourceId() == event.getSourceId()) {
                                subscriber.onNext(i);
                                break;
                            }
                        }
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        e.printStackTrace();
                        subscriber.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SilentSubscriber<Integer>() {
                        @Override
                        public void onNextResponse(Integer position) {
                            super.onNextResponse(position);
                            // Checks again on the main thread, because the list may have changed
                            // between the scan and delivery. For example, an index 5 found before
                            // a refresh to 3 items fails the size check and is skipped.
                            if (position != null && position < adapter.getData().size()
                                    && adapter.getItem(position).getSourceId() == event.getSourceId()) {
                                VoteItemBean uwork = adapter.getItem(position);
                                uwork.setVoteNum(event.getNewVoteNum());
                                mUserWorkAdapter.notifyItemChanged(position);
                                // Remembered so onShowStateChanged can redraw this row again when
                                // the fragment reports show state 1.
                                mUpdatePosition = position;
                            }
                        }
                    });
        }
    }
}
