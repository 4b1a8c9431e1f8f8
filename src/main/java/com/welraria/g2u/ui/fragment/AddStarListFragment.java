/*
 * Shows a paged, pull-to-refresh list of stars from the server, filtered by a name fragment and a
 * tag, and lets the user add a star to favorites. onAfterViews reads the filter from the
 * arguments, wires refresh and load-more, and fires the first request. requestAnniversary cancels
 * any pending request, converts the star response into the anniversary model the shared adapter
 * uses, and hands it to a paging subscriber that binds it. A successful add posts an
 * UpdateStarAddEvent, and onMessageEvent marks the matching row in this list as added; the
 * fragment stays registered on EventBus from onAfterViews until onDestroy.
 */
package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AddAnniversaryModel;
import com.welraria.g2u.model.AddStarListModel;
import com.welraria.g2u.support.event.UpdateAddUserMessageEvent;
import com.welraria.g2u.support.event.UpdateStarAddEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.adapter.AddAnniversaryAdapter;
import com.welraria.g2u.ui.base.BaseCompatFragment;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.S;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;
import com.alnorio.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implementing the adapter's action listener routes each row's add button to onClickAddStar.
 */
public class AddStarListFragment extends BaseCompatFragment implements AddAnniversaryAdapter.OnAnniversaryActionListener {

    @BindView(R.id.rv_anniversary_list)
    G2URefreshRecyclerView rv_anniversary_list;

    private AddAnniversaryAdapter adapter;

    /**
     * Holds the list request in flight, so a newer request can drop the older one before it
     * reaches the UI.
     */
    private Subscription mRequestSubscription;


    /**
     * Filter values sent as the tag and name_like parameters; onRefresh reuses them, and
     * requestAnniversaryResetPage replaces them.
     */
    private String mTag;
    private String mWord;

    @Override
    protected void onAfterViews() {
        // Registered before the first request so star-added events are seen at once; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        this.rv_anniversary_list.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle args = getArguments();
        // Empty when there are no arguments, but Bundle.getString gives null when the arguments
        // lack the key.
        mTag = args == null ? "" : args.getString("tag");
        mWord = args == null ? "" : args.getString("word");
        // Load-more requests the list's current page as it stands, while refresh restarts paging
        // with the current filter.
        this.rv_anniversary_list.setOnRefreshListener(new SwipeRefreshRecyclerView.OnRefreshListener2() {
            @Override
            public void onLoadMore() {
                requestAnniversary();
            }

            @Override
            public void onRefresh() {
                requestAnniversaryResetPage(mTag, mWord);
            }
        });
        requestAnniversary();
    }

    /**
     * Stores the new filter, asks the list to reset its page counter, then requests again, so a
     * new search does not continue the old paging.
     */
    public void requestAnniversaryResetPage(String tagName, String word) {
        mTag = tagName;
        mWord = word;
        this.rv_anniversary_list.resetPage();
        requestAnniversary();
    }

    private void requestAnniversary() {
        final Random random = new Random();
        UserManager manager = UserManager.getInstance(getActivity());
        // The page number comes from the list widget's own counter, and the page size is
        // Constants.DEFAULT_PAGE_COUNT.
        GetRequest getRequest = OkGo.get(UrlHelper.getStarListUrl())
                .params("name_like", mWord)
                .params("tag", mTag)
                .params("token", manager.getToken())
                .params("uid", manager.getUid())
                .params("_pageCount", Constants.DEFAULT_PAGE_COUNT)
                .params("_page", this.rv_anniversary_list.getPage());
        // Unsubscribing drops the previous callback, so a slower earlier response cannot overwrite
        // the result of this one.
        if (mRequestSubscription != null) {
            mRequestSubscription.unsubscribe();
        }
        // The response is mapped to the anniversary model, held for a random 0 to 999 ms from
        // nextInt(1000), and then delivered on the main thread.
        mRequestSubscription = getRequest
                .getCall(GsonConvert.create(AddStarListModel.class), RxAdapter.<AddStarListModel>create())
                .map(new Func1<AddStarListModel, AddAnniversaryModel>() {
                    @Override
                    public AddAnniversaryModel call(AddStarListModel addStarListModel) {
                        return covertStarModel(addStarListModel, addStarListModel.getData());
                    }
                })
                .delay(random.nextInt(1000), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2UPagingSubscriber<AddAnniversaryModel>(this.rv_anniversary_list.getRefreshContainerView(), this.rv_anniversary_list) {
                    // Each refresh result builds a new adapter through bindRecyclerViewData rather
                    // than updating the old one.
                    @Override
                    public void onRefresh(AddAnniversaryModel addAnniversaryModel) {
                        bindRecyclerViewData(addAnniversaryModel.getData());
                    }

                    @Override
                    public List getResponseList(AddAnniversaryModel addAnniversaryModel) {
                        return addAnniversaryModel.getData();
                    }

                    // With no rows, the empty view offers a create button that opens
                    // EditProfileActivity in manual mode.
                    @Override
                    public View getEmptyView() {
                        return EmptyWarningLayout.createMatchMargin(getActivity()
                                , getResources().getText(R.string.message_empty_star)
                                , ResourcesHelper.getString(R.string.label_create)
                                , v -> {
                                    EditProfileActivity.toActivity(getActivity(), EditProfileActivity.toBundleByManual(EditProfileActivity.SourceType.manual.name()));
                                });
                    }

                    // Retry reissues the request with the same filter and page.
                    @Override
                    public void onClickError() {
                        requestAnniversary();
                    }
                });
    }

    /**
     * Replaces the adapter every time; this field is the one onClickAddStar and onMessageEvent
     * read, so they always act on the latest data.
     */
    public void bindRecyclerViewData(List<AddAnniversaryModel.AnniversaryData> data) {
        this.adapter = new AddAnniversaryAdapter(data, true, EditProfileActivity.SourceType.star);
        this.adapter.setOnAnniversaryActionListener(this);
        this.rv_anniversary_list.getRecyclerView().setAdapter(this.adapter);
    }

    /**
     * Clears the visible list by binding an empty adapter.
     */
    public void reset() {
        bindRecyclerViewData(new ArrayList<>());
    }

    /**
     * Copies the success flag and message, then maps each star field by field, e.g. a star with id
     * 5 and is_favorite 1 becomes a row with star_id 5 and is_add 1; a null list throws
     * NullPointerException inside map, which RxJava passes to the subscriber's error path.
     */
    @NonNull
    private AddAnniversaryModel covertStarModel(AddStarListModel addStarListModel, List<AddStarListModel.AddStarListData> responseList) {
        AddAnniversaryModel addAnniversaryModel = new AddAnniversaryModel();
        addAnniversaryModel.setSucceed(addStarListModel.isSucceed());
        addAnniversaryModel.setMessage(addStarListModel.getMessage());
        List<AddAnniversaryModel.AnniversaryData> data = new ArrayList<>();
        for (AddStarListModel.AddStarListData starListData : responseList) {
            AddAnniversaryModel.AnniversaryData anniversaryData = new AddAnniversaryModel.AnniversaryData();
            anniversaryData.setStar_id(starListData.getId());
            anniversaryData.setNickname(starListData.getName());
            anniversaryData.setBirthdate(starListData.getBirth());
            anniversaryData.setLocalAvatar(starListData.getCover_url());
            anniversaryData.setIs_add(starListData.getIs_favorite());
            anniversaryData.setSex(starListData.getSex());
            data.add(anniversaryData);
        }
        addAnniversaryModel.setData(data);
        return addAnniversaryModel;
    }

    /**
     * Posts the star at this position as a favorite; any exception while building the request,
     * such as a bad position, shows the add-error toast instead.
     */
    @Override
    public void onClickAddStar(View v, int position) {
        try {
            AddAnniversaryModel.AnniversaryData item = adapter.getItem(position);
            UserManager manager = UserManager.getInstance(getActivity());
            PostRequest request = OkGo.post(UrlHelper.getFavoriteStarUrl())
                    .params("token", manager.getToken())
                    .params("uid", manager.getUid())
                    .params("star_id", String.valueOf(item.getStar_id()));

            request.getCall(GsonConvert.create(Object.class), RxAdapter.<Object>create())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleLoadingDialogSubscriber(getActivity()) {

                        @Override
                        public void onStart() {
                            // The button stays disabled from the start of the request until
                            // onNextResponse or onError enables it again, which blocks double
                            // taps.
                            v.setEnabled(false);
                            super.onStart();
                        }

                        @Override
                        public void onNextResponse(Object o) {
                            v.setEnabled(true);

                            // The item is read again by position after the response.
                            AddAnniversaryModel.AnniversaryData item = adapter.getItem(position);
                            //发送添加明星事件
                            EventBus.getDefault().post(new UpdateAddUserMessageEvent());
                            // The event carries the star id, so any subscriber, including this
                            // fragment's onMessageEvent, can mark the same star.
                            EventBus.getDefault().post(new UpdateStarAddEvent(item.getStar_id()));
                            // Marks the row as added at once and redraws only that item.
                            adapter.getItem(position).setIs_add(1);
                            adapter.notifyItemChanged(position);
                            S.showSnackbarCommon(getView(), R.string.loading_add_success);
                        }

                        @Override
                        public CharSequence getErrorMessage() {
                            return getResources().getText(R.string.loading_add_error);
                        }

                        @Override
                        public CharSequence getLoadingMessage() {
                            return getResources().getText(R.string.loading_add);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Enabled again before the base class shows the error message.
                            v.setEnabled(true);
                            super.onError(e);
                        }
                    });
        } catch (Exception e) {
            G2UT.showToastError(getActivity(), R.string.loading_add_error);
            e.printStackTrace();
        }
    }

    /**
     * Scans the adapter's rows on an io thread for the first one whose star id matches the event,
     * emits its index and stops; the main thread then marks it as added and redraws it, and when
     * nothing matches nothing is emitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateStarAddEvent updateStarAddEvent) {
        if (adapter == null) {
            return;
        }
        final List<AddAnniversaryModel.AnniversaryData> data = adapter.getData();
        Observable.create(new Observable.OnSubscribe<Integer>() {

            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                for (int i = 0; i < data.size(); i++) {
                    AddAnniversaryModel.AnniversaryData anniversaryData = data.get(i);
                    if (anniversaryData.getStar_id() == updateStarAddEvent.getStarId()) {
                        subscriber.onNext(i);
                        break;
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Integer>() {
                    @Override
                    public void call(Integer position) {
                        if (position != null) {
                            adapter.getItem(position).setIs_add(1);
                            adapter.notifyItemChanged(position);
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Pairs with the register in onAfterViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_anniversary_list;
    }
}
