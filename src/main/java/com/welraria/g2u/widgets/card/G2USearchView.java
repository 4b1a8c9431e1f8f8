/*
 * Clickable search bar whose text opens the search screen when tapped, with hint text chosen from
 * XML attributes or from client configuration. initAttrs stores the styled attributes in
 * mSettings. onAfterViews and setHintText both read mSettings, so they rely on initAttrs having
 * run first. When svIsLive is true, the configured hot word is shown instead of the static
 * svSearchHint.
 */
package com.welraria.g2u.widgets.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutSearchBarBinding;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.ui.activity.SearchActivity;
import com.welraria.g2u.widgets.view.DataBindingFrameLayout;

/**
 * 搜索框的封装.
 */

public class G2USearchView extends DataBindingFrameLayout<LayoutSearchBarBinding>
{
    private SearchViewSettings mSettings;

    public G2USearchView(Context context)
    {
        super(context);
    }

    public G2USearchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public G2USearchView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttrs(Context context, AttributeSet attrs)
    {
        super.initAttrs(context, attrs);

        // Passes 0 as defStyleAttr, so only the XML attributes and the theme supply svSearchHint
        // and svIsLive.
        mSettings = new SearchViewSettings(context, attrs, 0);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_search_bar;
    }

    @Override
    protected void onAfterViews(Context context)
    {
        getBinding().tvSearchCard.setOnClickListener(v -> SearchActivity.toActivity(getContext()));
        // Live mode may yield an empty hot word; setHintText then falls back to the XML hint.
        if (mSettings.isLive)
        {
            setHintText(ClientConfigManger.getInstance(context).getSearchHotWord());
        }
        else{
            setHintText(mSettings.hintText);
        }

    }

    public void setHintText(String hintText)
    {
        // Null or empty input falls back to the XML hint, e.g. "" gives svSearchHint, while
        // "phones" is shown as is.
        getBinding().tvSearchCard.setText(TextUtils.isEmpty(hintText) ? mSettings.hintText : hintText);
    }

    public static class SearchViewSettings
    {
        private String hintText;
        private boolean isLive;

        SearchViewSettings(Context context, AttributeSet attrs, int defStyleAttr)
        {
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.G2USearchView, defStyleAttr, 0);
            // The TypedArray is recycled in finally, so it is released even if reading an
            // attribute throws.
            try
            {
                hintText = array.getString(R.styleable.G2USearchView_svSearchHint);
                isLive = array.getBoolean(R.styleable.G2USearchView_svIsLive, false);
            }
            finally
            {
                array.recycle();
            }
        }
    }
}
