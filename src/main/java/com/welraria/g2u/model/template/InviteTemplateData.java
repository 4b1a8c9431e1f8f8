/*
 * Describes an invite page template made of a title, five button fields and a list of content
 * blocks, each held in a plain field with a getter and setter. A field stays null until it is set,
 * and the class adds no defaults or checks.
 */
package com.welraria.g2u.model.template;

import java.util.List;

public class InviteTemplateData {
	 //标题
    private String title;
    /**
     * button, button2 and button3 share the InviteTemplateButtonBean type but are separate fields,
     * so adding another button needs its own field and accessor pair.
     */
    private InviteTemplateButtonBean button;
    private InviteTemplateButtonBean button2;
    private InviteTemplateButtonBean button3;
    //分享按钮
    private InviteTemplateButtonBean shareButton;
    private InviteTemplateButtonBean floatButton;
    /**
     * Blocks stay in the order the list holds them, because nothing here sorts or filters them.
     */
    private List<InviteTemplateContentBean> content;

    public InviteTemplateButtonBean getButton3() {
        return button3;
    }

    public void setButton3(InviteTemplateButtonBean button3) {
        this.button3 = button3;
    }

    public InviteTemplateButtonBean getButton2() {
        return button2;
    }

    public void setButton2(InviteTemplateButtonBean button2) {
        this.button2 = button2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public InviteTemplateButtonBean getShareButton() {
        return shareButton;
    }

    public void setShareButton(InviteTemplateButtonBean shareButton) {
        this.shareButton = shareButton;
    }

    public InviteTemplateButtonBean getButton() {
        return button;
    }

    public void setButton(InviteTemplateButtonBean button) {
        this.button = button;
    }

    public InviteTemplateButtonBean getFloatButton() {
        return floatButton;
    }

    public void setFloatButton(InviteTemplateButtonBean floatButton) {
        this.floatButton = floatButton;
    }

    public List<InviteTemplateContentBean> getContent() {
        return content;
    }

    public void setContent(List<InviteTemplateContentBean> content) {
        this.content = content;
    }
}
