/*
 * Shows anniversaries as swipeable rows, with an edit button and a delete action that a swipe
 * reveals. Each row's entry is looked up by friend id in a map the caller supplies. Swipe state is
 * kept by one manager in single mode, so only one row stays open at a time, and every swipe
 * interface method is forwarded to it. Clicks go to an optional listener with the entry and the
 * position captured at bind time. removeItem clears the row's swipe state before the parent
 * removes the data.
 */
package com.welraria.g2u.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.model.AddAnniversaryModel;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.widgets.anniversary.AnniversaryType;

import java.util.List;
import java.util.Map;

public class AnniversaryManagementAdapter extends AddAnniversaryAdapter
          implements SwipeItemMangerInterface, SwipeAdapterInterface {
  /**
   * Keyed by friend id. Every friend id in the list is expected to have an entry here, because
   * binding reads the entry directly.
   */
  private Map<String, AnniversaryDayEntry>    mSourceData;
  private OnAnniversaryActionListener mOnAnniversaryActionListener;
  protected        SwipeItemMangerImpl           mItemManger;

  public interface OnAnniversaryActionListener {
    void onClickAnniversaryEdit(AnniversaryDayEntry anniversaryDayEntry, int position);

    void onClickAnniversaryDelete(AnniversaryDayEntry anniversaryDayEntry, int position);
  }

  public AnniversaryManagementAdapter(Map<String, AnniversaryDayEntry> sourceData,
                                      List<AddAnniversaryModel.AnniversaryData> data) {
    super(data, false, null);
    mSourceData = sourceData;
    // The recycler manager tracks open rows by adapter position and finds each row's SwipeLayout
    // through getSwipeLayoutResourceId.
    mItemManger = new SwipeItemRecyclerMangerImpl(this);
    mItemManger.setMode(Attributes.Mode.Single);
  }

  @Override public AddAnniversaryAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    super.onCreateViewHolder(parent, viewType);
    View view = LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.item_anniversary_management, parent, false);
    return new Holder(view);
  }

  @Override public void onBindViewHolder(AddAnniversaryAdapter.Holder holder, int position,
                                         AddAnniversaryModel.AnniversaryData friendsData) {
    super.onBindViewHolder(holder, position, friendsData);
    AnniversaryDayEntry item = mSourceData.get(friendsData.getFriend_id());
    // Entries whose source type matches the star name, ignoring case, get no action button. All
    // others show an unchecked button labelled edit. Both branches set visibility because holders
    // are recycled and may carry the other state.
    if (EditProfileActivity.SourceType.star.name().equalsIgnoreCase(item.getSourceType())) {
      holder.btnAnniversaryAction.setVisibility(View.GONE);
    }else{
      holder.btnAnniversaryAction.setVisibility(View.VISIBLE);
      holder.btnAnniversaryAction.setChecked(false);
      holder.btnAnniversaryAction.setText(ResourcesHelper.getString(R.string.edit));
    }

    // The listener field is read at click time, so a listener set after binding still receives the
    // click.
    holder.btnAnniversaryAction.setOnClickListener(v -> {
      if (mOnAnniversaryActionListener != null) {
        mOnAnniversaryActionListener.onClickAnniversaryEdit(item, position);
      }
    });

    // Only the nested holder type has the date and delete views. The drawable for the entry's type
    // is given bounds of its intrinsic size, which setCompoundDrawables needs in order to draw it
    // at the start of the date text.
    if (holder instanceof Holder) {
      Drawable drawable =
                holder.itemView.getResources().getDrawable(AnniversaryType.TagType.getRessouceID(item.getType()));
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      Holder subHolder = (Holder) holder;
      subHolder.tv_anniversary_date.setCompoundDrawables(drawable, null, null, null);
      subHolder.tv_anniversary_bg_delete.setOnClickListener(v -> {
        if (mOnAnniversaryActionListener != null) {
          mOnAnniversaryActionListener.onClickAnniversaryDelete(item, position);
        }
      });
    }
  }

  /**
   * The row's layout is dropped from the shown set and all rows are closed before the data is
   * removed, so no open state carries over to the rows that shift into this position.
   */
  public void removeItem(RecyclerView.ViewHolder viewHolder, int position){
    if(viewHolder instanceof Holder){
      Holder holder = (Holder) viewHolder;
      mItemManger.removeShownLayouts(holder.sl_anniversary);
    }
    mItemManger.closeAllItems();
    super.removeItem(position);
  }

  public void setOnAnniversaryActionListener(
            OnAnniversaryActionListener onAnniversaryActionListener) {
    mOnAnniversaryActionListener = onAnniversaryActionListener;
  }

  @Override public void openItem(int postion) {
    mItemManger.openItem(postion);
  }

  @Override public void closeItem(int position) {
    mItemManger.closeItem(position);
  }

  @Override public void closeAllExcept(SwipeLayout layout) {
    mItemManger.closeAllExcept(layout);
  }

  @Override public void closeAllItems() {
    mItemManger.closeAllItems();
  }

  @Override public List<Integer> getOpenItems() {
    return mItemManger.getOpenItems();
  }

  @Override public List<SwipeLayout> getOpenLayouts() {
    return mItemManger.getOpenLayouts();
  }

  @Override public void removeShownLayouts(SwipeLayout layout) {
    mItemManger.removeShownLayouts(layout);
  }

  @Override public boolean isOpen(int position) {
    return mItemManger.isOpen(position);
  }

  @Override public Attributes.Mode getMode() {
    return mItemManger.getMode();
  }

  @Override public void setMode(Attributes.Mode mode) {
    mItemManger.setMode(mode);
  }

  /**
   * Every row uses the same SwipeLayout id, whatever its position.
   */
  @Override public int getSwipeLayoutResourceId(int position) {
    return R.id.sl_anniversary;
  }

  /**
   * Its fields are filled by AnniversaryManagementAdapter$Holder_ViewBinding, after the parent
   * holder's fields.
   */
  static class Holder extends AddAnniversaryAdapter.Holder {
    @BindView(R.id.tv_anniversary_date) TextView tv_anniversary_date;
    @BindView(R.id.sl_anniversary) SwipeLayout sl_anniversary;
    @BindView(R.id.tv_anniversary_bg_delete) TextView tv_anniversary_bg_delete;

    public Holder(View itemView) {
      super(itemView);
    }

  }

}
