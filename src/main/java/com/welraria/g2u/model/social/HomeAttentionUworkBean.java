/*
 * Adds two per-item player flags to WorkSocialModel.SocialData.
 */
package com.welraria.g2u.model.social;

import com.welraria.g2u.model.WorkSocialModel;

public class HomeAttentionUworkBean extends WorkSocialModel.SocialData {
    /**
     * Fixing the version ID lets previously serialized instances still be read after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = -9011925610416530081L;
    /**
     * Starts false, while playerSetUp starts true.
     */
    private boolean enableVolume = false;
    private boolean playerSetUp = true;

    public boolean isPlayerSetUp() {
        return playerSetUp;
    }

    public void setPlayerSetUp(boolean playerSetUp) {
        this.playerSetUp = playerSetUp;
    }

    public boolean isEnableVolume() {
        return enableVolume;
    }

    public void setEnableVolume(boolean enableVolume) {
        this.enableVolume = enableVolume;
    }
}
