/*
 * Shows a friend search by nickname with paged results, and keeps the search history in shared
 * preferences through the search layout's data manager. Picking a word stores it in mWord, resets
 * paging and sends a request; pull-to-refresh and load-more resend the same mWord with the list's
 * current page. Each first-page response builds a new adapter. EventBus events update the status
 * of the matching row. The fragment registers on EventBus in onAfterViews and unregisters in
 * onDestroy.
 */
package com.welraria.g2u.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentSearchFriendBinding;
import com.welraria.g2u.helper.AdapterHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.model.social.FriendSourceModel;
import com.welraria.g2u.model.social.FriendUserRecommendData;
import com.welraria.g2u.request.FriendRequest;
import com.welraria.g2u.support.event.uwork.AttentionEvent;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.ui.adapter.UserAttentionStickyAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.utils.InputMethodManagerUtil;
import com.welraria.g2u.widgets.SearchLayout;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFriendFragment extends DataBindingFragment<FragmentSearchFriendBinding> {

    /**
     * Replaced on every first-page response and null until the first one arrives, which is why
     * onMessageEvent checks it before use.
     */
    private UserAttentionStickyAdapter mAdapter;
    /**
     * Last word picked in the search layout; null until selectWord runs, and sent unchanged with
     * every page request, including load-more.
     */
    private String mWord;

    private FriendRequest mRequest;
    /**
     * Used by onMessageEvent to find a row by a predicate and apply the change in a callback that
     * receives the row position.
     */
    private AdapterHelper<FriendUserRecommendData> mAdapterHelper=new AdapterHelper<>();

    @Override
    protected void onAfterViews() {
        EventBus.getDefault().register(this);
        mRequest=new FriendRequest(getActivity());
        // A true flag restarts paging before the request; a false flag asks for the list's current
        // page with the same word.
        getBinding().rvSearchList.setOnRefreshListener(isRefresh -> {
            if (isRefresh){
                getBinding().rvSearchList.resetPage();
            }
            requestSearchFriend();
        });
        initSearchLayout();
    }

    private void initSearchLayout(){
        // The history container stays hidden at start; selectWord hides it again after each
        // search.
        getBinding().slSearch.getWordContainer().setVisibility(View.GONE);
        getBinding().slSearch.getSearchView().setQueryHint(ResourcesHelper.getString(R.string.message_search_nickname));
        getBinding().slSearch.setSearchDataManger(new SearchLayout.SearchDataManger() {
            @Override
            public boolean clearAllNames() {
                // Clearing writes an empty list back to preferences, and the method returns true
                // to report that the clear happened.
                SharePreferenceManager.getInstance(getActivity()).putSearchWordByFriend(new ArrayList<String>());
                return true;
            }

            @Override
            public List<String> getAllNames() {
                return SharePreferenceManager.getInstance(getActivity()).getSearchWordByFriend();
            }

            @Override
            public void putName(String s) {
                // Reads the stored list, appends and writes it back, with no duplicate check here,
                // so a word searched twice is stored twice.
                List<String> wordByFriend = SharePreferenceManager.getInstance(getActivity()).getSearchWordByFriend();
                wordByFriend.add(s);
                SharePreferenceManager.getInstance(getActivity()).putSearchWordByFriend(wordByFriend);
            }
        });
        getBinding().slSearch.setListener(new SearchLayout.ISearchLayoutListener() {
            @Override
            public void cancelSearch() {
                // Cancelling the search closes it through the host activity's back handling.
                getActivity().onBackPressed();
            }

            @Override
            public void selectWord(String word) {
                // The word must be stored before the request because requestSearchFriend reads
                // mWord, and the page must be reset so a new word starts from the first page.
                mWord=word;
                getBinding().rvSearchList.resetPage();
                requestSearchFriend();
                getBinding().slSearch.getWordContainer().setVisibility(View.GONE);
            }
        });
    }

    private void requestSearchFriend(){
        // The subscriber gets the content container and the list so it can drive loading, paging
        // and empty states around these callbacks.
        mRequest.requestSearchFriend(getBinding().rvSearchList.getPage(),mWord)
                .subscribe(new G2UPagingSubscriberV2<FriendSourceModel>(
                        getBinding().layoutContentContainer,
                        getBinding().rvSearchList
                ) {

                    @Override
                    public void onRefresh(FriendSourceModel responseModel) {
                        List<FriendUserRecommendData> responseList = getResponseList(responseModel);
                        // An empty result uses the search background colour so the empty view
                        // stands out, and any result uses white.
                        if (responseList.isEmpty()){
                            int color=getResources().getColor(R.color.bg_search);
                            getContentView().setBackgroundColor(color);
                        }else {
                            getContentView().setBackgroundColor(Color.WHITE);
                        }
                        // A new adapter is built for each first page, with mWord passed in
                        // alongside the list, and the layout manager is set again each time.
                        mAdapter=new UserAttentionStickyAdapter(responseList, mWord);
                        getBinding().rvSearchList.getView().setAdapter(mAdapter);
                        getBinding().rvSearchList.getView().setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The keyboard is hidden once results arrive so the list is not covered.
                        InputMethodManagerUtil.hideSoftInput(getActivity());
                    }

                    @Override
                    public List<FriendUserRecommendData> getResponseList(FriendSourceModel responseModel) {
                        // An exception while reading the nested data, such as a null data object,
                        // is printed and replaced by an empty list.
                        List<FriendUserRecommendData> list=null;
                        try {
                            list=responseModel.getData().getList();
                        }catch (Exception e){
                            e.printStackTrace();
                            list=new ArrayList<>();
                        }
                        return list;
                    }

                    @Override
                    public View getEmptyView() {
                        // The empty view shows the empty-search message from resources.
                        return EmptyWarningLayout.createMatchMargin(mParent.getContext(), ResourcesHelper.getString(R.string.message_empty_search),null,null);
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_search_friend;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAfterViews so the destroyed fragment gets no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        // Events that arrive before any results are loaded are ignored.
        if (mAdapter != null) {
            // Items match when their id as a string equals the event id; for example, id 42
            // matches an event id of "42". The matching row gets the event state as its status and
            // is redrawn.
            mAdapterHelper.asyncUpdate(mAdapter, data -> String.valueOf(data.getId()).equals(event.getId()),
                    position -> {
                        mAdapter.getData().get(position).setStatus(event.getState());
                        mAdapter.notifyItemChanged(position);
                    });

        }
    }
}
