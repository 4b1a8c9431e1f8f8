/*
 * Base RecyclerView adapter that holds a caller-supplied list and wraps every list change with a
 * full refresh. Subclasses create holders through onCreateHolder, and each holder binds itself by
 * position through onBindViewHolder. The adapter works on the list it was given, so the caller and
 * the adapter see the same changes. The click listener is only stored here; subclasses read it
 * back through getOnItemClickListener.
 */
package com.welraria.g2u.ui.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * The list may be null, but getItemCount calls size() on it and would then throw a
     * NullPointerException.
     */
    private List<T> list = null;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Activity activity,List<T> items){
        mActivity = activity;
        list = items;
    }

    public List<T> getCards(){
        return list;
    }

    /**
     * Swaps in the new list reference and redraws every row, since no item-level change is
     * reported.
     */
    public void setCards(List<T> cards){
        list = cards;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    public abstract RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType);

    /**
     * The holder binds itself from its position; subclasses can override this to bind differently.
     */
    public void onBindItemView(RecyclerViewHolder holder,int position){
        holder.onBindViewHolder(position);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindItemView(holder,position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void removeAll(){
        if(getCards() != null){
            // Removing the list's own contents from itself empties it in place, so the caller's
            // list is cleared too.
            getCards().removeAll(getCards());
            notifyDataSetChanged();
        }
    }

    public void addAll(List<T> items){
        if(getCards() != null){
            getCards().addAll(items);
            notifyDataSetChanged();
        }
    }

    public void removeItem(T item){
        if(getCards() != null){
            getCards().remove(item);
            notifyDataSetChanged();
        }
    }

    public void remove(int pos){
        // Positions at or past the item count are ignored, so a stale index past the end does
        // nothing.
        if(getCards() != null && pos < getItemCount()){
            getCards().remove(pos);
            notifyDataSetChanged();
        }
    }

    public Activity getActivity(){
        return mActivity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener(){
        return onItemClickListener;
    }

    /**
     * Its type parameter is separate from the adapter's T, so a listener's model type is not
     * checked against the adapter's items.
     */
    public interface OnItemClickListener<T>{
        void onItemClick(View view, T model, int position);
    }

    public interface TypeItem {}
}
