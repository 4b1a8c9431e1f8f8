/*
 * Shows a given list of country code rows in a plain list and posts a CountryCodeBackEvent on the
 * default EventBus when one is tapped. newInstance copies the rows into the arguments,
 * initArguments reads them back into mData, and onAfterViews binds that list. reset and setAdapter
 * replace the adapter with an empty or new list, and they need the view to be bound.
 */
package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentNormalListViewBinding;
import com.welraria.g2u.model.CountryCodeModel.DataBean;
import com.welraria.g2u.support.event.CountryCodeBackEvent;
import com.welraria.g2u.ui.adapter.CountryCodeSearchAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.alnorio.adapters.AbstractRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CountryCodeSearchFragment extends DataBindingFragment<FragmentNormalListViewBinding> implements AbstractRecyclerAdapter.OnItemClickListener {

    ArrayList<DataBean> mData;
    CountryCodeSearchAdapter mAdapter;

    @Deprecated
    public CountryCodeSearchFragment() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_normal_list_view;
    }

    public static CountryCodeSearchFragment newInstance(List<DataBean> data) {
        Bundle bundle = new Bundle();
        // putParcelableArrayList needs an ArrayList, so any List is copied first.
        bundle.putParcelableArrayList("data", new ArrayList<>(data));
        CountryCodeSearchFragment fragment = new CountryCodeSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mData = bundle.getParcelableArrayList("data");
    }

    @Override
    protected void onAfterViews() {
        mBinding.rvSearchList.setLayoutManager(new LinearLayoutManager(getContext()));
        bindRecyclerViewList(mData);
    }

    private void bindRecyclerViewList(List<DataBean> data) {
        mAdapter = new CountryCodeSearchAdapter(data);
        mAdapter.setOnItemClickListener(this);
        mBinding.rvSearchList.setAdapter(mAdapter);
    }

    /**
     * Each call builds a new adapter instead of changing the current one's data.
     */
    public void reset() { bindRecyclerViewList(new ArrayList<>()); }

    public void setAdapter(List<DataBean> data) { bindRecyclerViewList(data); }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        // The cast holds only for this fragment's adapter type, so taps from other adapters are
        // ignored.
        if (adapter instanceof CountryCodeSearchAdapter) {
            DataBean dataBean = ((CountryCodeSearchAdapter)adapter).getItem(position);
            EventBus.getDefault().post(new CountryCodeBackEvent(dataBean));
        }
    }
}
