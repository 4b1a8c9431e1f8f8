/*
 * Shows a paged, horizontally scrolling list of the user's memory entries, fetched from the server
 * 10 at a time. Setup shares one list between the view and its adapter, then requests page 1.
 * Scrolling near the end of a loaded page requests the next page, using a map of page number to
 * request state so a page is not fetched twice and a failed page is tried again. Each response is
 * appended to the shared list. When no entries remain, or the first load fails, an empty-state
 * view is shown in the container instead. Item clicks and header clicks are passed on to a
 * listener set from outside.
 */
package com.welraria.g2u.widgets.anniversary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutHorizontalListBinding;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.MyMemoryModel;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.ui.adapter.MemoryCycleViewAdapter;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.widgets.loading.EmptyMemoryLayout;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.foretree.views.cyclerrv.DiscreteScrollView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MemoryHorizontalView extends FrameLayout implements DiscreteScrollView.OnItemChangedListener, DiscreteScrollView.ScrollStateChangeListener, AbstractRecyclerAdapter.OnItemClickListener {
    private LayoutHorizontalListBinding mBinding;
    /**
     * Same list object the adapter is built with, so appending here and calling
     * notifyDataSetChanged updates the list on screen.
     */
    private List<MyMemoryModel.MemoryEntry> mDataSet;
    private MemoryCycleViewAdapter mAdapter;

    private IMemoryHorizontalViewListener listener;

    /**
     * Position of the last clicked item, or -1 when none has been clicked; UpdateMemoryList
     * removes this position before its argument.
     */
    private int mCurrentPosition =-1;

    /**
     * Set from each response's stat; once true, onScroll stops requesting more pages.
     */
    private boolean isLastPage=false;

    public MemoryHorizontalView(@NonNull Context context) {
        this(context,null);
    }

    public MemoryHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MemoryHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MemoryHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    private void setUp() {
        mBinding= DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_horizontal_list, this, true);
        // The layout's own empty message belongs to MemoryHorizontalListView; here the container holds only createEmptyView's view.
        mBinding.rlMemoryContainer.removeAllViews();

        mBinding.tvMemoryTitle.setCompoundDrawablePadding((int) (DensityUtil.dip2px(5.5F) * App.getBaseScale()));

        mDataSet=new ArrayList<>();
        // The adapter gets mDataSet itself rather than a copy, which onShow relies on.
        mAdapter=new MemoryCycleViewAdapter(mDataSet);
        mBinding.rvList.setAdapter(mAdapter);
        mBinding.rvList.addScrollStateChangeListener(this);


        mAdapter.setOnItemClickListener(this);

        // Page 1 is requested here without an entry in map, so only pages fetched from onScroll
        // are tracked or retried.
        requestMemoryList(1);
    }

    public void UpdateMemoryList(int selectPosition){
        // A recorded click position wins over the caller's position; after removal, the empty view
        // appears if the list is now empty.
        mAdapter.removeItem(mCurrentPosition!=-1? mCurrentPosition : selectPosition);
        showMemoryEmpty();
    }

    public interface IMemoryHorizontalViewListener{
        void onActionViewAll();
        void onActionNoMemory();
        void onChoice(MyMemoryModel.MemoryEntry entry);
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View v, int position) {
        List data = adapter.getData();
        // Guards the get below when the adapter holds no data.
        if (data==null||data.size()<1){
            return;
        }
        MyMemoryModel.MemoryEntry entry= (MyMemoryModel.MemoryEntry) data.get(position);
        // With no listener the click is ignored and mCurrentPosition stays unchanged.
        if (listener==null){
            return;
        }
        listener.onChoice(entry);
        mCurrentPosition=position;
    }


    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {

    }

    public void setListener(IMemoryHorizontalViewListener listener) {
        this.listener = listener;
        // The click handlers capture the listener argument of this call, so the null checks test
        // that argument rather than the field.
        mBinding.tvViewAll.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener!=null){
                    listener.onActionViewAll();
                }
            }
        });
        // A title click is reported as onActionNoMemory, the same action as the empty view's
        // button.
        mBinding.tvMemoryTitle.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener!=null){
                    listener.onActionNoMemory();
                }
            }
        });
    }


    public void requestMemoryList(final int nextPage){
        UserManager userManager=UserManager.getInstance(getContext());

        OkGo.<MyMemoryModel>get(UrlHelper.getMemoryListUrl())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("_pageCount", 10)
                .params("_page", nextPage)
                .cacheKey(UrlHelper.getMemoryListUrl()+"?page="+nextPage+"&token="+userManager.getToken()+"&uid="+userManager.getUid())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(RxCacheCallback.create(MyMemoryModel.class,new AbstractLoadingSubscriber<MyMemoryModel>() {
                    @Override
                    public void onNextResponse(MyMemoryModel response) {
                        // Clears the page's flags before showing it; page 1 has no entry, so it
                        // skips this step.
                        if(map.containsKey(nextPage)){
                            PageInfoObject pageInfoObject= map.get(nextPage);
                            pageInfoObject.isFailed=false;
                            pageInfoObject.isRequesting=false;
                        }
                        onShow(response);
                    }

                    @Override
                    public void onResponseError(Throwable e) {
                        super.onResponseError(e);
                        // The empty view is shown before the page is marked failed; once marked
                        // failed, the next scroll near the page end retries it.
                        onShowError();
                        if(map.containsKey(nextPage)){
                            PageInfoObject pageInfoObject= map.get(nextPage);
                            pageInfoObject.isFailed=true;
                            pageInfoObject.isRequesting=false;
                        }
                    }

                    @Override
                    protected LoadingDelegate createDelegate() {
                        // No loading delegate is supplied for this request.
                        return null;
                    }
                }));
    }

    @SuppressLint("UseSparseArrays")
    Map<Integer, PageInfoObject> map=new HashMap<>();

    /**
     * Request state for one page: isRequesting blocks duplicate requests, and isFailed allows a
     * retry.
     */
    public static class PageInfoObject{
        boolean isRequesting;
        boolean isFailed;
    }


    @Override
    public void onScrollStart(@NonNull RecyclerView.ViewHolder viewHolder, int adapterPosition) {

    }

    @Override
    public void onScrollEnd(@NonNull RecyclerView.ViewHolder viewHolder, int adapterPosition) {

    }

    @Override
    public void onScroll(float scrollPosition, @NonNull RecyclerView.ViewHolder currentHolder, @NonNull RecyclerView.ViewHolder newCurrent) {
        if(isLastPage){
            return;
        }
        int adapterPosition=currentHolder.getAdapterPosition();
        // prefetch the next page of 10 once the last items of the current page are reached
        if (adapterPosition%10>=7){
            // Pages are 1-based and hold 10 items, so positions 7 to 9 ask for page 2 and
            // positions 17 to 19 ask for page 3.
            int nextPage=(adapterPosition/10)+2;
            if(map.containsKey(nextPage)){
                PageInfoObject pageInfoObject=map.get(nextPage);
                // A page already in the map is requested again only when its last request failed
                // and no request is running.
                if(!pageInfoObject.isRequesting&&pageInfoObject.isFailed){
                    pageInfoObject.isRequesting=true;
                    requestMemoryList(nextPage);
                }
            }else{
                PageInfoObject pageInfoObject=new PageInfoObject();
                // Marked as requesting before the call, so later scroll events in the 7 to 9 range
                // do not send a second request.
                pageInfoObject.isRequesting=true;
                map.put(nextPage,pageInfoObject);
                requestMemoryList(nextPage);
            }


        }
    }

    private void onShow(MyMemoryModel value) {
        MyMemoryModel.MemoryEntryList dMemoryEntryList=value.getData();
        // Read before the null check, so a response with no list can still end paging.
        isLastPage=dMemoryEntryList.getStat().getIs_last();
        List<MyMemoryModel.MemoryEntry> dataSet=dMemoryEntryList.getList();
        if (dataSet==null){

            showMemoryEmpty();

            return;
        }
        // Appends rather than replaces, so pages appear in the order their responses arrive.
        mDataSet.addAll(dataSet);

        mAdapter.notifyDataSetChanged();

        showMemoryEmpty();
    }


    private void onShowError() {
        // Once any entries are shown, a failed page keeps them on screen and adds no empty view.
        if(mDataSet.size()>0){
            return;
        }
        createEmptyView();
    }

    private void createEmptyView() {
        // Builds the empty-state layout in the container; its button reports onActionNoMemory,
        // like a title click.
        LoadingBar.make(mBinding.rlMemoryContainer, EmptyMemoryLayout.createMatch(getContext(), "你还没有存放进回忆的贺卡哦...", "现在去逛逛", new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener!=null){
                    listener.onActionNoMemory();
                }
            }
        })).show();
    }


    private void showMemoryEmpty(){
        // Checks the adapter's data, which is mDataSet, so it sees both appended pages and removed
        // items.
        if( mAdapter.getData().size()<1){
            createEmptyView();
        }
    }

}
