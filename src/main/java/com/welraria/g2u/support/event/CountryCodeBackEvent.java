/*
 * Carries one country-code data entry, fixed at construction with no setter.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.model.CountryCodeModel;

public class CountryCodeBackEvent {
    private CountryCodeModel.DataBean data;

    public CountryCodeBackEvent(CountryCodeModel.DataBean data) {
        this.data = data;
    }

    public CountryCodeModel.DataBean getData() {
        return data;
    }
}
