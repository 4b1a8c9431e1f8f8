package com.welraria.g2u.ui.adapter.entity;

import com.welraria.g2u.model.card.CardObjectModel;

import lombok.Getter;
import lombok.Setter;

/**
 * A text button in the editor's text panel: the card text it stands for, its kind (textType, the
 * model's text extend) and whether that text is already on the card (pin).
 */
@Getter
@Setter
public class CardTextButtonEntity {
    private CardObjectModel model;
    private String title;
    private int textType;
    private boolean pin;
}
