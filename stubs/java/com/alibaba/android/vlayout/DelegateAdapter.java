// Stands in for vlayout's DelegateAdapter: joins section adapters one after another in a single RecyclerView, each laid out by its LayoutHelper.
package com.alibaba.android.vlayout;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private static class Section {
        final Adapter adapter;
        final LayoutHelper helper;
        final RecyclerView.AdapterDataObserver observer;

        Section(Adapter adapter, LayoutHelper helper, RecyclerView.AdapterDataObserver observer) {
            this.adapter = adapter;
            this.helper = helper;
            this.observer = observer;
        }
    }

    private final VirtualLayoutManager mLayoutManager;
    private final List<Section> mSections = new ArrayList<>();
    /** Global view type i stands for (section adapter, its own view type) at index i. */
    private final List<Object[]> mTypes = new ArrayList<>();
    /**
     * Section padding becomes item offsets in this stub; in vlayout each LayoutHelper places its
     * own padding while laying out its range.
     */
    private final RecyclerView.ItemDecoration mPaddingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int index = sectionIndexOf(position);
            if (index < 0) {
                return;
            }
            Section section = mSections.get(index);
            LayoutHelper helper = section.helper;
            int local = position - offsetOf(index);
            int lanes = helper.getLanes();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int span = 0;
            if (lanes > 1 && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                span = ((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex();
            }
            outRect.left = span == 0 ? helper.mPaddingLeft : 0;
            outRect.right = lanes == 1 || span == lanes - 1 ? helper.mPaddingRight : 0;
            outRect.top = local < lanes ? helper.mPaddingTop : 0;
            outRect.bottom = local >= section.adapter.getItemCount() - lanes ? helper.mPaddingBottom : 0;
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * The second argument is ignored in this stub, so view types are always remapped per adapter;
     * in vlayout it decides whether the sub-adapters' own view types are used as they are.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this(layoutManager);
    }

    public void setAdapters(List<Adapter> adapters) {
        clearSections();
        addAdapters(adapters);
    }

    public void addAdapters(List<Adapter> adapters) {
        for (Adapter adapter : adapters) {
            addSection(adapter);
        }
        updateSpanCount();
        notifyDataSetChanged();
    }

    public void addAdapter(Adapter adapter) {
        addSection(adapter);
        updateSpanCount();
        notifyDataSetChanged();
    }

    public void removeAdapter(Adapter adapter) {
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.get(i).adapter == adapter) {
                adapter.unregisterAdapterDataObserver(mSections.remove(i).observer);
                break;
            }
        }
        updateSpanCount();
        notifyDataSetChanged();
    }

    public void clear() {
        clearSections();
        notifyDataSetChanged();
    }

    public int getAdaptersCount() {
        return mSections.size();
    }

    private void clearSections() {
        for (Section section : mSections) {
            section.adapter.unregisterAdapterDataObserver(section.observer);
        }
        mSections.clear();
        mTypes.clear();
    }

    @SuppressWarnings("unchecked")
    private void addSection(final Adapter adapter) {
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            private int offset() {
                for (int i = 0; i < mSections.size(); i++) {
                    if (mSections.get(i).adapter == adapter) {
                        return offsetOf(i);
                    }
                }
                return 0;
            }

            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(offset() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(offset() + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(offset() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(offset() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        mSections.add(new Section(adapter, adapter.onCreateLayoutHelper(), observer));
    }

    private void updateSpanCount() {
        int lanes = 1;
        for (Section section : mSections) {
            lanes = Math.max(lanes, section.helper.getLanes());
        }
        // The manager here is a single staggered grid, so the widest section's lane count becomes
        // the span count for the whole list; in vlayout each LayoutHelper lays out its own range
        // under one linear manager.
        if (mLayoutManager.getSpanCount() != lanes) {
            mLayoutManager.setSpanCount(lanes);
        }
    }

    private int offsetOf(int sectionIndex) {
        int offset = 0;
        for (int i = 0; i < sectionIndex; i++) {
            offset += mSections.get(i).adapter.getItemCount();
        }
        return offset;
    }

    private int sectionIndexOf(int position) {
        if (position < 0) {
            return -1;
        }
        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            int count = mSections.get(i).adapter.getItemCount();
            if (position < offset + count) {
                return i;
            }
            offset += count;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return offsetOf(mSections.size());
    }

    @Override
    public int getItemViewType(int position) {
        int index = sectionIndexOf(position);
        Adapter adapter = mSections.get(index).adapter;
        int innerType = adapter.getItemViewType(position - offsetOf(index));
        for (int i = 0; i < mTypes.size(); i++) {
            Object[] type = mTypes.get(i);
            if (type[0] == adapter && (Integer) type[1] == innerType) {
                return i;
            }
        }
        mTypes.add(new Object[]{adapter, innerType});
        return mTypes.size() - 1;
    }

    private Section sectionOfType(int viewType) {
        Object adapter = mTypes.get(viewType)[0];
        for (Section section : mSections) {
            if (section.adapter == adapter) {
                return section;
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] type = mTypes.get(viewType);
        Section section = sectionOfType(viewType);
        RecyclerView.ViewHolder holder = ((Adapter) type[0]).onCreateViewHolder(parent, (Integer) type[1]);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        StaggeredGridLayoutManager.LayoutParams slp;
        if (lp == null) {
            slp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            slp = new StaggeredGridLayoutManager.LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            slp = new StaggeredGridLayoutManager.LayoutParams(lp);
        }
        int lanes = section == null ? 1 : section.helper.getLanes();
        // A section with fewer lanes than the grid cannot share its columns, so its items take the
        // full width instead of the narrower grid that vlayout would give them.
        slp.setFullSpan(lanes == 1 || lanes < mLayoutManager.getSpanCount());
        holder.itemView.setLayoutParams(slp);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = sectionIndexOf(position);
        mSections.get(index).adapter.onBindViewHolder(holder, position - offsetOf(index));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Section section = sectionOfType(holder.getItemViewType());
        if (section != null) {
            section.adapter.onViewRecycled(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Section section = sectionOfType(holder.getItemViewType());
        if (section != null) {
            section.adapter.onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Section section = sectionOfType(holder.getItemViewType());
        if (section != null) {
            section.adapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(mPaddingDecoration);
        recyclerView.addItemDecoration(mPaddingDecoration);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(mPaddingDecoration);
    }
}
