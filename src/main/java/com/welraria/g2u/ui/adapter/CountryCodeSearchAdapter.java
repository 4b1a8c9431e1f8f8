/*
 * Lists country dialing codes, showing the Chinese or English area name depending on the locale,
 * and the numeric code prefixed with a plus sign.
 */
package com.welraria.g2u.ui.adapter;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemCountryCodeBinding;
import com.welraria.g2u.model.CountryCodeModel;
import com.welraria.g2u.support.compat.LocaleCompat;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;
import java.util.Locale;

public class CountryCodeSearchAdapter extends DataBindingRecyclerAdapter<CountryCodeModel.DataBean, ItemCountryCodeBinding> {

    /**
     * Read once when the adapter is created. A locale change afterwards does not switch names
     * until a new adapter is made.
     */
    private boolean isChinese = LocaleCompat.isChinese();


    public CountryCodeSearchAdapter(List<CountryCodeModel.DataBean> data) {
        super(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_country_code;
    }


    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemCountryCodeBinding> holder, final int position, CountryCodeModel.DataBean country) {
        String countryName = isChinese ? country.getArea_name() : country.getArea_name_en();
        holder.binding.tvCountryName.setText(countryName);
        // The code is formatted as an integer with a leading plus, so 86 is shown as +86.
        holder.binding.tvCountryCode.setText(String.format(Locale.getDefault(), "+%d", Integer.valueOf(country.getArea_code())));
    }

}
