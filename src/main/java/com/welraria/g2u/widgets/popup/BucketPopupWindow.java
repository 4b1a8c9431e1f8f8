/*
 * Full-screen popup that loads media buckets asynchronously and lists them, sliding in from the
 * top. Loading starts in the constructor through LocalMediaManager, and results reach
 * bindRecyclerBucketList, which builds or extends the adapter. Tapping a bucket dismisses the
 * popup and then passes that bucket to the optional OnCheckedBucketListener.
 */
package com.welraria.g2u.widgets.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import cn.finalteam.rxgalleryfinal.bean.BucketBean;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.PopupBucketListBinding;
import com.welraria.g2u.manager.LocalMediaManager;
import com.welraria.g2u.support.subscribe.SimpleLoadingBarSubscriber;
import com.welraria.g2u.ui.adapter.MediaBucketAdapter;

import java.util.List;

public class BucketPopupWindow extends DataBindingPopupWindow<PopupBucketListBinding,BucketPopupWindow> {

    private OnCheckedBucketListener mOnCheckedBucketListener;

    private MediaBucketAdapter mBucketAdapter;

    public BucketPopupWindow(Context context){
        super(context,R.layout.popup_bucket_list);
        setAnimationTop();
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.black_translucent)));
        setOutsideTouchable(true);
        override(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        onAfterViews();
    }

    public void onAfterViews(){
        LocalMediaManager.getAllMediaBucket(getContext())
                .subscribe(new SimpleLoadingBarSubscriber<List<BucketBean>>(getContentView()) {
                    @Override
                    public void onNextResponse(List<BucketBean> list) {
                        bindRecyclerBucketList(list);
                    }
                });
    }


    public void bindRecyclerBucketList(List<BucketBean> list) {
        // The adapter is created once on the first list; later emissions are appended, so repeated
        // loads accumulate entries.
        if (mBucketAdapter == null) {
            mBucketAdapter = new MediaBucketAdapter(list);
            mBucketAdapter.setOnItemClickListener((data, v, position) -> {
                // Dismiss runs first, so the state listener sees the popup closed before the
                // checked bucket is reported.
                dismiss();
                setCheckedPosition(position);
            });
            mBinding.rvBucketList.setLayoutManager(new LinearLayoutManager(getContext()));
            mBinding.rvBucketList.setAdapter(mBucketAdapter);
        } else {
            mBucketAdapter.addItemAll(list);
        }
    }

    /**
     * Reads from mBucketAdapter, so a list must already be bound when a listener is set; without a
     * listener nothing happens.
     */
    public void setCheckedPosition(int index) {
        if (mOnCheckedBucketListener != null) {
            BucketBean bucketBean = mBucketAdapter.getItem(index);
            mOnCheckedBucketListener.onCheckedBucket(bucketBean);
        }
    }

    public void setOnCheckedBucketListener(OnCheckedBucketListener listener){
        mOnCheckedBucketListener = listener;
    }

    public interface OnCheckedBucketListener{
        void onCheckedBucket(BucketBean bucketBean);
    }

}
