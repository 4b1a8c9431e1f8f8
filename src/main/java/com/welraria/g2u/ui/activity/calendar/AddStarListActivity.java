/*
 * Fetches star tags, builds one list fragment per tag in a ViewPager and labels the tabs with
 * custom text views. A search overlay hosts a separate fragment that the first IME search creates
 * and later searches reuse. Cancel, or back while the overlay is open, removes that fragment.
 * mTags is shared state: the fragments and the tabs are both built from it in the same order, and
 * the pager adapter must exist before the tabs are set up.
 */
package com.welraria.g2u.ui.activity.calendar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.helper.ViewPagerHelper;
import com.welraria.g2u.model.AnniversaryTagModel;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.ui.adapter.CacheFragmentPagerAdapter;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.ui.fragment.AddStarListFragment;
import com.welraria.g2u.utils.InputMethodManagerUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

public class AddStarListActivity extends BaseCompatActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.vp_anniversary_list)
    ViewPager vp_anniversary_list;

    @BindView(R.id.layout_anniversary_star)
    AppBarLayout layout_anniversary_star;

    @BindView(R.id.ed_star_search)
    TextView ed_anniversary_search;

    @BindView(R.id.tl_anniversary_tag)
    TabLayout tl_anniversary_tag;

    @BindView(R.id.tv_search_star_cancel)
    View tv_search_star_cancel;

    @BindView(R.id.layout_search_content)
    View layout_search_content;

    /**
     * Null while no search has run; created on the first search action and dropped on cancel so
     * that the next search builds a fresh one.
     */
    private AddStarListFragment mSearchFragment;

    /**
     * Added to the ViewPager only once; later tag loads only swap its adapter, so listeners do not
     * pile up.
     */
    private ViewPagerHelper.OnFragmentPageStateListener mOnFragmentPageStateListener;

    /**
     * Starts empty so that it is never null before the tag request answers.
     */
    private List<AnniversaryTagModel.DataBean> mTags = new ArrayList<>();

    public static void toActivity(Context context) {
        if (context == null) return;
        context.startActivity(new Intent(context, AddStarListActivity.class));
    }

    @Override
    public void bindToolbarView(View toolbar) {
        super.bindToolbarView(toolbar);
        setToolbarTitle(getString(R.string.title_add_anniversary_star));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_star_list;
    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return true;
    }

    @Override
    protected void onAfterViews() {
        ed_anniversary_search.setOnEditorActionListener(this);
        requestAnniversaryTag();
    }

    private void requestAnniversaryTag() {
        // The cache mode reads any cached copy first and then asks the network, and cacheTime -1
        // keeps the cache from expiring; the setup below can therefore run again and is written to
        // be repeated.
        OkGo.<AnniversaryTagModel>get(UrlHelper.getStarTagUrl())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheTime(-1L)
                .execute(RxCacheCallback.create(AnniversaryTagModel.class, new G2ULoadingBarSubscriber<AnniversaryTagModel>(getContentView()) {
                    @Override
                    public void onNextResponse(AnniversaryTagModel model) {
                        mTags = model.getData();
                        setupAnniversaryFragmentByTags();
                        setupAnniversaryTab();
                    }

                    @Override
                    public void onClickError() {
                        // Tapping the error view simply reissues the same request.
                        requestAnniversaryTag();
                    }
                }));
    }

    private void setupAnniversaryTab() {
        // setupWithViewPager creates the tabs from the pager adapter, so tab i lines up with
        // mTags.get(i).
        tl_anniversary_tag.setupWithViewPager(vp_anniversary_list);
        for (int i = 0; i < tl_anniversary_tag.getTabCount(); i++) {
            TabLayout.Tab tab = tl_anniversary_tag.getTabAt(i);
            AnniversaryTagModel.DataBean tag = mTags.get(i);
            View tabView = LayoutInflater.from(this).inflate(R.layout.layout_anniversary_tag, tl_anniversary_tag, false);
            TextView textView = (TextView) tabView;
            textView.setText(tag.getName());
            tab.setCustomView(tabView);
        }
    }

    private void setupAnniversaryFragmentByTags() {
        Fragment[] fragments = new Fragment[mTags.size()];
        for (int i = 0; i < fragments.length; i++) {
            AnniversaryTagModel.DataBean tag = mTags.get(i);
            // Tag pages get a null word; search uses the opposite combination, an empty tag and a
            // keyword.
            fragments[i] = newFragment(tag.getName(), null);
        }
        CacheFragmentPagerAdapter adapter = new CacheFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vp_anniversary_list.setAdapter(adapter);
        // The first call adds the listener and returns; later calls only point it at the new
        // adapter.
        if (mOnFragmentPageStateListener == null) {
            mOnFragmentPageStateListener = new ViewPagerHelper.OnFragmentPageStateListener(adapter);
            vp_anniversary_list.addOnPageChangeListener(mOnFragmentPageStateListener);
            return;
        }
        mOnFragmentPageStateListener.setAdapter(adapter);
    }

    @NonNull
    private AddStarListFragment newFragment(String tag, String word) {
        AddStarListFragment fragment = new AddStarListFragment();
        Bundle args = new Bundle();
        // The fragment reads its tag and keyword from these two argument keys.
        args.putString("tag", tag);
        args.putString("word", word);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.tv_star_search_hint)
    public void clickSearchStar() {
        layout_search_content.setVisibility(View.VISIBLE);
        // Reopening the overlay resets the earlier search fragment, if any, instead of making a
        // new one.
        if (mSearchFragment != null) {
            mSearchFragment.reset();
        }
        ed_anniversary_search.requestFocus();
        InputMethodManagerUtil.ShowKeyboard(ed_anniversary_search);
    }

    @OnClick(R.id.iv_anniversary_tag_more)
    public void clickTagMore() {
        // Scrolls the tab strip right by one full visible width.
        tl_anniversary_tag.smoothScrollBy(tl_anniversary_tag.getWidth(), 0);
    }


    @OnClick(R.id.tv_search_star_cancel)
    public void clickSearchStarCancel() {
        if (mSearchFragment != null) {
            // The transaction removes the fragment, and nulling the field makes the next search
            // create a new one.
            getSupportFragmentManager().beginTransaction().remove(mSearchFragment).commit();
            mSearchFragment = null;
        }
        ed_anniversary_search.setText("");
        layout_search_content.setVisibility(View.GONE);
        InputMethodManagerUtil.HideKeyboard(ed_anniversary_search);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; returning false leaves the default editor handling in
        // place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = ed_anniversary_search.getText().toString();
            // The first search puts a new fragment into layout_search_content_fragment; later ones
            // reload the existing fragment with the new keyword.
            if (mSearchFragment == null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                mSearchFragment = newFragment("", keyword);
                transaction.replace(R.id.layout_search_content_fragment, mSearchFragment).commit();
            } else {
                mSearchFragment.requestAnniversaryResetPage("", keyword);
            }
            InputMethodManagerUtil.HideKeyboard(ed_anniversary_search);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes the search overlay first and leaves the screen only when the overlay is
        // hidden.
        if (layout_search_content.getVisibility() == View.VISIBLE) {
            clickSearchStarCancel();
        } else {
            super.onBackPressed();
        }
    }
}
