/*
 * Search panel that wires a support SearchView to two tag clouds: the saved search history and,
 * when enabled, hot words fetched over the network. Attributes are read in initView before the
 * parent's setup runs. onAfterViews then loads the history through a SearchDataManger, applies the
 * hot-search flag and restyles the SearchView's internal views. A submitted query or a tapped tag
 * is reported through ISearchLayoutListener.selectWord, and submitted words are also added to the
 * front of the history and stored. The shared allNames list feeds the history adapter and is also
 * used for the duplicate check.
 */
package com.welraria.g2u.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutSearchBinding;
import com.welraria.g2u.helper.GrowingIOHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.CardSearchManger;
import com.welraria.g2u.model.HotWordsModel;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.widgets.view.DataBindingLinearLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.util.List;

public class SearchLayout extends DataBindingLinearLayout<LayoutSearchBinding> implements SearchView.OnQueryTextListener {

    /**
     * Decides whether the hot-word section is shown and requested. It defaults to true from the
     * slHotSearch attribute and can be changed with setHotSearch.
     */
    private boolean mHotSearch;
    private SearchDataManger mSearchDataManger;
    /**
     * History list obtained from the data manager. It is changed in place on submit and clear, and
     * then rebound to the history cloud.
     */
    private List<String> allNames;
    private OnQueryTextChangeListener mTextChangeListener;
    /**
     * Set in onAfterViews and used by both tag adapters, so it must be assigned before any tag
     * view is built.
     */
    private LayoutInflater inflater;
    /**
     * Receives cancel and word-selection events. Every call site checks it for null, so events
     * that happen before setListener are dropped.
     */
    private ISearchLayoutListener listener;

    public SearchLayout(Context context) {
        super(context);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attribute parsing comes first, so mHotSearch is already set when the parent's setup step
        // runs.
        initAttr(context, attrs, defStyleAttr);
        super.initView(context, attrs, defStyleAttr);
    }

    public void setListener(@NonNull ISearchLayoutListener listener) {
        this.listener = listener;
    }

    public void setOnQueryTextChangeListener(OnQueryTextChangeListener l) {
        mTextChangeListener = l;
    }

    @Override
    protected void onAfterViews(Context context) {
        inflater = LayoutInflater.from(getContext());
        mBinding.setPresenter(new Presenter());
        // This view is itself the query listener, so submits land in onQueryTextSubmit and edits
        // in onQueryTextChange.
        mBinding.svSearch.setOnQueryTextListener(this);
        mSearchDataManger = getSearchDataManager();
        // History is loaded before setHotSearch and the SearchView styling; initHistoryData hides
        // the history block when the list is empty.
        allNames = mSearchDataManger.getAllNames();
        initHistoryData(allNames);
        // Reapplies the flag so the visibility of the hot section matches it and, when the flag is
        // true, the request starts.
        setHotSearch(mHotSearch);
        initSuggestion();

        mBinding.svSearch.setFocusable(true);
        // Makes the search field focusable and asks for focus as if it were touched, which also
        // puts the window into touch mode.
        mBinding.svSearch.requestFocusFromTouch();
        initSearchView();
    }

    /**
     * Default data source, in which each call delegates to the instance returned by
     * CardSearchManger.getInstance for this context. The method is public and not final, so a
     * subclass can supply another source, and setSearchDataManger can replace it later.
     */
    public SearchDataManger getSearchDataManager() {
        return new SearchDataManger() {
            @Override
            public boolean clearAllNames() {
                return CardSearchManger.getInstance(getContext()).clearAllNames();
            }

            @Override
            public List<String> getAllNames() {
                return CardSearchManger.getInstance(getContext()).getAllNames();
            }

            @Override
            public void putName(String name) {
                CardSearchManger.getInstance(getContext()).putName(name);
            }
        };
    }

    private void initNetTags() {
        // FIRST_CACHE_THEN_REQUEST reads the cached hot words first and then asks the network.
        // cacheTime -1 keeps the cached entry without expiry.
        OkGo.<HotWordsModel>get(UrlHelper.getSearchHotWords())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheTime(-1)
                .execute(RxCacheCallback.create(HotWordsModel.class, new AbstractLoadingSubscriber<HotWordsModel>() {
                    @Override
                    protected LoadingDelegate createDelegate() {
                        return null;
                    }

                    @Override
                    public void onNextResponse(HotWordsModel response) {
                        showHotWords(response.getData());
                    }
                }));
    }

    private void showHotWords(List<HotWordsModel.Word> hotNames) {
        // The header label is hidden when there are no hot words, but the adapter is still set, so
        // the cloud shows nothing.
        mBinding.tvEverySearch.setVisibility(hotNames.isEmpty() ? GONE : VISIBLE);
        TagAdapter<HotWordsModel.Word> tagAdapter = new TagAdapter<HotWordsModel.Word>(hotNames) {
            @Override
            public View getView(FlowLayout parent, int position, HotWordsModel.Word s) {
                CheckedTextView tag = (CheckedTextView) inflater.inflate(R.layout.item_search_tag, null).findViewById(R.id.tv_tag);
                // Only the exact string "1" marks a highlighted word, shown through the checked
                // state. A new view is inflated for each tag, so a checked state never carries
                // over to another word.
                if ("1".equals(s.getHightlight())) {
                    tag.setChecked(true);
                }
                tag.setText(s.getWord());
                return tag;
            }
        };
        mBinding.flowLayoutRecommend.setAdapter(tagAdapter);
        mBinding.flowLayoutRecommend.setOnTagClickListener((view, position, parent) -> {
            // The word is looked up by position in the same adapter that built the tag.
            HotWordsModel.Word s = tagAdapter.getItem(position);
            if (listener != null) {
                listener.selectWord(s.getWord());
            }
            return false;
        });
    }

    private void initHistoryData(List<String> allNames) {
        mBinding.llMysearchContainer.setVisibility(allNames.isEmpty() ? GONE : VISIBLE);
        // A new adapter is built on every call, which is how the cloud is refreshed after a submit
        // or a clear.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(allNames) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckedTextView tag = (CheckedTextView) inflater.inflate(R.layout.item_search_tag, null).findViewById(R.id.tv_tag);
                tag.setBackground(null);
                tag.setText(s);
                // setTextSize without a unit uses scaled pixels, so history tags use 13.4 sp and
                // have no background, unlike hot tags.
                tag.setTextSize(13.4f);
                return tag;
            }
        };
        mBinding.flowLayoutHistory.setAdapter(tagAdapter);
        mBinding.flowLayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String s = tagAdapter.getItem(position);
                if (listener != null) {
                    listener.selectWord(s);
                }
                return false;
            }
        });
    }

    private void initSuggestion() {
    }


    public View getWordContainer() {
        return mBinding.layoutWordContainer;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // An empty submit returns false, which leaves the SearchView's default handling in place
        // and notifies nobody.
        if (query.isEmpty()) {
            return false;
        }
        if (listener != null) {
            listener.selectWord(query);
        }
        // The duplicate check uses equals, so it is exact and case-sensitive: submitting "Cat"
        // after "cat" adds a second entry. A new word goes to index 0 so the newest entry comes
        // first, then the cloud is rebuilt and the word is stored.
        if (!allNames.contains(query)) {
            allNames.add(0, query);
            initHistoryData(allNames);
            mSearchDataManger.putName(query);
        }
        // Returning true tells the SearchView that the submit was handled.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (mTextChangeListener != null) {
            // The external listener's return value is passed through; without a listener, the
            // change counts as handled.
            return mTextChangeListener.onQueryTextChange(newText);
        }
        return true;
    }

    /**
     * The first call creates the suggestion adapter and its click handler. Later calls only swap
     * in a fresh cursor for the new text.
     */
    private void setSuggestAdapter(String newText) {
        SearchView searchView = mBinding.svSearch;
        if (searchView.getSuggestionsAdapter() == null) {
            SimpleCursorAdapter simpleCursorAdapter = getSimpleCursorAdapter(newText);
            searchView.setSuggestionsAdapter(simpleCursorAdapter);
            searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
                @Override
                public boolean onSuggestionSelect(int position) {
                    return false;
                }

                @Override
                public boolean onSuggestionClick(int position) {
                    try {
                        Cursor cursor = (Cursor) simpleCursorAdapter.getItem(position);
                        if (cursor == null) {
                            return true;
                        }
                        // QUERY_WORD is the same column name that the adapter maps to its text
                        // view.
                        String name = cursor.getString(cursor.getColumnIndex("QUERY_WORD"));
                        if (listener != null) {
                            listener.selectWord(name);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        } else {
            Cursor c = CardSearchManger.getInstance(getContext()).getCursor(newText);
            // changeCursor closes the previous cursor, so the old results are released as each new
            // cursor arrives.
            searchView.getSuggestionsAdapter().changeCursor(c);
        }
    }

    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchLayout);
        mHotSearch = a.getBoolean(R.styleable.SearchLayout_slHotSearch, true);
        a.recycle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search;
    }

    public SearchView getSearchView() {
        return mBinding.svSearch;
    }

    private void initSearchView() {
        SearchView searchView = mBinding.svSearch;
        AutoCompleteTextView editText = (AutoCompleteTextView) mBinding.svSearch.findViewById(R.id.search_src_text);
        // A threshold of 1 lets the dropdown filter after a single typed character.
        editText.setThreshold(1);
        // search_edit_frame, search_mag_icon and search_plate are internal ids of the support
        // SearchView; the edit frame's side margins are set to zero.
        LinearLayout ll = (LinearLayout) findViewById(R.id.search_edit_frame);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) ll.getLayoutParams();
        llp.leftMargin = 0;
        llp.rightMargin = 0;
        ImageView imageView = (ImageView) findViewById(R.id.search_mag_icon);
        imageView.setAdjustViewBounds(true);
        // The icon's params are replaced with wrap-content ones, and the gravity and margins below
        // are written onto that same object.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        lp1.gravity = Gravity.CENTER_VERTICAL;
        // Both margins are multiplied by the app-wide base scale; the negative right margin pulls
        // the text field in toward the icon.
        lp1.leftMargin = (int) (DensityUtil.dip2px(8f) * App.getBaseScale());
        lp1.rightMargin = (int) (DensityUtil.dip2px(-2f) * App.getBaseScale());
        searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        EditText searchText = (EditText) searchView.findViewById(R.id.search_src_text);
        GrowingIOHelper.trackEdit(searchText);
        searchText.setBackgroundColor(Color.TRANSPARENT);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.5f);
        searchText.setTextColor(getResources().getColor(R.color.colorText));
        searchText.setHintTextColor(getResources().getColor(R.color.colorHint));
        // Reflection reaches TextView's private caret fields to tint the caret. Any failure, such
        // as a field that is missing on a given platform release, is caught before the final set,
        // and the default caret is kept.
        try {
            //Cursor resources
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            // The caret resource id; a value of 0 or less means no custom caret, and nothing is
            // replaced.
            int drawableRes = mCursorDrawableRes.getInt(searchText);

            Field mEditorField = TextView.class.getDeclaredField("mEditor");
            mEditorField.setAccessible(true);
            Object mEditor = mEditorField.get(searchText);

            Field mCursorDrawableField = mEditor.getClass().getDeclaredField("mCursorDrawable");
            mCursorDrawableField.setAccessible(true);

            if (drawableRes > 0) {
                Drawable drawable = ContextCompat.getDrawable(searchView.getContext(), drawableRes);
                if (drawable != null) {
                    Drawable wrap = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTintList(wrap, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.bg_search)));
                    // The editor keeps a two-slot caret array, and both slots get the same tinted
                    // drawable.
                    Drawable[] drawables = {wrap, wrap};
                    mCursorDrawableField.set(mEditor, drawables);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void setHotSearch(boolean hotSearch) {
        mHotSearch = hotSearch;
        // Turning the flag off hides the block but does not stop a request that has already
        // started; each call with true issues a new hot-word request.
        mBinding.layoutHotSearch.setVisibility(mHotSearch ? VISIBLE : GONE);
        if (mHotSearch) {
            initNetTags();
        }
    }

    /**
     * Replacing the source reloads allNames and rebuilds the history cloud; later submits and
     * clears go to the new manager.
     */
    public void setSearchDataManger(SearchDataManger manger) {
        mSearchDataManger = manger;
        allNames = mSearchDataManger.getAllNames();
        initHistoryData(allNames);
    }

    private SimpleCursorAdapter getSimpleCursorAdapter(String s) {
        Cursor cursor = CardSearchManger.getInstance(getContext()).getCursor(s);
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(getContext(),
                android.R.layout.simple_list_item_1,
                cursor,
                new String[]{"QUERY_WORD"},
                new int[]{android.R.id.text1}, 0
        );
        cursor.close(); // close the cursor
        return adapter;
    }

    /**
     * Click handlers given to the layout binding through setPresenter in onAfterViews.
     */
    public class Presenter {
        public void cancelSearch(View view) {
            if (listener != null) {
                listener.cancelSearch();
            }
        }

        public void clearNames(View v) {
            // The in-memory list is cleared only when the store reports success, so a failed clear
            // leaves the history on screen.
            if (!mSearchDataManger.clearAllNames()) {
                return;
            }
            allNames.clear();
            initHistoryData(allNames);
        }
    }

    /**
     * Callbacks from this panel; selectWord receives the word from a submit, a history or hot tag,
     * or a suggestion click.
     */
    public interface ISearchLayoutListener {
        void cancelSearch();

        void selectWord(String word);
    }

    public interface OnQueryTextChangeListener {
        boolean onQueryTextChange(String newText);
    }

    /**
     * Source of the search history. The list from getAllNames is kept and changed in place by this
     * layout with add and clear, so it must be mutable.
     */
    public interface SearchDataManger {

        List<String> getAllNames();

        boolean clearAllNames();

        void putName(String name);
    }
}
