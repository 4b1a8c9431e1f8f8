/*
 * Wraps a list and an alphabet side bar, both inflated from one layout, so that touching a letter
 * scrolls the list to that letter's row. The side bar reports each letter to
 * onTouchingLetterChanged, which passes it to scrollByLetter. A LetterHelper supplied through bind
 * turns the letter into an adapter position. Until bind is called, no listener is set on the side
 * bar and no helper exists, so touched letters have no effect.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

public class SideBarRecyclerView extends RelativeLayout implements SideBar.OnTouchingLetterChangedListener {

    private TextView mLetterTextView;
    private RecyclerView mRecyclerView;
    private SideBar mSideBar;

    private LetterHelper mHelper;

    public SideBarRecyclerView(Context context) {
        this(context, null);
    }

    public SideBarRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SideBarRecyclerView);
        // When the attribute is absent the side bar is shown.
        boolean showSideBar = a.getBoolean(R.styleable.SideBarRecyclerView_sbShowSideBar, true);
        a.recycle();
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // lookups below find them here.
        View layout = View.inflate(context, R.layout.layout_pinyin_side, this);
        mRecyclerView = (RecyclerView) layout.findViewById(R.id.rv_pinyin);
        mSideBar = (SideBar) layout.findViewById(R.id.sb_pinyin);
        mSideBar.setVisibility(showSideBar ? VISIBLE : GONE);
        mLetterTextView = (TextView) layout.findViewById(R.id.tv_pinyin);
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        scrollByLetter(letter);
    }

    public void bind(LetterHelper helper) {
        bind(mSideBar, helper);
    }

    /**
     * When the given bar differs from the inflated one, the inflated bar is removed from this
     * layout. The given bar then becomes the letter source, with this view as its listener.
     */
    public void bind(@NonNull SideBar sideBar, LetterHelper helper) {
        if (sideBar != null && sideBar != mSideBar) {
            removeView(mSideBar);
        }
        mSideBar = sideBar;
        mHelper = helper;
        mSideBar.setOnTouchingLetterChangedListener(this);
    }

    public void scrollByLetter(String letter) {
        if (mHelper != null) {
            int position = mHelper.getPositionByLetter(letter);
            // A negative position means the helper found no row for the letter, and the scroll is
            // skipped.
            if (position >= 0) {
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                // An offset of 0 pins the target row to the top edge: if the helper maps "C" to
                // 12, row 12 becomes the first visible row. Other managers only scroll until the
                // row is visible somewhere.
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
                }else {
                    layoutManager.scrollToPosition(position);
                }
            }
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.removeItemDecoration(itemDecoration);
    }

    /**
     * Maps a side-bar letter to an adapter position, or to a negative value when no row matches.
     */
    public interface LetterHelper {
        int getPositionByLetter(String letter);
    }

}
