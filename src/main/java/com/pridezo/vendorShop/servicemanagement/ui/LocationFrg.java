/*
 * Shows places around a given map point in a list under a sticky parallax header taken from the
 * host activity. setLocation takes a LatLng, creates the Baidu reverse geocoder and POI search on
 * first use, starts a reverse geocode and a 1000-metre nearby search for the keyword 小区, and
 * registers listeners for both. The reverse-geocode result records the district and puts one entry
 * for the point itself into the list, and the nearby result adds the POIs it found. Both results
 * pass through isOpenCity, which checks them against the city list saved in preferences. List
 * updates are posted through refreshAdapter to a Handler bound to the thread that created the
 * fragment.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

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
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.orders.view.core.StikkyHeaderBuilder;
import com.pridezo.vendorShop.orders.view.core.animator.AnimatorBuilder;
import com.pridezo.vendorShop.orders.view.core.animator.HeaderStikkyAnimator;
import com.pridezo.vendorShop.servicemanagement.adapter.LocationAdapter;
import com.pridezo.vendorShop.servicemanagement.bean.CityBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LocationFrg extends Fragment {
    private List<PoiInfo> datas;
    private LocationAdapter adatper;
    /**
     * Created on the first setLocation call, reused by later calls, and destroyed in onDestroy.
     */
    private GeoCoder mSearch = null;
    /**
     * Set to true when a nearby result is accepted and back to false once the posted adapter
     * update runs.
     */
    private boolean isSearchFinished;
    private PoiSearch mPoiSearch;
    ListView ls;
    private Handler refreshHandler = new Handler();
    private PoiInfo lastInfo;
    /**
     * Filled by the reverse-geocode result and read by the nearby-search filter. If the nearby
     * result arrives first, the district is still empty and isOpenCity skips the district check.
     */
    private String district = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_location, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        ls = (ListView) view.findViewById(R.id.bmap_listview);
        // The header view is looked up in the host activity's layout, so getActivity must be
        // non-null here and its layout must contain R.id.header.
        StikkyHeaderBuilder.stickTo(ls)
                .setHeader(getActivity().findViewById(R.id.header))
                .minHeightHeaderDim(R.dimen.min_height_header)
                .animator(new ParallaxStikkyAnimator())
                .build();
        datas = new ArrayList<>();
        adatper = new LocationAdapter(getActivity(), datas, R.layout.item_location);
        ls.setAdapter(adatper);
        ls.setOnItemClickListener(itemClickListener);
    }

    //根据传入的中心点进行逆地址解析和周边检索
    public void setLocation(LatLng currentLL) {
        // 初始化搜索模块，注册搜索事件监听
        if (mSearch == null)
            mSearch = GeoCoder.newInstance();
        if (mPoiSearch == null)
            mPoiSearch = PoiSearch.newInstance();
        // Each call reuses the same search objects, starts both searches, then registers fresh
        // listener instances for them.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(currentLL));
        mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("小区").location(currentLL).radius(1000));
        //逆地址
        mSearch.setOnGetGeoCodeResultListener(new MyGetGeoCoderResultListener());
        mPoiSearch.setOnGetPoiSearchResultListener(new MyGetPoiSearchResult());
    }

    private class MyGetPoiSearchResult implements OnGetPoiSearchResultListener {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A result is used only when it is non-null, is not RESULT_NOT_FOUND, has a POI list
            // and reports NO_ERROR. The city of the first POI then decides whether the whole list
            // is accepted.
            if (poiResult != null && poiResult.error != SearchResult.ERRORNO.RESULT_NOT_FOUND && poiResult.getAllPoi() != null) {
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {

                    if (isOpenCity(poiResult.getAllPoi().get(0).city, district)) {
                        poiInfos.clear();
                        poiInfos = poiResult.getAllPoi();

                        if (poiInfos != null && datas != null) {
                            // refreshAdapter adds without clearing, so when the reverse-geocode
                            // entry arrived first, the nearby POIs are appended after it.
                            refreshAdapter(poiInfos);
                        }
                        isSearchFinished = true;
                    }
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }

    private class MyGetGeoCoderResultListener implements OnGetGeoCoderResultListener {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getPoiList() != null) {
                // The district is stored before the city check so that the nearby-search filter
                // can also match on district.
                district = result.getAddressDetail().district;
                if (isOpenCity(result.getAddressDetail().city, district))
                    if (datas != null) {
                        // Clearing the adapter first makes the point entry the first row; its name
                        // comes from the first POI in the reverse-geocode result.
                        adatper.clear();
                        lastInfo = new PoiInfo();
                        lastInfo.address = result.getAddress();
                        lastInfo.location = result.getLocation();
                        lastInfo.name = result.getPoiList().get(0).name;
                        poiInfos.clear();
                        poiInfos.add(lastInfo);
                        refreshAdapter(poiInfos);
                    }
            }
        }
    }

    List<PoiInfo> poiInfos = new ArrayList<>();
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rows carry their PoiInfo as a tag under the abc_action_mode_done key, and rows
            // without that tag are ignored.
            Object tag = view.getTag(R.string.abc_action_mode_done);
            if (tag == null)
                return;
            PoiInfo info = (PoiInfo) tag;
        }
    };
    private void refreshAdapter(final List<PoiInfo> list) {
        // The list is copied before posting, so a later clear or reassignment of poiInfos does not
        // change what gets added.
        final List<PoiInfo> items = new ArrayList<>(list);
        refreshHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adatper != null) {
                    adatper.addAll(items);
                    isSearchFinished = false;
                }
            }
        });
    }

    public boolean isOpenCity(String city, String district) {
        String cityInfo = Sphelper.getInstance().getString("cityBean");
        List<CityBean> listCityInfo = null;
        // The saved city list is parsed only when it is non-empty and not the literal empty JSON
        // array; otherwise no city counts as open and the method returns false.
        if (!TextUtils.isEmpty(cityInfo) && !cityInfo.equals("[]"))
            listCityInfo = JsonUtils.object(cityInfo, new TypeToken<List<CityBean>>() {
            }.getType());
        boolean isContains = false;
        String name;
        if (listCityInfo != null && listCityInfo.size() > 0)
            for (int i = 0; i < listCityInfo.size(); i++) {
                name = listCityInfo.get(i).getCityName();
                // Matching is by substring in either direction. For example, a saved name "AB"
                // matches the city "ABC" because "ABC" contains "AB". A non-empty district is
                // tried the same way.
                if (name.contains(city) || city.contains(name) || (!TextUtils.isEmpty(district) && (district.contains(name) || name.contains(district)))) {
                    isContains = true;
                    break;
                }
            }
        return isContains;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending adapter posts are removed first so they do not run after destruction, and then
        // both SDK searchers are released.
        refreshHandler.removeCallbacksAndMessages(null);
        if (mSearch != null)
            mSearch.destroy();
        if (mPoiSearch != null)
            mPoiSearch.destroy();
    }

    private class ParallaxStikkyAnimator extends HeaderStikkyAnimator {

        @Override
        public AnimatorBuilder getAnimatorBuilder() {
            View mHeader_image = getHeader().findViewById(R.id.bmapView);
            View ivHeader = getHeader().findViewById(R.id.ivLocal);
            // Parallax is applied to both the map view and the location icon only when the header
            // contains both; otherwise the base class's animator builder is used.
            return mHeader_image != null && ivHeader != null ? AnimatorBuilder.create().applyVerticalParallax(mHeader_image)
                    .applyVerticalParallax(ivHeader) : super.getAnimatorBuilder();
        }

    }
}
