/*
 * Bundles an invite template, a map of string key-value replacements and an
 * InviteTemplateInfoBean.
 */
package com.welraria.g2u.model.template;

import java.util.Map;

public class InviteTemplateWrapperData {
    //需要替换的 KeyValue
    private Map<String, String> replaceValue;

    /**
     * Its accessors are named getaInfo and setaInfo, with a lowercase letter after get and set,
     * and pInfo below follows the same pattern.
     */
    private InviteTemplateInfoBean aInfo;

    // 邀请模板
    private InviteTemplateData pInfo;

    public Map<String, String> getReplaceValue() {
        return replaceValue;
    }

    public void setReplaceValue(Map<String, String> replaceValue) {
        this.replaceValue = replaceValue;
    }

    public InviteTemplateInfoBean getaInfo() {
        return aInfo;
    }

    public void setaInfo(InviteTemplateInfoBean aInfo) {
        this.aInfo = aInfo;
    }

    public InviteTemplateData getpInfo() {
        return pInfo;
    }

    public void setpInfo(InviteTemplateData pInfo) {
        this.pInfo = pInfo;
    }
}
