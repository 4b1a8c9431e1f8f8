/*
 * Adds letter headers to the rows of CountryCodeSearchAdapter, whose row creation and binding it
 * inherits. Each item's local letter is both the header id and the header text. A new header
 * appears where the letter differs from the previous row's.
 */
package com.welraria.g2u.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.welraria.g2u.R;
import com.welraria.g2u.model.CountryCodeModel;

import java.util.List;

/**
 * Countries and their dialling codes, grouped under sticky letter headers.
 */
public class CountryCodeAdapter extends CountryCodeSearchAdapter
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public CountryCodeAdapter(List<CountryCodeModel.DataBean> data) {
        super(data);
    }

    @Override
    public long getHeaderId(int position) {
        return getItem(position).getLocalLetter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_letter_header, parent, false);
        // An empty anonymous subclass because ViewHolder is abstract. The header needs no extra
        // state.
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If the header layout has no tv_letter_header, the header is left blank instead of
        // failing.
        TextView letter = holder.itemView.findViewById(R.id.tv_letter_header);
        if (letter != null) {
            letter.setText(String.valueOf(getItem(position).getLocalLetter()));
        }
    }
}
