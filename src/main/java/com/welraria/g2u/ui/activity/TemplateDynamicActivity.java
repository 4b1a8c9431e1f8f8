/*
 * Loads a page template for an article id from the server and hands it to TemplateParserHelper,
 * which calls back through the TemplateParserView methods to supply content views, a user-work
 * view, a button and a toolbar title. setParserContentView inflates one of two layouts and
 * replaces whatever the root container held. The container fields it assigns are what
 * getContentContainer and getUserWorkContainer return afterwards. Pull-to-refresh and error retry
 * both call requestTemplate again, with mUseLoadingView deciding whether a loading view shows. The
 * toolbar's right button shares the template's share data, and CollectionMessageEvent updates the
 * collection state of matching cards.
 */
package com.welraria.g2u.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityTemplatePageBinding;
import com.welraria.g2u.helper.DomainHelper;
import com.welraria.g2u.helper.TemplateParserHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.article.PageTemplate;
import com.welraria.g2u.model.article.PageTemplateModel;
import com.welraria.g2u.presenter.UmengSocialize;
import com.welraria.g2u.support.event.CollectionMessageEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.share.SimpleLoadingShareListener;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.widgets.dialog.ShareDialog;
import com.alnorio.widget.loading.dialog.LoadingDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class TemplateDynamicActivity extends DataBindingActivity<ActivityTemplatePageBinding>
        implements TemplateParserHelper.TemplateParserView, OnRefreshListener {

    /**
     * Sent as the "id" request parameter; it is 0 when the extra is missing.
     */
    private int mArticleId;
    /**
     * It is true for the first load and for error retries. It becomes false after a template is
     * bound and during pull-to-refresh. It feeds the subscriber's isLoading and decides whether
     * binding is immediate or delayed.
     */
    private boolean mUseLoadingView = true;

    /**
     * The first template of the latest non-empty response. It stays null until one arrives, and
     * share and collection handling read it.
     */
    private PageTemplate mPageTemplate;

    private TemplateParserHelper mHelper;

    /**
     * Set by setParserContentView and null before it runs, as is mUserWorkContainer.
     */
    private ViewGroup mContentContainer;

    private View mButton;

    private ViewGroup mUserWorkContainer;

    private SmartRefreshLayout mRefreshLayout;

    /**
     * Returned to the helper through getTargetUserId; it is 0 when not passed.
     */
    private int mTargetUserId;

    /**
     * A one-shot flag: when true, the first user-work view collapses the app bar, and the flag is
     * then cleared.
     */
    private boolean mScroll;

    /**
     * Non-null only when the inflated layout contains sv_content_container. doubleClickTitle uses
     * this to choose between scrolling and expanding the app bar.
     */
    private NestedScrollView mScrollContentContainer;

    public static void toActivity(Context context, int articleId) {
        // Opens without a target user and without auto-scroll.
        toActivity(context, 0, false, articleId);
    }

    public static void toActivity(Context context, int targetUserId, boolean scroll, int articleId) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, TemplateDynamicActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("article_id", articleId);
        intent.putExtra("scroll", scroll);
        intent.putExtra("target_user_id", targetUserId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_template_page;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Missing extras fall back to 0, false and 0.
        mArticleId = intent.getIntExtra("article_id", 0);
        mScroll = intent.getBooleanExtra("scroll", false);
        mTargetUserId = intent.getIntExtra("target_user_id", 0);
    }

    @Override
    protected void onAfterViews() {
        // Stays registered until onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // The helper must exist before the request, because the response callback calls mHelper.
        mHelper = new TemplateParserHelper(this);
        requestTemplate();
    }

    public ViewGroup getRootContainer() {
        return getBinding().layoutRootContainer;
    }

    @Override
    public ViewGroup getContentContainer() {
        return mContentContainer;
    }

    @Override
    public ViewGroup getButtonContainer() {
        return getBinding().layoutCoverContainer;
    }

    @Override
    public ViewGroup getUserWorkContainer() {
        return mUserWorkContainer;
    }

    @Override
    public int getTargetUserId() {
        return mTargetUserId;
    }

    @Override
    public int getContentContainerWidth() {
        // The content width is taken as the full screen width in pixels.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void bindToolbarTitle(CharSequence title) {
        setToolbarTitle(title);
    }

    @Override
    public void setParserContentView(List<View> views, boolean userWork) {
        int layoutRes;

        // The scroll layout is used for pages with user work, and the coordinator layout
        // otherwise.
        if (userWork) {
            layoutRes = R.layout.layout_template_page_scroll;
        } else {
            layoutRes = R.layout.layout_template_coordinator;
        }

        // The layout is inflated without attaching so it can gain the root's layout params and be
        // added only after the old content is cleared.
        View rootView = LayoutInflater.from(this).inflate(layoutRes, getRootContainer(), false);

        mScrollContentContainer = rootView.findViewById(R.id.sv_content_container);

        mRefreshLayout = rootView.findViewById(R.id.refresh_content_container);
        // The chosen layout may have no refresh view, and then pull-to-refresh is simply not
        // wired.
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(this);
        }
        mContentContainer = rootView.findViewById(R.id.layout_content);
        mUserWorkContainer = rootView.findViewById(R.id.layout_content_userwork);

        // Null entries from the parser are skipped.
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view != null) {
                getContentContainer().addView(view);
            }
        }

        // Each call discards the views of the previous call, including the containers the fields
        // pointed to before reassignment.
        getRootContainer().removeAllViews();
        getRootContainer().addView(rootView);
    }

    @Override
    public void setParserUserWorkView(View view) {
        // Requires setParserContentView to have run first, so the user-work container exists.
        getUserWorkContainer().removeAllViews();
        getUserWorkContainer().addView(view);

        // The app bar collapses with animation only once, on the first user-work view after a
        // launch that asked to scroll.
        if (mScroll) {
            mScroll = false;
            AppBarLayout layoutAppbar = findViewById(R.id.layout_appbar);
            layoutAppbar.setExpanded(false, true);
        }
    }

    @Override
    public void setParserButton(View view, boolean center) {
        // The previous button is removed so only one button is attached to the cover container at
        // a time.
        if (mButton != null) {
            getButtonContainer().removeView(mButton);
            mButton = null;
        }
        mButton = view;
        getButtonContainer().addView(mButton);
    }

    @Override
    public void bindRightView(View view) {
        super.bindRightView(view);
    }

    @Override
    public void clickRight(View view) {
        // Without a share URL no dialog opens.
        if (!isShareDataValid()) {
            return;
        }
        PageTemplate.ShareBean shareObject = mPageTemplate.getShare();
        new ShareDialog.Builder(this)
                .setShareMedia(shareObject.getShare_platform())
                .setBackgroundDimEnabled(false)
                .setOnItemClickListener((dialog, item, position) -> {
                    dialog.cancel();

                    // Shares the title, message and URL, with the icon address resolved by
                    // DomainHelper.parse, and shows loading through SimpleLoadingShareListener.
                    UmengSocialize.shareUrlCompat(TemplateDynamicActivity.this,
                            item.getShareMedia(),
                            shareObject.getShare_title(),
                            shareObject.getShare_message(),
                            shareObject.getShare_url(),
                            new UMImage(TemplateDynamicActivity.this,
                                    DomainHelper.parse(shareObject.getShare_icon())),
                            new SimpleLoadingShareListener(TemplateDynamicActivity.this));

                })
                .show();
    }

    private boolean isShareDataValid() {
        // All three must hold: a template, its share block, and a non-empty share URL.
        return mPageTemplate != null
                && mPageTemplate.getShare() != null
                && !TextUtils.isEmpty(mPageTemplate.getShare().getShare_url());
    }

    private void requestTemplate() {
        UserManager manager = UserManager.getInstance(this);
        // The request sends token, uid and the article id as a string.
        OkGo.<PageTemplateModel>get(UrlHelper.getActivityTemplateUrl())
                .params("token", manager.getToken())
                .params("uid", manager.getUid())
                .params("id", String.valueOf(mArticleId))
                .getCall(GsonConvert.create(PageTemplateModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2ULoadingBarSubscriber<PageTemplateModel>(getContentView()) {
                    @Override
                    protected boolean isLoading() {
                        return mUseLoadingView;
                    }

                    @Override
                    public void onNextResponse(PageTemplateModel templateModel) {
                        // Only the first template is used. A null or empty list stops any refresh
                        // and shows the empty view.
                        List<PageTemplate> pageTemplates = templateModel.getData();
                        if (pageTemplates != null
                                && pageTemplates.size() > 0) {
                            mPageTemplate = pageTemplates.get(0);
                            // The share icon is shown only when share data is valid; otherwise 0
                            // is passed.
                            setRightViewStyle(null,
                                    isShareDataValid()
                                            ? R.drawable.icon_template_fenxiang
                                            : 0);

                            // Binding clears mUseLoadingView, so later loads take the delayed path
                            // unless a retry sets it again.
                            Runnable bindTemplate = () -> {
                                mHelper.parserBindTemplate(mPageTemplate);
                                mUseLoadingView = false;
                            };

                            if (mRefreshLayout != null) {
                                // The refresh indicator is stopped at once, before binding.
                                mRefreshLayout.finishRefresh(0);
                            }

                            // On the first load or a retry, the template binds immediately. After
                            // a pull-to-refresh (flag false), finishRefresh(0) runs first and the
                            // bind follows 100 ms later on the content view.
                            if (mUseLoadingView) {
                                bindTemplate.run();
                            } else {
                                getContentView().postDelayed(() -> {
                                    bindTemplate.run();
                                }, 100);
                            }

                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh(0);
                            }
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onResponseError(Throwable e) {
                        // The superclass handles the error display, and the refresh indicator is
                        // stopped so it does not keep spinning.
                        super.onResponseError(e);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(0);
                        }
                    }

                    @Override
                    public void onClickError() {
                        // A retry shows the loading view again.
                        mUseLoadingView = true;
                        requestTemplate();
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh relies on the pull indicator instead of the loading view.
        mUseLoadingView = false;
        requestTemplate();
    }

    @Override
    public void doubleClickTitle(View toolbarTitle) {
        if (mScrollContentContainer != null) {
            // The scroll is posted so it runs after pending layout. Once the scroll view exists,
            // the app bar branch is skipped.
            mScrollContentContainer.post(() -> {
                mScrollContentContainer.smoothScrollTo(0, 0);
            });
            return;
        }

        AppBarLayout layoutAppbar = findViewById(R.id.layout_appbar);
        if (layoutAppbar != null) {
            layoutAppbar.setExpanded(true, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI after the superclass.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // UMShareAPI saves its own share state into the same bundle.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any leftover loading dialog is dismissed when the screen returns to the front.
        LoadingDialog.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases UMShareAPI's resources for this activity after unregistering from events.
        UMShareAPI.get(this).release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectionMessageEvent event) {
        try {
            ViewGroup contentContainer = getContentContainer();

            // Only direct children are checked. Child index i is also used to index
            // mPageTemplate.getContent(), so it assumes the children are in the same order as the
            // content list.
            for (int i = 0, size = contentContainer.getChildCount(); i < size; i++) {
                View cardItemView = contentContainer.getChildAt(i);

                if (cardItemView.getId() == R.id.layout_template_card_item) {
                    CheckedTextView textView = cardItemView.findViewById(R.id.tv_template_card_collection);
                    if (textView != null) {
                        Object viewTag = textView.getTag();
                        // The collection view's tag holds the card's media id as an Integer. A
                        // match updates both the model and the checked state.
                        if (viewTag != null
                                && viewTag instanceof Integer
                                && (Integer) viewTag == event.getMediaId()) {
                            mPageTemplate.getContent().get(i).getMedia().setIsCollected(event.isCollected());
                            mHelper.setCheckedCollection(textView, event.isCollected());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, for example a null content container before content is set, is
            // printed and ignored.
            e.printStackTrace();
        }
    }

    @Override
    public AppCompatActivity getContext() {
        return this;
    }
}
