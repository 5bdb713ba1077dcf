/*
 * Shows a map centred on the device or the passed-in position and lists the address and nearby
 * residential compounds around its centre, so the user can pick one. Location fixes reach
 * handleLocationData, which places the my-location marker, centres the map and calls isFirstLoad.
 * Later camera moves reach onMapStatusChangeFinish, which starts the same two searches. Both
 * searches write into the shared adapter and set a finished flag. isOpenCity calls refreshAdapter
 * when the city matches the order's city or a stored open city, and refreshAdapter only redraws
 * once both flags are set. Choosing a row posts the selection as an event with code 1 and closes
 * the screen.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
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
import com.pridezo.vendorShop.common.utils.CityUtil;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.ServiceUtil;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.orders.view.core.StikkyHeaderBuilder;
import com.pridezo.vendorShop.orders.view.core.animator.AnimatorBuilder;
import com.pridezo.vendorShop.orders.view.core.animator.HeaderStikkyAnimator;
import com.pridezo.vendorShop.servicemanagement.adapter.LocationAdapter;
import com.pridezo.vendorShop.servicemanagement.bean.CityBean;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址查询
 */
public class SelectAddressActivity extends BaseActivity {

    @Bind(R.id.tvCity)
    TextView tvCity;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.imgAddressLower)
    ImageView imgAddressLower;
    @Bind(R.id.tvBack)
    TextView tvBack;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.tvAddressSearch)
    TextView tvAddressSearch;
    @Bind(R.id.llAddressSearch)
    LinearLayout llAddressSearch;
    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.ivLocal)
    ImageView ivLocal;
    @Bind(R.id.ivPosition)
    ImageView ivPosition;
    @Bind(R.id.lvAddress)
    ListView lvAddress;
    @Bind(R.id.activity_location)
    LinearLayout activityLocation;
    @Bind(R.id.header)
    FrameLayout header;
    @Bind(R.id.layout_container)
    FrameLayout layoutContainer;
    @Bind(R.id.reMap)
    RelativeLayout reMap;

    // 纬度
    private Double latitude = 0.0;
    // 经度
    private Double longitude = 0.0;
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * Backing list handed to the adapter; item clicks read it by position.
     */
    private List<PoiInfo> datas;
    private LocationAdapter adatper;
    /**
     * Coordinate the searches last ran for; it is also passed to the search screen.
     */
    private LatLng currentLL;
    private LatLng originalLL;
    /**
     * Camera update back to the located point at zoom 15; it is set only when ivPosition is shown,
     * and the locate button animates to it.
     */
    private MapStatusUpdate myselfU;
    private String address;
    private String cityName;
    private LocationFrg locationFrg;
    private List<Fragment> list_fragment;
    private String loctionCity;
    private String cityId;
    /**
     * Tracks the GPS setup prompt: while it equals ServiceUtil.EMPTY_REQUEST the prompt may be
     * shown. It is set to YET_REQUEST before prompting, so repeated fixes do not prompt again.
     */
    private int requestCode;
    private String isCustomerOrder;//用来判断当前页面是否属于下单流程

    /**
     * Reads the launch extras. cityName must be present because initData calls replace on it, and
     * getDouble yields 0.0 when a coordinate is missing.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        cityName = (String) extras.get("cityName");
        cityId = extras.getString("cityId");
        latitude = extras.getDouble("latitude");
        longitude = extras.getDouble("longitude");
        isCustomerOrder=extras.getString("isCustomerOrder");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_address;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initData();
        // Attaches the header to lvAddress, so the map area in the header scrolls with parallax as
        // the list moves.
        StikkyHeaderBuilder.stickTo(lvAddress)
                .setHeader(R.id.header, header)
                .minHeightHeaderDim(R.dimen.min_height_header)
                .animator(new ParallaxStikkyAnimator())
                .build();
        initListener();


    }

    /**
     * Builds the adapter, searchers and map before setOnclick and showMapWithLocationClient. Those
     * two register listeners on mSearch, mPoiSearch and mBaiduMap and start the location callbacks
     * that use them.
     */
    private void initData() {
        checkLocationPermission();
        datas = new ArrayList<>();
        // Strips the 市 suffix for display only; cityName keeps the full name that later city
        // matching uses.
        String city = cityName.replace("市", "");
        tvCity.setText(city);
        // In the ordering flow the city is fixed, so the city picker arrow is hidden and the label
        // is made unclickable.
        if("1".equals(isCustomerOrder)){
            imgAddressLower.setVisibility(View.GONE);
            tvCity.setClickable(false);
            tvCity.setFocusable(false);
        }else{
            imgAddressLower.setVisibility(View.VISIBLE);
            tvCity.setClickable(true);
            tvCity.setFocusable(true);
            tvCity.setOnClickListener(this);
        }
        datas = new ArrayList<>();
        adatper = new LocationAdapter(this, datas, R.layout.item_location);
        lvAddress.setAdapter(adatper);
        // Created here because setOnclick, called below, sets this searcher's result listener.
        mSearch = GeoCoder.newInstance();
        locationFrg = new LocationFrg();
        list_fragment = new ArrayList<>();
        list_fragment.add(locationFrg);
        MyLocationConfiguration.LocationMode mCurrentMode;
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
        mBaiduMap.setMapStatus(msu);
        mPoiSearch = PoiSearch.newInstance();
        bmapView.setLongClickable(true);
        bmapView.showZoomControls(false);
        // Shows the my-location marker in normal mode with direction enabled (the true flag) and
        // the default icon (null).
        mBaiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(mCurrentMode, true, null));
        // With no stored city id, the back control is hidden.
        if (TextUtils.isEmpty(Sphelper.getInstance().getString("city_id"))) {
            tvBack.setVisibility(View.GONE);
        }
        setOnclick();
        showMapWithLocationClient();
    }

    private void initListener() {
        llAddressSearch.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        ivPosition.setOnClickListener(this);
    }

    boolean isFirstLoad = true;
    // 是否发起定位请求
    private boolean isLocation;

    /**
     * Receives fixes from the location client and hands each one to handleLocationData on the main
     * thread, since that method changes views and the map.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Observable.just wraps the fix that has already arrived, and observeOn moves the
            // handler onto the main thread.
            Observable.just(location)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BDLocation>() {
                        @Override
                        public void accept(@NonNull BDLocation eLocation) throws Exception {
                            handleLocationData(eLocation);
                        }
                    });
        }

        public void onConnectHotSpotMessage(String message, int state) {

        }

    }

    /**
     * 申请定位权限
     */
    private void checkLocationPermission() {
        // requestEach emits one result per permission, so refusing both fine and coarse location
        // shows the toast twice.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (!permission.granted) {
                    showToast("2131296338会根据定位加载您附近的小区，您可以在“系统设置”中允许2131296338使用定位服务。");
                }
            }
        });

    }


    /***
     * 设置地图触摸、地图状态、列表点击及检索结果的监听
     */
    private void setOnclick() {
        // Any touch re-arms changeState, so a camera move the user starts triggers a new search
        // when it finishes.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                changeState = true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new MyMapStatusChangeListener());
        lvAddress.setOnItemClickListener(new MyItemClickListener());
        mSearch.setOnGetGeoCodeResultListener(new MyGetGeoCoderResultListener());
        mPoiSearch.setOnGetPoiSearchResultListener(new MyGetPoiSearchResult());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAddressSearch:
                // Opens the search screen with the current centre and address; cityName and
                // city_no are forwarded straight from this screen's own launch intent.
                Intent intent = new Intent(this, SearchAddressActivity.class);
                intent.putExtra("currentLL", currentLL);
                intent.putExtra("address", address);
                intent.putExtra("cityName", getIntent().getStringExtra("cityName"));
                intent.putExtra("city_no", getIntent().getStringExtra("city_no"));
                intent.putExtra("city_id", cityId);
                startActivity(intent);
                break;
            case R.id.ivPosition:
                // Re-arms changeState so the animated return to the located point runs a new
                // search when it finishes.
                changeState = true;
                mBaiduMap.animateMapStatus(myselfU);
                break;
            case R.id.tvCity:
                // Switching city ends this screen; the city picker receives the location flag and
                // the current city name.
                Intent intent1 = new Intent(this, SelectCityActivity.class);
                intent1.putExtra("isLocation", isLocation);
                intent1.putExtra("currentName", cityName);
                startActivity(intent1);
                finish();
                break;
            case R.id.tvBack:
                finish();
                break;
        }
    }

    /**
     * Asks for a fix every 10000 ms in bd09ll coordinates with address data, so onReceiveLocation
     * keeps firing. handleLocationData only acts while lastInfo is null.
     */
    private void showMapWithLocationClient() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener); // 注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); //设置坐标类型

        option.setIsNeedAddress(true);
        option.setScanSpan(10000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void onPause() {
        bmapView.onPause();
        super.onPause();
        // Clearing lastInfo lets the next fix after returning re-centre the map and reload the
        // list.
        lastInfo = null;
    }

    /**
     * Gate and accumulator. While it is null, the next location fix is handled, and the reverse
     * geocode fills it in and adds it to the list.
     */
    private PoiInfo lastInfo = null;

    /**
     * 处理定位结果,判断是否需要打开GPS
     */
    private void handleLocationData(BDLocation location) {
        if (location != null) {
            if (null == lastInfo) {
                double lat = location.getLatitude();
                double lng = location.getLongitude();
                TLog.d("lat = " + lat + "lng = " + lng);
                // A coordinate equal to Double.MIN_VALUE is treated as no fix: the launch
                // coordinates are used instead, and the GPS setup prompt may be offered.
                if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) {
                    lat = latitude;
                    lng = longitude;
                    if (requestCode == ServiceUtil.EMPTY_REQUEST) {
                        requestCode = ServiceUtil.YET_REQUEST;
                        // When the prompt returns, the list is reloaded around the launch
                        // coordinates whatever the result code is.
                        ServiceUtil.goSetup(mContext, new ServiceUtil.Requestlistener() {
                            @Override
                            public void requestResult(int resultCode) {
                                requestCode = resultCode;
                                currentLL = new LatLng(latitude, longitude);
                                isFirstLoad(currentLL);
                            }
                        });
                    }
                }
                province = location.getProvince();
                city = location.getCity();
                district = location.getDistrict();
                // Setting lastInfo here closes the gate, so the repeating 10-second fixes skip
                // this block until onPause clears it.
                lastInfo = new PoiInfo();
                mBaiduMap.clear();
                lastInfo.location = new LatLng(lat, lng);
                lastInfo.address = location.getAddrStr();
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    lastInfo.name = location.getPoiList().get(0).getName();
                }
                // The marker sits 0.0002 degrees of latitude south of the fix (about 22 m), and
                // this shifted point is also where the map centres when the fix is in the city.
                LatLng ll = new LatLng(lat - 0.0002, lng);
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(ll.latitude)
                        .longitude(ll.longitude).build();
                mBaiduMap.setMyLocationData(locData);
                // The cityOpen result decides whether the return-to-me button is offered; an empty
                // result hides it and leaves myselfU unset.
                loctionCity = CityUtil.cityOpen();//先获取是否是全国的时候,如果不是,则显示定位图标
                if(!TextUtils.isEmpty(loctionCity)){
                    ivPosition.setVisibility(View.VISIBLE);
                    myselfU = MapStatusUpdateFactory.newLatLngZoom(ll, 15.0f);
                }else{
                    ivPosition.setVisibility(View.GONE);
                }

                // Centres on the fix only if its address string contains the screen's city;
                // otherwise it uses the launch coordinates, so a user outside the chosen city
                // still sees that city.
                if (CityUtil.contains(location.getAddrStr(), cityName)) {
                    currentLL = new LatLng(ll.latitude, ll.longitude);
                } else {
                    currentLL = new LatLng(latitude, longitude);
                }
                MapStatus mMapStatus = new MapStatus.Builder().target(currentLL).zoom(15).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                // This disarms onMapStatusChangeFinish, so only the call below runs both searches
                // for this move; the next touch re-arms it.
                changeState = false;
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                isFirstLoad(currentLL);
            }
        }
    }


    private void refreshAdapter() {
        // Acts only when both the reverse geocode and the nearby search have set their flags. It
        // then notifies the list on the main thread and resets both flags there.
        if (isSearchFinished && isGeoCoderFinished) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adatper.notifyDataSetChanged();
                    isSearchFinished = false;
                    isGeoCoderFinished = false;
                }
            });
        }
    }

    /**
     * 以指定坐标重新检索地址及周边小区
     *
     * @param lng
     */
    public void isFirstLoad(LatLng lng) {
        isFirstLoad = false;
        // Clears the old rows, then starts the reverse geocode and a 1000 m nearby search for 小区
        // around the point. Their listeners add rows and call isOpenCity.
        adatper.clear();
        lvAddress.setVisibility(View.VISIBLE);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(lng));
        mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("小区").location(lng).radius(1000));
        mSearch.setOnGetGeoCodeResultListener(new MyGetGeoCoderResultListener());
        mPoiSearch.setOnGetPoiSearchResultListener(new MyGetPoiSearchResult());
    }


    /**
     * Moves the reMap layout inside the header with vertical parallax as the list scrolls.
     */
    private class ParallaxStikkyAnimator extends HeaderStikkyAnimator {

        @Override
        public AnimatorBuilder getAnimatorBuilder() {
            View mHeader_image = getHeader().findViewById(R.id.reMap);
            return AnimatorBuilder.create().applyVerticalParallax(mHeader_image);
        }
    }


    /**
     * 判断该城市是否开通,开通则刷新列表
     * @param city
     */
    public void isOpenCity(String city,String mDistrict){
        // 下单流程的城市由订单定
        if ("1".equals(isCustomerOrder) && (CityUtil.contains(cityName, city) || CityUtil.contains(cityName, mDistrict))) {
            refreshAdapter();
            return;
        }
        // Open cities come from a JSON list stored under cityBean; an empty value or "[]" skips
        // parsing, and nothing is refreshed.
        String cityInfo = Sphelper.getInstance().getString("cityBean");
        List<CityBean> listCityInfo = null;
        if(!TextUtils.isEmpty(cityInfo) && !cityInfo.equals("[]")) {
            listCityInfo = (List<CityBean>) JsonUtils.object(cityInfo, new TypeToken<List<CityBean>>() {
            }.getType());
        }
        if(listCityInfo != null && listCityInfo.size() > 0){
            // Calls refreshAdapter once for each stored city whose name contains either the city
            // or the district.
            for(int i=0;i<listCityInfo.size();i++){
                String name=listCityInfo.get(i).getCityName();
                if(CityUtil.contains(name, city) || CityUtil.contains(name, mDistrict)){
                    refreshAdapter();
                }
            }
        }
    }

    private class MyItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("city", city);
            // The clicked row's position minus one picks the entry, so row 1 reads datas.get(0).
            map.put("location", datas.get(position - 1).location.toString());
            map.put("name", datas.get(position - 1).name);
            map.put("address", datas.get(position - 1).address);
            map.put("province", province);
            map.put("district", district);
            map.put("cityid", cityId);
            // The map carries city, province and district from the latest geocode or fix, and
            // cityid from the launch extras; it is posted with event code 1.
            EventBus.getDefault().post(new EventCenter<Map<String, String>>(1, map));
            finish();
        }
    }

    private GeoCoder mSearch = null;
    private class MyGetGeoCoderResultListener implements
            OnGetGeoCoderResultListener {

        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A failed result, or one with no nearby POIs, is ignored and leaves
            // isGeoCoderFinished unset.
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR
                    || result.getPoiList() == null
                    || result.getPoiList().size() == 0) {

            } else {
                // lastInfo may be null after onPause, so a fresh entry is built. Writing it also
                // stops handleLocationData from acting on later fixes.
                if (lastInfo == null) {
                    lastInfo = new PoiInfo();
                }
                lastInfo.address = result.getAddress();
                lastInfo.location = result.getLocation();
                district=result.getAddressDetail().district;
                province=result.getAddressDetail().province;
                city=result.getAddressDetail().city;
                lastInfo.name = (result.getPoiList().get(0)).name;
                adatper.addAll(lastInfo);
                isGeoCoderFinished = true;
                // Passes the geocoded city together with the district stored just above.
                isOpenCity(result.getAddressDetail().city,district);
            }
        }
    }
    private PoiSearch mPoiSearch = null;
    private boolean isSearchFinished;
    private boolean isGeoCoderFinished;
    private class MyGetPoiSearchResult implements OnGetPoiSearchResultListener{

        @Override
        public void onGetPoiResult(PoiResult result) {

            // A not-found or empty result returns early, leaving isSearchFinished unset; other
            // errors fail the check below and add nothing.
            if (result == null
                    || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
                    || result.getAllPoi() == null) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                adatper.addAll(result.getAllPoi());
                isSearchFinished = true;
                // The first POI's city names the area for isOpenCity, while the district comes
                // from the last geocode or fix.
                String city = result.getAllPoi().get(0).city;
                if(!city.isEmpty()){
                    isOpenCity(city,district);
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
    /**
     * Set by touches, by resume and by the locate button, and cleared only in handleLocationData.
     */
    private boolean changeState = true;
    private String district;
    private String province;
    private String city;
    private class MyMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener{

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Acts only while changeState is set. Since nothing here clears it, every later camera
            // move, including programmatic ones, runs a new search until handleLocationData clears
            // it.
            if (changeState) {
                currentLL = mapStatus.target;
                adatper.clear();
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(currentLL));
                mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("小区").location(currentLL).radius(1000));
                mSearch.setOnGetGeoCodeResultListener(new MyGetGeoCoderResultListener());
                mPoiSearch.setOnGetPoiSearchResultListener(new MyGetPoiSearchResult());
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
    /**
     * Created when the activity is constructed, so it exists before initData registers it with the
     * location client.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms changeState so a camera move after returning reloads the list.
        changeState = true;
        bmapView.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null) {
            // Unregisters and stops the location client before the searchers and map are
            // destroyed, so no further fixes are delivered to handleLocationData.
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        mSearch.destroy();
        mPoiSearch.destroy();
        bmapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        // Codes 1 and 22 both close this screen; code 1 is also the code an item click posts.
        switch (eventCenter.getEventCode()) {
            case 1:
                //设置小区，以及城市是否开通
                finish();
                break;
            case 22:
             finish();
                break;
        }
    }

}
