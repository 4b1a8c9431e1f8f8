/*
 * Reads state back from the card editor's views. It rebuilds the card model from the editable
 * children of a CardContainerView, and checks that every editable child is finished before sharing
 * is allowed. It also stores a media view width and height for later reads. No state is shared
 * with the containers, and each call walks their current children.
 */
package com.welraria.g2u.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.widgets.editcard.BaseEditView;
import com.welraria.g2u.widgets.editors.CardContainerView;
import com.welraria.g2u.widgets.editors.CardGestureView;
import com.welraria.g2u.widgets.editors.MusicChildEditPanelView;
import com.welraria.g2u.widgets.editors.NavContainerView;
import com.welraria.g2u.widgets.editors.NavSubMusicContainerView;
import com.welraria.g2u.widgets.editors.NavSubStickerContainerView;
import com.welraria.g2u.widgets.editors.NavSubTextContainerView;
import com.welraria.g2u.widgets.editors.NavSubVoiceContainerView;
import com.welraria.g2u.widgets.editors.TextStyleContainerView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FaceEditViewHelper {

    /**
     * Set only through setLayoutParams; both read 0 until it is called.
     */
    private int mMediaViewWidth, mMediaViewHeight;

    /**
     * Returns the container's own model object after overwriting its list, so the caller and the
     * container see the same updated instance. A null model is returned unchanged and no children
     * are read.
     */
    public CardInfoModel getCardInfoModel(CardContainerView cardContainerView) {
        CardInfoModel cardInfoModel = cardContainerView.getEditCardInfoModel();
        if (cardInfoModel != null) {
            List<CardObjectModel> cardObjectModelList = new ArrayList<>();
            // Children are read in index order, so the list follows the container's child order;
            // children that are not BaseEditView are skipped.
            for (int i = 0, count = cardContainerView.getChildCount(); i < count; i++) {
                View view = cardContainerView.getChildAt(i);
                if (view != null && view instanceof BaseEditView) {
                    cardObjectModelList.add(((BaseEditView) view).getFinalCardObjectModel());
                }
            }
            cardInfoModel.setListArray(cardObjectModelList);
        }
        return cardInfoModel;
    }

    public int getMediaViewWidth() {
        return mMediaViewWidth;
    }

    public int getMediaViewHeight() {
        return mMediaViewHeight;
    }

    /**
     * Only records the numbers; no view's layout parameters are changed here.
     */
    public void setLayoutParams(int width, int height) {
        mMediaViewWidth = width;
        mMediaViewHeight = height;
    }

    /**
     * Stops at the first editable child that is not done; a container with no BaseEditView
     * children counts as ready and returns true.
     */
    public boolean checkShareEnable(CardContainerView cardContainerView) {
        for (int i = 0, count = cardContainerView.getChildCount(); i < count; i++) {
            View view = cardContainerView.getChildAt(i);
            if (view != null && view instanceof BaseEditView) {
                if (!((BaseEditView) view).isDone()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void initView(Context context,
                         CardContainerView cardContainerView,
                         NavContainerView navContainerView,
                         RelativeLayout textBottomLayout,
                         CardContainerView textContainerView,
                         CardGestureView cardGestureView,
                         GifImageView cardGifImageView,
                         ImageView cardStaticImageView,
                         ImageView mIvHead,
                         ImageView mIvEdit,
                         TextView cardTitleTextView,
                         TextView cardSubTitleTextView,
                         RelativeLayout uploadLayout,
                         TextView countView,
                         TextStyleContainerView tabLayout,
                         View dividerView,
                         NavSubTextContainerView navSubTextContainerView,
                         NavSubStickerContainerView navSubStickerContainerView,
                         MusicChildEditPanelView musicChildEditPanelView,
                         NavSubMusicContainerView navSubMusicContainerView,
                         NavSubVoiceContainerView navSubVoiceContainerView,
                         TextView recordTimeTextView,
                         TextView recordTipTextView,
                         int screenWidth,
                         int contentHeight
    ) {
    }
}
