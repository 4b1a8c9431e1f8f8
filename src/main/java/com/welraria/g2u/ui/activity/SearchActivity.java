/*
 * Hosts a SearchLayout that handles the search input and history for this screen, with no toolbar.
 * The activity acts as the layout's listener: cancelling finishes it, and choosing a word opens
 * CardTimelineActivity with that word. History storage is delegated to CardSearchManger through
 * the anonymous SearchDataManger set in onAfterViews.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivitySearchBinding;
import com.welraria.g2u.manager.CardSearchManger;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.widgets.SearchLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends DataBindingActivity<ActivitySearchBinding>
        implements SearchLayout.ISearchLayoutListener {

    public static void toActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.bg_search;
    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return super.isTouchHideSoftInput();
    }

    @Override
    public View getToolbarView(ViewGroup mRootView) {
        // No toolbar view is supplied for this screen.
        return null;
    }

    @Override
    protected boolean isButterBind() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onAfterViews() {
        getBinding().slSearch.setListener(this);
        // Each history call fetches the CardSearchManger instance for this activity on demand and
        // forwards to it; clearAllNames passes its boolean result back unchanged.
        getBinding().slSearch.setSearchDataManger(new SearchLayout.SearchDataManger() {
            @Override
            public boolean clearAllNames() {
                return CardSearchManger.getInstance(getActivity()).clearAllNames();
            }

            @Override
            public List<String> getAllNames() {
                return CardSearchManger.getInstance(getActivity()).getAllNames();
            }

            @Override
            public void putName(String name) {
                CardSearchManger.getInstance(getActivity()).putName(name);
            }
        });
    }

    @Override
    public void cancelSearch() {
        finish();
    }

    @Override
    public void selectWord(String word) {
        // Builds the bundle from the chosen word, an empty list and the value 1.
        CardTimelineActivity.toActivity(this, CardTimelineActivity.getBundle(word, new ArrayList<>(), 1));
    }
}
