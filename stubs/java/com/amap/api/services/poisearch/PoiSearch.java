// Stands in for AMap's PoiSearch (plain maps stand-in, no place service): the one place is the fix's named place in g2u.location, found when its name holds the keyword.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public static final int CODE_SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String category) {
            this(keyword, category, "");
        }

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public String getQueryString() {
            return keyword;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        if (target == null) return;
        ArrayList<PoiItem> pois = new ArrayList<>();
        String[] parts = System.getProperty(AMapLocationClient.PROPERTY, "").split(",", -1);
        // No place service is asked: the one hit is the place named in field 7 of the
        // comma-separated property, kept only on page 1 when that name contains the keyword, and
        // bound, category, city and page size are ignored.
        if (parts.length > 7 && !parts[7].trim().isEmpty() && parts[7].contains(query.keyword) && query.pageNum == 1) {
            PoiItem place = new PoiItem("1", new LatLonPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())),
                    parts[7].trim(), parts[5].trim() + parts[6].trim());
            place.setCityName(parts[3].trim());
            place.setAdName(parts[4].trim());
            pois.add(place);
        }
        // The page count here equals the hit count, 0 or 1.
        new Handler(Looper.getMainLooper()).post(() -> target.onPoiSearched(new PoiResult(pois, pois.size()), CODE_SUCCESS));
    }
}
