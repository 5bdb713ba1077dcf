/*
 * Screen where the user types a keyword and sees nearby places within 1000 metres of a point,
 * using Baidu PoiSearch for the list and GeoCoder reverse geocoding for province and district.
 * Each edit of the search box runs both lookups around currentLL, and tapping a row runs them
 * again around that row's location with isLoad set. When the reverse geocoding answer arrives
 * while isLoad is true, the chosen place is posted on the EventBus with code 1 and the screen
 * closes.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.servicemanagement.adapter.AddressSearchAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址搜索界面
 */
public class SearchAddressActivity extends BaseActivity {

    @Bind(R.id.cetSearch)
    ClearEditText cetSearch;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.lvSearch)
    ListView lvSearch;
    @Bind(android.R.id.empty)
    LinearLayout empty;
    @Bind(R.id.tvNoAddress)
    TextView tvNoAddress;
    /**
     * SearchCell empties this adapter before each request, and each successful POI result appends
     * to it.
     */
    private AddressSearchAdapter adatper;
    private List<PoiInfo> datas;
    /**
     * Centre for keyword searches, read from the "currentLL" extra; if it is absent, typing never
     * searches because SearchCell returns on a null location.
     */
    private LatLng currentLL;
    private String cityid;
    private String district;
    private String address;


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_address;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        currentLL = getIntent().getParcelableExtra("currentLL");
        cityid = getIntent().getStringExtra("city_id");
        address = getIntent().getStringExtra("address");

        datas = new ArrayList<>();

        adatper = new AddressSearchAdapter(this, datas, R.layout.item_location);
        lvSearch.setAdapter(adatper);
        // Both search clients are created once here and destroyed in onDestroy; SearchCell
        // attaches their listeners.
        mSearch = GeoCoder.newInstance();
        mPoiSearch = PoiSearch.newInstance();
        cetSearch.addTextChangedListener(mTextWatcher);
        initListener();
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows carry their PoiInfo as a tag under key R.string.abc_action_mode_done; a row
                // without that tag is ignored.
                Object tag = view.getTag(R.string.abc_action_mode_done);
                if (null != tag) {
                    PoiInfo poiInfo = (PoiInfo) tag;
                    // A fresh map is built for each tap, so district from an earlier selection
                    // does not carry over.
                    map = new HashMap<>();
                    map.put("cityid", cityid);
                    map.put("city", poiInfo.city);
                    // A missing location becomes an empty string here, and SearchCell returns at
                    // once for a null location, so no lookup is started for such an item.
                    map.put("location", poiInfo.location == null ? "" : poiInfo.location.toString());
                    map.put("name", poiInfo.name);
                    map.put("address", poiInfo.address);
                    // province is replaced, and district added, when the lookup started for this
                    // item returns.
                    map.put("province", province);
                    // 反地理编码取得区县后再把结果传出
                    SearchCell(poiInfo.location);
                    // The lookups answer through callbacks, so isLoad is already true when this
                    // item's reverse geocoding result comes back.
                    isLoad = true;
                }
            }
        });

    }

    /**
     * True once a row is chosen; it makes the next successful reverse geocoding answer post the
     * selection and close the screen, and each text edit resets it.
     */
    private boolean isLoad;
    Map<String, String> map;

    private void initListener() {
        tvCancel.setOnClickListener(this);
        empty.setOnClickListener(this);
    }

    /**
     * Each edit resets isLoad and searches around currentLL; an empty box makes SearchCell return,
     * leaving the list unchanged.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isLoad = false;
            SearchCell(currentLL);
        }
    };
    private String page_source;

    /**
     * Cancel and a tap on the empty view both close the screen without posting anything.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                finish();
                break;
            case android.R.id.empty:
                finish();
                break;
        }
    }

    /**
     * Both requests use the same point: reverse geocoding supplies province and district, and the
     * nearby search returns places within 1000 m whose match is the box text. Typing searches
     * around currentLL; a tapped row searches around its own location.
     */
    private void SearchCell(LatLng latLng) {
        // Nothing is cleared or requested when the box is empty or no location is known.
        if (TextUtils.isEmpty(cetSearch.getText().toString()) || latLng == null) {
            return;
        }

        adatper.clear();
        adatper.notifyDataSetChanged();
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng));
        /**按关键字检索周边**/
        mPoiSearch.searchNearby(new PoiNearbySearchOption()
                .keyword(cetSearch.getText().toString())
                .location(latLng)
                .radius(1000));

        // New listener objects are created on every call.
        mSearch.setOnGetGeoCodeResultListener(new MyGetGeoCoderResultListener());
        mPoiSearch.setOnGetPoiSearchResultListener(new MyGetPoiSearchResult());
    }

    private boolean isSearchFinished;
    private GeoCoder mSearch = null;
    private PoiSearch mPoiSearch;

    /**
     * Destroys both search clients before the base teardown; the null checks cover a destroy
     * before initViewsAndEvents ran.
     */
    @Override
    protected void onDestroy() {
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        super.onDestroy();
    }


    private class MyGetGeoCoderResultListener implements OnGetGeoCoderResultListener {

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A null or failed answer is dropped, so a selection whose reverse geocoding fails
            // leaves the screen open and posts nothing.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            // district and province are stored even when no row is chosen, so a later tap copies
            // the latest province into its map.
            district = result.getAddressDetail().district;
            province = result.getAddressDetail().province;
            if (isLoad) {
                map.put("district", district);
                map.put("province", province);
                /**将location和name传出**/
                EventBus.getDefault().post(new EventCenter<Map>(1, map));
                finish();
            }
            refreshAdapter();
        }


    }

    /**
     * Redraws the list and clears isSearchFinished; both the reverse geocoding and POI callbacks
     * call it.
     */
    private void refreshAdapter() {
        adatper.notifyDataSetChanged();
        isSearchFinished = false;
    }

    /**
     * Latest province from reverse geocoding, null until the first answer arrives.
     */
    private String province;

    private class MyGetPoiSearchResult implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult res) {
            // A null result or RESULT_NOT_FOUND shows the no-address hint and attaches the empty
            // view; other errors leave the list as it is.
            if (res != null && res.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                if (res.error == SearchResult.ERRORNO.NO_ERROR) {
                    // SearchCell cleared the adapter before requesting, so these results replace
                    // the earlier list.
                    adatper.addAll(res.getAllPoi());
                    isSearchFinished = true;
                    refreshAdapter();
                }
            } else {
                // The hint is HTML so Html.fromHtml renders its phrase underlined in red.
                String NoAddress = "您可以选择<u><font  color='#d81300' >附近小区</font></u>哦~";
                tvNoAddress.setText(Html.fromHtml(NoAddress));
                lvSearch.setEmptyView(empty);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }


}
