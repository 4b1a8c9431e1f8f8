/*
 * Implements the position and column-span parts of the advert callback for AdvertModel by reading
 * and writing the model's pos and columns values, and leaves any other callback methods to
 * subclasses.
 */
package com.welraria.g2u.support.callback;

import com.welraria.g2u.helper.AdvertProcessHelper;
import com.welraria.g2u.model.AdvertModel;

public abstract  class SimpleAdvertModelCallback implements AdvertProcessHelper.AdvertCallback<AdvertModel> {

    @Override
    public int getPosition(AdvertModel advertModel) {
        return advertModel.getPos();
    }

    @Override
    public void setPosition(AdvertModel advertModel, int currentPos) {
        advertModel.setPos(currentPos);
    }

    @Override
    public int getColspan(AdvertModel advertModel) {
        return advertModel.getColumns();
    }
}
