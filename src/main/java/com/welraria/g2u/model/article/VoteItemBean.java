/*
 * Wraps one vote entry that can be a sticker, a card or a user work: type names the kind, and the
 * matching bean holds the data. Public accessors pass three lambdas, one per kind, to getField or
 * setField, which run only the lambda for the kind that matches. Mismatched or absent data does
 * not throw; getters return null, and the int getters turn that into 0.
 */
package com.welraria.g2u.model.article;

import android.text.TextUtils;

import com.welraria.g2u.helper.DomainHelper;
import com.welraria.g2u.model.CardColorBean;

import java.util.List;

public class VoteItemBean {
    /**
     * Compared with equalsIgnoreCase, so a type of "Sticker" or "CARD" also matches.
     */
    public static final String PAGE_LIST_TYPE_STICKER = "sticker";
    public static final String PAGE_LIST_TYPE_CARD = "card";
    public static final String PAGE_LIST_TYPE_UWORK = "uwork";
    private String type;
    private UserWorkVoteBean uwork;
    private StickerVoteBean sticker;
    private CardVoteBean card;

    public VoteItemBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserWorkVoteBean getUwork() {
        return uwork;
    }

    public void setUwork(UserWorkVoteBean uwork) {
        this.uwork = uwork;
    }

    public StickerVoteBean getSticker() {
        return sticker;
    }

    public void setSticker(StickerVoteBean sticker) {
        this.sticker = sticker;
    }

    public CardVoteBean getCard() {
        return card;
    }

    public void setCard(CardVoteBean card) {
        this.card = card;
    }

    private interface ConvertGet<T, Type> {
        Type convert(T v);
    }

    private interface ConvertSet<T> {
        void convert(T v);
    }

    /**
     * Checks sticker, then card, then user work, and the first match wins. A kind matches only if
     * its bean is also non-null, so type "card" with a null card returns null. An exception inside
     * a lambda is printed and also yields null.
     */
    protected <Type> Type getField(ConvertGet<StickerVoteBean, Type> stickerCall, ConvertGet<CardVoteBean, Type> cardCall, ConvertGet<UserWorkVoteBean, Type> userWorkCall) {
        try {
            if (isSticker()) {
                return stickerCall.convert(sticker);
            } else if (isCard()) {
                return cardCall.convert(card);
            } else if (isUserWork()) {
                return userWorkCall.convert(uwork);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Uses the same dispatch as getField; when no kind matches, nothing is written.
     */
    protected void setField(ConvertSet<StickerVoteBean> stickerCall, ConvertSet<CardVoteBean> cardCall, ConvertSet<UserWorkVoteBean> userWorkCall) {
        try {
            if (isSticker()) {
                stickerCall.convert(sticker);
            } else if (isCard()) {
                cardCall.convert(card);
            } else if (isUserWork()) {
                userWorkCall.convert(uwork);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isSticker() {
        return PAGE_LIST_TYPE_STICKER.equalsIgnoreCase(type) && sticker != null;
    }

    public boolean isCard() {
        return PAGE_LIST_TYPE_CARD.equalsIgnoreCase(type) && card != null;
    }

    public boolean isUserWork() {
        return PAGE_LIST_TYPE_UWORK.equalsIgnoreCase(type) && uwork != null;
    }

    public void setVoteNum(int vote_num) {
        setField(bean -> bean.setVote_num(vote_num), bean -> bean.setVote_num(vote_num), bean -> bean.setVote_num(vote_num));
    }

    /**
     * The Integer is unboxed here through toInt, outside getField's try. An item that matches no
     * kind therefore gives 0. The same applies to the other int getters.
     */
    public int getVoteNum() {
        return toInt(getField(bean -> bean.getVote_num(), bean -> bean.getVote_num(), bean -> bean.getVote_num()));
    }

    private static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    public int getSourceId() {
        // Each kind keeps its id in a different field: sticker_id, card_id or share_id.
        return toInt(getField(bean -> bean.getSticker_id(), bean -> bean.getCard_id(), bean -> bean.getShare_id()));
    }

    public int getWidth() {
        return toInt(getField(bean -> bean.getWidth(), bean -> bean.getWidth(), bean -> bean.getWidth()));
    }

    public int getHeight() {
        return toInt(getField(bean -> bean.getHeight(), bean -> bean.getHeight(), bean -> bean.getHeight()));
    }

    public String getCreatedBy() {
        // Stickers and cards give an empty string; a user work falls back to nickname when
        // created_by is null or empty.
        return getField(bean -> "", bean -> "", bean -> TextUtils.isEmpty(bean.getCreated_by()) ? bean.getNickname() : bean.getCreated_by());
    }

    public String getCoverUrl() {
        return getField(bean -> DomainHelper.parse(bean.getCover()), bean -> {
            // For a card, the primary color's cover is preferred; the card's own cover URL is used
            // only when no primary color is found.
            CardColorBean cardColorBean = getPrimaryColor(bean.getColors());
            return DomainHelper.parse(cardColorBean == null ? bean.getCoverUrl() : cardColorBean.getCover());
        }, bean -> DomainHelper.parse(bean.getCover_url()));
    }

    public int getAccountId() {
        // Stickers and cards give -1, not 0. A user work uses account_id when it is positive, else
        // user_id: account_id 0 with user_id 42 gives 42.
        return toInt(getField(bean -> -1, bean -> -1, bean -> bean.getAccount_id() > 0 ? bean.getAccount_id() : bean.getUser_id()));
    }

    public String getColorKey() {
        return getField(bean -> "", bean -> {
            CardColorBean cardColorBean = getPrimaryColor(bean.getColors());
            // Cards again prefer the primary color, here its key.
            return cardColorBean == null ? bean.getColorKey() : cardColorBean.getKey();
        }, bean -> bean.getColor_key());
    }

    /**
     * Returns the first entry whose is_primary is "1" and whose key is non-empty, or null for a
     * null list or no match. With entries ("0","a"), ("1",""), ("1","b") it returns the third.
     */
    public CardColorBean getPrimaryColor(List<CardColorBean> colors) {
        if (colors != null) {
            String is_primary = String.valueOf(1);
            for (CardColorBean bean : colors) {
                if (is_primary.equalsIgnoreCase(bean.getIs_primary()) && !TextUtils.isEmpty(bean.getKey())) {
                    return bean;
                }
            }
        }

        return null;
    }
}
