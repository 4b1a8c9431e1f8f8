/*
 * Keeps a growable list of picture path strings and shows it in a horizontally scrolling
 * RecyclerView through AddLimitPicAdapter. Callers append with the addPic overloads and read back
 * with getPicSize and getPicList. The adapter calls delPic back through its listener field, and
 * each delPic also posts a sticky FeedbackEvent on the default EventBus.
 */
package com.welraria.g2u.widgets;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.R;
import com.welraria.g2u.support.event.FeedbackEvent;
import com.welraria.g2u.ui.adapter.AddLimitPicAdapter;
import com.alnorio.adapters.AbstractRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Horizontal strip of picture entries backed by picPaths; the adapter reports deletions back
 * through delPic.
 */
public class AddLimitPicView extends RelativeLayout implements AddLimitPicAdapter.IAddLimitPicAdapter, AbstractRecyclerAdapter.OnItemClickListener {

    private AddLimitPicAdapter mAdapter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Passed to the adapter in setUp; the methods here only change it in place and then notify
     * mAdapter.
     */
    private List<String> picPaths;

    public AddLimitPicView(Context context) {
        this(context, null);
    }

    public AddLimitPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddLimitPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AddLimitPicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    /**
     * Runs from the constructors. It inflates the RecyclerView layout into this view and binds
     * rvList, then wires the adapter; rvList is null until ButterKnife.bind, so binding must come
     * first.
     */
    private void setUp() {
        LayoutInflater.from(getContext()).inflate(R.layout.single_recyclerview, this);
        ButterKnife.bind(this, this);

        setClickable(true);
        picPaths = new ArrayList<>();
        mAdapter = AddLimitPicAdapter.newInstance(getContext(), picPaths);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(mAdapter);
        // Registers this view as the adapter's callback so that delPic is reached.
        mAdapter.listener = this;
    }

    public int getPicSize() {
        return picPaths == null ? 0 : picPaths.size();
    }

    public void addPic(String path) {
        picPaths.add(path);
        // The new entry sits at the last index: with one path already held, the size becomes 2 and
        // position 1 is notified.
        mAdapter.notifyItemInserted(getPicSize() - 1);
    }

    public void addPic(List<String> paths) {
        picPaths.addAll(paths);
        // A batch insert refreshes every row instead of a range.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void delPic(int pos) {
        // pos must lie between 0 and size-1, or remove(int) throws.
        picPaths.remove(pos);
        mAdapter.notifyDataSetChanged();
        // Posted sticky, so a subscriber that registers later still receives the latest event.
        EventBus.getDefault().postSticky(new FeedbackEvent());
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {

    }

    /**
     * Returns the live list, not a copy, so changes made through it skip adapter notification.
     */
    public List<String> getPicList() {
        return picPaths;
    }
}
