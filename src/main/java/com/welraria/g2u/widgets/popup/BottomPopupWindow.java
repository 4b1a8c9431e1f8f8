/*
 * Bottom-anchored, full-width sheet listing two fixed text actions, save and cancel, in a
 * RecyclerView from the shared bucket-list layout. The constructor configures appearance and size,
 * then onAfterViews builds the adapter. A tap reports the item position to the optional listener
 * and then dismisses the popup.
 */
package com.welraria.g2u.widgets.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.PopupBucketListBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.ui.adapter.SimpleTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomPopupWindow extends DataBindingPopupWindow<PopupBucketListBinding, BottomPopupWindow> {

    private OnItemClickListener mListener;

    private SimpleTextAdapter mAdapter;

    public BottomPopupWindow(Context context) {
        super(context, R.layout.popup_bucket_list);
        // The list is made full width and as tall as its items, matching the wrap-content height
        // set on the popup below.
        mBinding.rvBucketList.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        setAnimationBottom();
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.black_translucent)));
        setOutsideTouchable(true);
        override(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        onAfterViews();
    }

    /**
     * A first call creates the adapter and attaches it; any later call appends the same two
     * entries again rather than replacing them.
     */
    public void onAfterViews() {
        if (mAdapter == null) {
            mAdapter = new SimpleTextAdapter(getArrList());
            mAdapter.setOnItemClickListener((data, v, position) -> {
                // Position 0 is the save label and 1 the cancel label, in the order getArrList
                // adds them; the listener runs before dismiss.
                if (mListener != null) {
                    mListener.onItemClick(BottomPopupWindow.this, position);
                }
                dismiss();
            });
            mBinding.rvBucketList.setLayoutManager(new LinearLayoutManager(getContext()));
            mBinding.rvBucketList.setAdapter(mAdapter);
        } else {
            mAdapter.addItemAll(getArrList());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private List<String> getArrList() {
        List<String> list = new ArrayList<>();
        list.add(ResourcesHelper.getString(R.string.label_save));
        list.add(ResourcesHelper.getString(R.string.alert_cancel));
        return list;
    }

    public interface OnItemClickListener {
        void onItemClick(PopupWindow popupWindow, int position);
    }
}
