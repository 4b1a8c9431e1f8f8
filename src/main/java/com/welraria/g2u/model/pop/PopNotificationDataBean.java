package com.welraria.g2u.model.pop;

import java.io.Serializable;

/**
 * What to pop up on the main screen: an upgrade hint, then an ad; either may be missing.
 */
public class PopNotificationDataBean implements Serializable {

    private PopHintBean hint;
    private PopAdvertBean ad;

    public PopHintBean getHint() {
        return hint;
    }

    public PopAdvertBean getAd() {
        return ad;
    }
}
