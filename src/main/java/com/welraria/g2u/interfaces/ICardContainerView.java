/*
 * Contract for a view that plays a list of card models over a timeline measured in milliseconds. A
 * caller sizes and fills it with initView, controls playback with prepare, seekTo, stop and the
 * loop methods, and passes host lifecycle events through onResume, onPause and onDestory. It hears
 * about playback start through an IPlayListener.
 */
package com.welraria.g2u.interfaces;

import com.welraria.g2u.model.card.CardObjectModel;

import java.util.List;

public interface ICardContainerView {

	void setTotalDurationMS(int durationMS);

	void setCurProgress(int progress);

	int getCurProgress();

	int getTotalDurationMS();

	int getCardWidth();

	void setCardWidth(int width);

	int getCardHeight();

	void setCardHeight(int height);

	void seekTo(int progress);

	void stop();

	void onDestory();

	void setPreview(boolean preview);

	boolean isPreview();

	void initView(List<CardObjectModel> cardModels, int cardWidth, int cardHeight);

	void setiPlayListener(IPlayListener iPlayListener);

	void prepare_btn_click();

	void stop_btn_click();

	void removeAllMessages();

	void onResume();

	void onPause();

	void prepare();

	void setLoopPlay(boolean loop);

	void loop_play_btn_click();

	void loopPlay();

	void checkAndLoopPlay();

	void hideAllAddMaterialImageView(boolean hidden);

	void checkAddMaterialImageViewAndLoopPlay();

	boolean hasShowAddMaterialImageView();

	void textTipAnim();

}
