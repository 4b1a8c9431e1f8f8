/*
 * Lets the user pick a place from two paged lists of AMap POI results and posts the choice as a
 * SelectLocationMessageEvent before closing. One list shows nearby places within a 1000-metre
 * circle around the current fix. The other shows keyword results within the fix's city and is
 * visible only while the search field has text. Each list keeps its own page counter and page
 * count. A page is requested on start, on submit or when the list footer asks for more, and the
 * search callback advances the counter and sets the footer to Idle or TheOver. If no fix is cached
 * at startup, the activity registers as a LocationManager callback, and the first successful fix
 * loads the nearby list.
 */
package com.welraria.g2u.ui.activity.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.LocationManager;
import com.welraria.g2u.support.event.SelectLocationMessageEvent;
import com.welraria.g2u.ui.adapter.SearchLocationAdapter;
import com.welraria.g2u.ui.base.BaseActivity;
import com.welraria.g2u.utils.InputMethodManagerUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.T;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.listView.LoadingFooter;
import com.welraria.g2u.widgets.listView.PageFooterListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchLocationActivity extends BaseActivity implements AdapterView.OnItemClickListener
        , TextWatcher, LocationManager.OnLocationCallback, AbsListView.OnScrollListener {
    private static final String TAG = SearchLocationActivity.class.getSimpleName();


    @BindView(R.id.root_ll)
    LinearLayout root_ll;
    @BindView(R.id.location_list_pflv)
    PageFooterListView location_list_pflv;
    private SearchLocationAdapter mLocationAdapter;
    private List<PoiItem> mLocationList;
    /**
     * The next page to request and the page count reported by the last successful response. Both
     * start at 1, so the first guard check passes (1 > 1 is false). For example, if the first
     * response reports 3 pages, the counter moves 2, 3, 4, and at 4 > 3 the footer turns TheOver.
     */
    int mLocationPage = 1;
    int mLocationNum = 1;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_location_list_pflv)
    PageFooterListView search_location_list_pflv;
    private SearchLocationAdapter mSearchLocationAdapter;
    private List<PoiItem> mSearchLocationList;
    /**
     * The same paging pair for the keyword list. It is reset to 1/1 whenever a new query is
     * submitted.
     */
    int mSearchLocationPage = 1;
    int mSearchLocationNum = 1;
    /**
     * The last submitted query. Load-next uses it rather than the live field text, so editing the
     * text without submitting does not change which query is paged.
     */
    private String mSearchQuery;

    @BindView(R.id.text_clear_iv)
    ImageView text_clear_iv;

    /**
     * A null activity is ignored. Otherwise the activity is started with a slide-in-from-right
     * transition, which onBackPressed reverses.
     */
    public static void toActivity(Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent(activity, SearchLocationActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_away_from_right_in, R.anim.activity_away_from_left_out);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_search_location);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Each adapter is built around the list it displays. Later addAll/clear calls on these
        // lists, followed by notifyDataSetChanged, are what update the screen.
        mLocationList = new ArrayList<>();
        mLocationAdapter = new SearchLocationAdapter(this.getApplicationContext(), mLocationList);

        mSearchLocationList = new ArrayList<>();
        mSearchLocationAdapter = new SearchLocationAdapter(this.getApplicationContext(), mSearchLocationList);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void initView() {
        location_list_pflv.setOnItemClickListener(this);
        location_list_pflv.setAdapter(mLocationAdapter);
        location_list_pflv.setOnPageScrollListener(this);

        search_location_list_pflv.setOnItemClickListener(this);
        search_location_list_pflv.setAdapter(mSearchLocationAdapter);
        search_location_list_pflv.setOnPageScrollListener(this);
        // Fetching more keyword results needs both a cached fix and a previously submitted valid
        // query. If either is missing, the request is silently skipped.
        search_location_list_pflv.setLoadNextListener(() -> {
            AMapLocation aMapLocation = LocationManager.getInstance(getActivity()).getAMapLocation();
            if (aMapLocation != null && TextUtil.isValidate(mSearchQuery)) {
                searchLocationRequestList(mSearchQuery, aMapLocation);
            }
        });

        search_et.addTextChangedListener(this);
        search_et.setOnEditorActionListener((v, actionId, event) -> {
            // Handles both the IME send action and a hardware Enter key. The event is null for IME
            // actions, which is why it is null-checked.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String query = VdsAgent.trackEditTextSilent(search_et).toString();
                if (TextUtil.isValidate(query)) {
                    AMapLocation aMapLocation = LocationManager.getInstance(getActivity()).getAMapLocation();
                    // With no cached fix, the submit does nothing, but the action is still
                    // consumed below.
                    if (aMapLocation != null) {
                        // Paging is reset and the old results are cleared before the new query.
                        // Without this, results from the previous query would mix with the new
                        // ones, and a finished earlier query (page > count) would block the new
                        // search at the guard.
                        mSearchLocationPage = 1;
                        mSearchLocationNum = 1;

                        mSearchLocationList.clear();
                        mSearchLocationAdapter.notifyDataSetChanged();

                        search_location_list_pflv.setFooterState(LoadingFooter.State.Loading);
                        mSearchQuery = query;
                        searchLocationRequestList(query, aMapLocation);
                    }
                } else {
                    T.showToastShort(getActivity(), ResourcesHelper.getString(R.string.message_location_empty));
                }
                // Returning true consumes any send/Enter action, whether or not a search started.
                return true;
            }
            return false;
        });
        // The footer shows Loading before the first nearby request. If no fix arrives, nothing
        // later changes this state.
        location_list_pflv.setFooterState(LoadingFooter.State.Loading);
        location_list_pflv.setLoadNextListener(() -> {
            AMapLocation aMapLocation = LocationManager.getInstance(getActivity()).getAMapLocation();
            if (aMapLocation != null) {
                locationRequestList(aMapLocation);
            }
        });

        // Uses the cached fix if there is one. Otherwise it subscribes and starts locating, and
        // onLocationSuccess makes the first request.
        AMapLocation aMapLocation = LocationManager.getInstance(getActivity()).getAMapLocation();
        if (aMapLocation != null) {
            locationRequestList(aMapLocation);
        } else {
            LocationManager.getInstance(getActivity()).addCallback(this);
            LocationManager.getInstance(getActivity()).startLocation();
        }
    }

    /**
     * Requests the current page of nearby POIs. It does nothing but mark the list finished once
     * the page counter has passed the known page count. The query has an empty keyword and type,
     * 30 items per page, and a 1000-metre circle around the fix.
     */
    protected void locationRequestList(final AMapLocation aMapLocation) {
        LogUtil.d(TAG, "locationRequestList => mLocationPage:" + mLocationPage + ", mLocationNum:" + mLocationNum);
        if (mLocationPage > mLocationNum) {
            location_list_pflv.setFooterState(LoadingFooter.State.TheOver);
            return;
        }
        LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        PoiSearch.Query query = new PoiSearch.Query("", "");
        query.setPageSize(30);
        query.setPageNum(mLocationPage);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 1000, false));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Only result code 1000 takes the success path. Any other code marks the list
                // finished and shows the code in a toast, so paging stops after the first failure.
                if (rCode == 1000) {
                    mLocationNum = poiResult.getPageCount();
                    // The page counter advances only here, inside the asynchronous callback, so
                    // the next load-next asks for the following page.
                    mLocationPage++;
                    LogUtil.d(TAG, "locationRequestList ==> onPoiSearched => mLocationPage:" + mLocationPage + ", mLocationNum:" + mLocationNum);
                    mLocationList.addAll(poiResult.getPois());
                    mLocationAdapter.notifyDataSetChanged();
                    if (mLocationPage > mLocationNum) {
                        location_list_pflv.setFooterState(LoadingFooter.State.TheOver);
                    } else {
                        location_list_pflv.setFooterState(LoadingFooter.State.Idle);
                    }
                } else {
                    location_list_pflv.setFooterState(LoadingFooter.State.TheOver);
                    T.showToastShort(getActivity(), "errorCode:" + rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    /**
     * Requests the current page of keyword results. The query is restricted to the fix's city code
     * and has no distance bound, and it follows the same guard and callback rules as the nearby
     * list.
     */
    protected void searchLocationRequestList(String query, AMapLocation aMapLocation) {
        LogUtil.d(TAG, "searchLocationRequestList => mSearchLocationPage:" + mSearchLocationPage + ", mSearchLocationNum:" + mSearchLocationNum);
        if (mSearchLocationPage > mSearchLocationNum) {
            search_location_list_pflv.setFooterState(LoadingFooter.State.TheOver);
            return;
        }
        PoiSearch.Query poiQuery = new PoiSearch.Query(query, "", aMapLocation.getCityCode());
        poiQuery.setPageSize(30);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(mSearchLocationPage);
        PoiSearch poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                if (rCode == 1000) {
                    mSearchLocationNum = poiResult.getPageCount();
                    mSearchLocationPage++;
                    LogUtil.d(TAG, "searchLocationRequestList ==> onPoiSearched => mSearchLocationPage:" + mSearchLocationPage + ", mSearchLocationNum:" + mSearchLocationNum);
                    mSearchLocationList.addAll(poiResult.getPois());
                    mSearchLocationAdapter.notifyDataSetChanged();
                    if (mSearchLocationPage > mSearchLocationNum) {
                        search_location_list_pflv.setFooterState(LoadingFooter.State.TheOver);
                    } else {
                        search_location_list_pflv.setFooterState(LoadingFooter.State.Idle);
                    }
                } else {
                    search_location_list_pflv.setFooterState(LoadingFooter.State.TheOver);
                    T.showToastShort(getActivity(), "errorCode:" + rCode);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    @OnTouch(R.id.search_et)
    boolean search_et_touch(View view, MotionEvent motionEvent) {
        search_et.setSelection(VdsAgent.trackEditTextSilent(search_et).length());
        search_et.setCursorVisible(true);
        search_et.requestFocus();
        return false;
    }

    @OnClick(R.id.back_iv)
    void back_iv_click() {
        onBackPressed();
    }

    @OnClick(R.id.text_clear_iv)
    void text_clear_iv_click() {
        // Clearing the text fires onTextChanged with length 0, which hides and empties the keyword
        // list.
        VdsAgent.trackEditTextSilent(search_et).clear();
    }

    @Override
    public void onBackPressed() {
        LocationManager.getInstance(getActivity()).removeCallback(this);
        InputMethodManagerUtil.hideSoftInput(getActivity());
        finish();
        overridePendingTransition(R.anim.activity_away_from_left_in, R.anim.activity_away_from_right_out);
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (mLocationList != null) {
            PoiItem poiItem = (PoiItem) parent.getItemAtPosition(position);
            EventBus.getDefault().post(new SelectLocationMessageEvent(poiItem.getTitle(), poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet()));
            LogUtil.d(TAG, "返回POI 的行政区划代码 getAdCode() => " + poiItem.getAdCode()
                            + "\n返回POI 的行政区划名称 getAdName() => " + poiItem.getAdName()
                            + "\n返回POI的所在商圈 getBusinessArea() => " + poiItem.getBusinessArea()
                            + "\n返回POI的城市编码 getCityCode() => " + poiItem.getCityCode()
                            + "\n返回POI的城市名称 getCityName() => " + poiItem.getCityName()
                            + "\n返回逆地理编码查询时POI坐标点相对于地理坐标点的方向 getDirection() => " + poiItem.getDirection()
                            + "\n获取 POI 距离中心点的距离 getDistance() => " + poiItem.getDistance()
                            + "\n返回POI的电子邮件地址 getEmail() => " + poiItem.getEmail()
                            + "\n返回POI的停车场类型 getParkingType() => " + poiItem.getParkingType()
                            + "\n返回 POI 的id，即其唯一标识 getPoiId() => " + poiItem.getPoiId()
                            + "\n返回POI的邮编 getPostcode() => " + poiItem.getPostcode()
                            + "\n返回 POI 的省/自治区/直辖市/特别行政区编码 getProvinceCode() => " + poiItem.getProvinceCode()
                            + "\n返回POI的省/自治区/直辖市/特别行政区名称 getProvinceName() => " + poiItem.getProvinceName()
                            + "\n返回POI的地址 getSnippet() => " + poiItem.getSnippet()
                            + "\n返回POI的电话号码 getTel() => " + poiItem.getTel()
                            + "\n返回POI的名称 getTitle() => " + poiItem.getTitle()
                            + "\n返回兴趣点类型编码 getTypeCode() => " + poiItem.getTypeCode()
                            + "\n返回POI 的类型描述 getTypeDes() => " + poiItem.getTypeDes()
                            + "\n返回POI的网址 getWebsite() => " + poiItem.getWebsite()
                            + "\n返回是否支持室内地图 isIndoorMap() => " + poiItem.isIndoorMap()
            );
            onBackPressed();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field hides the clear button and the keyword list and discards its results. Any
        // text shows both again.
        if (s.length() == 0) {
            text_clear_iv.setVisibility(View.GONE);
            search_location_list_pflv.setVisibility(View.GONE);
            if (mSearchLocationAdapter != null && mSearchLocationList != null) {
                mSearchLocationList.clear();
                mSearchLocationAdapter.notifyDataSetChanged();
            }
        } else {
            text_clear_iv.setVisibility(View.VISIBLE);
            search_location_list_pflv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onLocationSuccess(AMapLocation aMapLocation) {
        if (aMapLocation != null)
            locationRequestList(aMapLocation);
    }

    @Override
    public void onLocationFailed(AMapLocation aMapLocation) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                InputMethodManagerUtil.hideSoftInput(getActivity());
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
