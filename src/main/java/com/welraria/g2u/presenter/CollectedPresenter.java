/*
 * Loads one page of the user's collected cards into a G2URefreshRecyclerView. The page number is
 * read from the list view itself, and the G2UPagingSubscriber overrides supply the response list,
 * the empty view and the retry behaviour. Tapping the error state calls initData again with the
 * same list view, so the page it currently holds is fetched again.
 */
package com.welraria.g2u.presenter;

import android.view.View;

import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.CardDataStateModel;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriber;
import com.welraria.g2u.ui.activity.CollectedActivity;
import com.welraria.g2u.ui.base.BaseLoadingView;
import com.welraria.g2u.ui.base.BasePresenter;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;
import com.lzy.okgo.OkGo;

import java.util.List;

public class CollectedPresenter extends BasePresenter<BaseLoadingView<CardDataStateModel>, CollectedActivity> {
    public void initData(final G2URefreshRecyclerView listView) {
        getView().onShowProgress();
        UserManager userManager = UserManager.getInstance(getContext());
        // _page is read from listView at call time, so the list view decides which page is
        // requested; the page size comes from Constants.DEFAULT_PAGE_COUNT, and is_collected is
        // set to 1.
        OkGo.<String>get(UrlHelper.getCardListV4())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("_bstat", 1)
                .params("_pageCount", Constants.DEFAULT_PAGE_COUNT)
                .params("_page", listView.getPage())
                .params("is_collected", 1)
                .execute(RxCacheCallback.create(CardDataStateModel.class,
                        new G2UPagingSubscriber<CardDataStateModel>(listView.getRecyclerView(), listView) {

                            @Override
                            public void onRefresh(CardDataStateModel model) {
                                // The model's own message is passed to the view as its first
                                // argument.
                                getView().onShow(model.getMessage(), model);
                                getView().onHideProgress();
                            }

                            @SuppressWarnings("unchecked")
                            @Override
                            public List getResponseList(CardDataStateModel cardDataStateModel) {
                                // Returns the card list from the response to the paging
                                // subscriber; a null data object would throw here.
                                return cardDataStateModel.getData().getList();
                            }

                            @Override
                            public void onResponseError(Throwable e) {
                                // The parent's error handling runs first, then progress is hidden
                                // and the error is shown.
                                super.onResponseError(e);
                                getView().onHideProgress();
                                getView().onError(e);
                            }

                            @Override
                            public void onClickError() {
                                super.onClickError();
                                // Retries by running initData again with the same list view, which
                                // shows progress once more and requests the page listView
                                // currently holds.
                                initData(listView);
                            }

                            @Override
                            public View getEmptyView() {
                                // Builds the empty view from mParent's context with the
                                // no-collection icon and text, and passes null for the last two
                                // arguments.
                                return EmptyWarningLayout.createMatchMargin(mParent.getContext(), R.drawable.icon_43_no_collection,
                                        CollectedPresenter.this.getContext().getResources().getText(R.string.text_no_collection),
                                        null, null);
                            }
                        }));

    }
}
