package com.welraria.g2u.model.template;

public class InviteTemplateButtonBean {
}
