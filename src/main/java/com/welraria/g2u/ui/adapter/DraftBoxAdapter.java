/*
 * Binds saved card drafts into a two-column grid and tracks pinned state through a
 * CheckAdapterHelper. Each draft's stored JSON is parsed into a CardDataBean for its cover size
 * and URL. The card then gets the fixed column width and a height scaled by the cover's aspect
 * ratio. setCheckedPosition goes through the helper, whose callback writes the state into the
 * model's pin flag, and onBindViewHolder reads that flag to show or hide ivForeCover.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemDraftBoxBinding;
import com.welraria.g2u.helper.CheckAdapterHelper;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.db.DBCardEditModel;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.JsonParserUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class DraftBoxAdapter extends DataBindingRecyclerAdapter<DBCardEditModel, ItemDraftBoxBinding> implements CheckAdapterHelper.CheckAdapter<DBCardEditModel> {

    /**
     * A negative position is ignored; otherwise the checked state is stored as the model's pin
     * flag, so the next bind of that row shows it.
     */
    private CheckAdapterHelper<DBCardEditModel> mHelper = new CheckAdapterHelper<>((position, checked) -> {
        if (position >= 0) {
            getData().get(position).setPin(checked);
        }
    });

    private int mItemWidth;

    public DraftBoxAdapter(List<DBCardEditModel> data) {
        super(data);
        Context context = App.getContext();
        int screenWidth = DensityUtil.getMetricsWidth(context);
        int itemMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_u_work);
        // Column width is the screen width minus two scaled 7dp outer margins and four item
        // margins, split in two; e.g. a 1080px screen, 21px per scaled margin and a 20px item
        // margin give (1080 - 42 - 80) / 2 = 479.
        mItemWidth = (int) (1f * (screenWidth - (int) (DensityUtil.dip2px(7) * App.getBaseScale() * 2) - itemMargin * 4) / 2);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemDraftBoxBinding> holder, int position, DBCardEditModel model) {
        CardDataBean cardDataBean = convertCardData(model);
        holder.binding.ivCoverTag.setVisibility(model.isLimitUse() ? View.VISIBLE : View.GONE);
        bindDataViewHolder(cardDataBean.getWidth(), cardDataBean.getHeight(), cardDataBean.getCoverUrl(), holder.binding.cvCard, holder.binding.ivImage);
        holder.binding.ivForeCover.setVisibility(!model.isPin() ? View.GONE : View.VISIBLE);
    }

    @NonNull
    private CardDataBean convertCardData(DBCardEditModel model) {
        CardDataBean cardDataBean = null;
        try {
            cardDataBean = JsonParserUtil.parse(model.getDataJson(), CardDataBean.class, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cardDataBean == null) {
            cardDataBean = new CardDataBean();
        }
        return cardDataBean;
    }

    /**
     * 绑定数据
     */
    protected void bindDataViewHolder(int width, int height, String coverUrl, CardView cardView, ImageView imageView) {
        // The height keeps the cover's aspect ratio at the column width; e.g. a 479px column and a
        // 600x800 cover give 479 * 800 / 600 = 638 in integer math. When either size is not
        // positive, the card is square.
        int decodeHeight = width > 0 && height > 0 ? mItemWidth * height / width : mItemWidth;
        cardView.getLayoutParams().width = mItemWidth;
        cardView.getLayoutParams().height = decodeHeight;
        // The FIT_XY branch applies only when the computed height is zero or negative, e.g. a very
        // wide cover whose scaled height rounds down to 0.
        if (decodeHeight > 0) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(false);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
        }

        // The image is requested at the column width in both dimensions, whatever the card height.
        G.loadDear(coverUrl,imageView,mItemWidth,mItemWidth);
    }

    @Override
    public void setCheckedPosition(int position, boolean checked) {
        mHelper.setCheckedPosition(this, position, checked);
    }

    @Override
    public List<DBCardEditModel> getCheckedList() {
        return mHelper.getCheckedList();
    }

    public void clearCheckedList() {
        if (mHelper == null) {
            return;
        }
        mHelper.clear();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_draft_box;
    }


}
