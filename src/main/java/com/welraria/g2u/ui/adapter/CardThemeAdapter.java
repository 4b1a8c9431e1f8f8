/*
 * Keeps one checked theme in a list of theme entities. Binding shows the theme name and sets a
 * check icon as the background of checked items. setCheckedPosition moves the check from the old
 * position to the new one and refreshes just those two rows.
 */
package com.welraria.g2u.ui.adapter;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemCardThemeBinding;
import com.welraria.g2u.ui.adapter.entity.CardThemeEntity;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

@Deprecated
public class CardThemeAdapter extends DataBindingRecyclerAdapter<CardThemeEntity,ItemCardThemeBinding> {
    /**
     * -1 means no item has been checked yet. Otherwise it is the index of the entity most recently
     * set checked.
     */
    private int mCheckedPosition = -1;

    public CardThemeAdapter(List<CardThemeEntity> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemCardThemeBinding> holder, int position, CardThemeEntity item) {
        holder.binding.cbCardTheme.setBackgroundResource(item.isChecked() ? R.drawable.icon_72_edit_photo_ok :0);
        holder.binding.tvCardThemeName.setText(item.getText());
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_card_theme;
    }


    /**
     * Selecting the current position again returns early. Otherwise the previous item is unchecked
     * and refreshed before the new one is checked, so at most one entity set through this method
     * stays checked. position must be a valid index into the data.
     */
    public void setCheckedPosition(int position){
        if (mCheckedPosition == position) {
            return;
        }

        if(mCheckedPosition >= 0 ){
            getData().get(mCheckedPosition).setChecked(false);
            notifyItemChanged(mCheckedPosition);
        }

        mCheckedPosition = position;
        getData().get(mCheckedPosition).setChecked(true);
        notifyItemChanged(mCheckedPosition);
    }

    public int getCheckedPosition(){
        return mCheckedPosition;
    }
}
