/*
 * Wraps a mutable CardClickObject that bundles the edit view, the text view and the card model
 * involved in a click, plus a flag for showing the text panel. The event holds only a reference to
 * that object. Setter calls made after the event is created are therefore seen by every holder of
 * the object.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.widgets.autoText.AutoTextView;
import com.welraria.g2u.widgets.editcard.BaseEditView;

public class CardClickMessageEvent {

    /**
     * Stored as passed in; nothing stops it from being null.
     */
    private CardClickObject cardClickObject;

    public CardClickMessageEvent(CardClickObject cardClickObject) {
        this.cardClickObject = cardClickObject;
    }

    public CardClickObject getCardClickObject() {
        return cardClickObject;
    }

    /*卡片点击对象封装-用于判断卡片中显示在容器中的文字属于哪个文本框，从而对该文字做修改*/
    public static class CardClickObject {
        /**
         * These three fields are package-private, so code in this package can read or replace them
         * without the setters.
         */
        BaseEditView baseEditView;
        AutoTextView autoTextView;
        CardObjectModel cardObjectModel;
        /**
         * Stays false until setShowTextPanel(true) is called.
         */
        private boolean isShowTextPanel;

        public boolean isShowTextPanel() {
            return isShowTextPanel;
        }

        public void setShowTextPanel(boolean showTextPanel) {
            isShowTextPanel = showTextPanel;
        }

        public BaseEditView getBaseEditView() {
            return baseEditView;
        }

        public void setBaseEditView(BaseEditView baseEditView) {
            this.baseEditView = baseEditView;
        }

        public AutoTextView getAutoTextView() {
            return autoTextView;
        }

        public void setAutoTextView(AutoTextView autoTextView) {
            this.autoTextView = autoTextView;
        }

        public CardObjectModel getCardObjectModel() {
            return cardObjectModel;
        }

        public void setCardObjectModel(CardObjectModel cardObjectModel) {
            this.cardObjectModel = cardObjectModel;
        }
    }
}
