/*
 * Backs a ListView of map POI search results, where each row shows the place title and an address
 * built from city, district and snippet. Rows are recycled through a Holder stored as the view
 * tag, so views are looked up only once per row. A null list is treated as empty.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.welraria.g2u.R;

import java.util.List;

public class SearchLocationAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports 0 rows and getView binds nothing.
     */
    private List<PoiItem> mListTips;   // 我们自定义的对象列表
    private Context mContext;

    public SearchLocationAdapter(Context context, List<PoiItem> listTips) {
        mContext = context;
        mListTips = listTips;
    }

    @Override
    public int getCount() {    // 适配器中数据集中数据的个数
        return null != mListTips ? mListTips.size() : 0;
    }

    @Override
    public Object getItem(int position) {    // 获取数据集中与指定索引对应的数据项
        // Returns null only when the list is null; an index out of range still throws from
        // List.get.
        return null != mListTips ? mListTips.get(position) : null;
    }

    @Override
    public long getItemId(int position) {    // 获取指定行对应的ID
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A new row inflates the layout and caches its two text views in the tag. A recycled row
        // reads them back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_location, null);
            holder.mName = (TextView) convertView.findViewById(R.id.name);
            holder.mAddress = (TextView) convertView.findViewById(R.id.adress);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // With no list, the row is returned without setting any text.
        if (mListTips == null) {
            return convertView;
        }
        PoiItem poiItem = mListTips.get(position);
        // A null entry skips the text update for this row.
        if (poiItem != null) {
            String name = poiItem.getTitle();
            holder.mName.setText(name);
            // The address is city name + district name + snippet, joined with no separator.
            String address = poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
            holder.mAddress.setText(address);
        }

        return convertView;
    }

    /**
     * Caches the row's two text views so recycled rows skip findViewById.
     */
    class Holder {
        TextView mName;
        TextView mAddress;
    }


}
