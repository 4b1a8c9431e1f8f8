/*
 * Shows a list of text-type buttons, each an icon and a title that switch to a confirmed style
 * when the entity is pinned. Holders are inflated from one layout and sized once, in the
 * constructor. Each bind picks the icon from the entity's text type and its pin flag. Tapping an
 * item posts an event on the default EventBus that carries the model's text extension and a new
 * CardObjectModel built from the model. selectPosition pins an entity by model ID and redraws the
 * list.
 */
package com.welraria.g2u.ui.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.event.CardTextButtonClickMessageEvent;
import com.welraria.g2u.ui.adapter.entity.CardTextButtonEntity;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.utils.DensityUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardTextButtonListAdapter extends BaseRecyclerAdapter<CardTextButtonEntity> {

    public CardTextButtonListAdapter(Activity activity, List<CardTextButtonEntity> cardTextButtonEntities) {
        super(activity, cardTextButtonEntities);
    }

    @Override
    public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TextButtonViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.layout_card_text_button, parent, false));
    }

    /**
     * Pins only the first entity whose model ID equals id, and other entities keep their current
     * pin state. The whole list is redrawn because the loop does not track the item's adapter
     * position. With no match nothing changes and no redraw happens.
     */
    public void selectPosition(int id) {
        for (CardTextButtonEntity item : this.getCards()) {
            if (item.getModel().getID() == id) {
                item.setPin(true);
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    public class TextButtonViewHolder extends RecyclerViewHolder {
        @BindView(R.id.icon_iv)
        ImageView    icon_iv;
        @BindView(R.id.title_tv)
        TextView     title_tv;
        CardTextButtonEntity cardTextButtonEntity;

        TextButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each size is the dip value passed through DensityUtil, multiplied by the app base
            // scale and truncated to int, so every holder gets the same dimensions.
            int leftMargin = (int) (DensityUtil.dip2px(13) * App.getBaseScale());
            int imageSize = (int) (DensityUtil.dip2px(53) * App.getBaseScale());
            // The item is as wide as the icon plus the margin on each side. For example, if the
            // scaled icon is 106px and the margin 26px, the item is 106 + 2 × 26 = 158px wide.
            itemView.getLayoutParams().width = imageSize + leftMargin * 2;
            icon_iv.getLayoutParams().width = imageSize;
            icon_iv.getLayoutParams().height = imageSize;
            title_tv.setPadding(0, (int) (DensityUtil.dip2px(4) * App.getBaseScale()), 0, 0);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onBindViewHolder(int position) {
            cardTextButtonEntity = getCards().get(position);

            // Types 4 and 5 share the time icon, and 6 and 7 share the address icon. Each case
            // picks the "_confirm" drawable when the entity is pinned. A type outside 1 to 10
            // leaves iconId at 0.
            int iconId = 0;
            switch (cardTextButtonEntity.getTextType()) {
                case 1:
                    iconId = cardTextButtonEntity.isPin() ? R.drawable.icon_editor_text_to_who_confirm : R.drawable.icon_editor_text_to_who;
                    break;
                case 2:
                    iconId = cardTextButtonEntity.isPin() ? R.drawable.icon_editor_text_signature_confirm : R.drawable.icon_editor_text_signature;
                    break;
                case 3:
                    iconId = cardTextButtonEntity.isPin() ? R.drawable.icon_editor_text_greetings_confirm : R.drawable.icon_editor_text_greetings;
                    break;
                case 4:
                case 5:
                    iconId = cardTextButtonEntity.isPin() ? R.drawable.icon_editor_text_time_confirm : R.drawable.icon_editor_text_time;
                    break;
                case 6:
                case 7:
                    iconId = cardTextButtonEntity.isPin() ? R.drawable.icon_editor_text_address_confirm : R.drawable.icon_editor_text_address;
                    break;
                case 8:
                    iconId = cardTextButtonEntity.isPin() ? R.drawable.icon_editor_text_weather_confirm : R.drawable.icon_editor_text_weather;
                    break;
                case 9:
                    iconId = cardTextButtonEntity.isPin() ? R.drawable.icon_editor_text_topic_confirm : R.drawable.icon_editor_text_topic;
                    break;
                case 10:
                    iconId = cardTextButtonEntity.isPin() ? R.drawable.icon_editor_text_add_word_confirm : R.drawable.icon_editor_text_add_word;
                    break;
            }
            // The icon resource is decoded into a new bitmap and wrapped in a new BitmapDrawable
            // on every bind.
            icon_iv.setImageDrawable(new BitmapDrawable(getActivity().getResources(), BitmapFactory.decodeResource(getActivity().getResources(), iconId)));

            title_tv.setText(cardTextButtonEntity.getTitle());
            // Pinned entries use the main black colour and others the plain text colour. The
            // single-argument getColor used here is deprecated, which is why the warning is
            // suppressed.
            int textColor = cardTextButtonEntity.isPin() ? R.color.colorMainBlack : R.color.colorText;
            title_tv.setTextColor(getActivity().getResources().getColor(textColor));
            // The listener reads the holder's field at tap time, not at bind time, so a recycled
            // holder reports whichever entity it was bound to last.
            itemView.setOnClickListener(v -> {
                CardTextButtonClickMessageEvent event = new CardTextButtonClickMessageEvent(cardTextButtonEntity.getModel().getTextExtend(),
                        new CardObjectModel(cardTextButtonEntity.getModel()));
                EventBus.getDefault().post(event);
            });
        }
    }
}
