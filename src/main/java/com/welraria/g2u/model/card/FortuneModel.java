package com.welraria.g2u.model.card;

import com.welraria.g2u.model.BaseModel;

import java.util.List;

/**
 * Fortune texts for a card's fortune blocks; data holds one entry per query, in query order.
 */
public class FortuneModel extends BaseModel<List<FortuneModel.FortuneBean>> {

    public static class FortuneBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
