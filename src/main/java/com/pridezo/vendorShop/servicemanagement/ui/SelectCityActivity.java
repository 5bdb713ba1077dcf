/*
 * Screen for picking a service city. It shows the cached city list sorted by pinyin initial, a
 * letter side bar for jumping through it, and a header row for the located city. A search panel
 * filters that same list or shows past searches. Setup reads the cached JSON from preferences,
 * builds both adapters and their headers, and asks the server for a fresh list. Typing drives
 * filterData, which switches the panel between history and results. Every pick, from the list, a
 * search or the located row, goes through chooseCity, which copies the bean into fields and then
 * starts the address screen with those values.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CityUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.PinyinComparator;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.utils.VendorViewDataUtils;
import com.pridezo.vendorShop.common.widgets.ClearEditText;
import com.pridezo.vendorShop.common.widgets.SideBar;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.pridezo.vendorShop.servicemanagement.adapter.CityChooseAdapter;
import com.pridezo.vendorShop.servicemanagement.bean.CityBean;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener {

    @Bind(R.id.tvAddressSearch)
    TextView tvAddressSearch;
    @Bind(R.id.llCitySearch)
    LinearLayout llCitySearch;
    @Bind(R.id.edSearchs)
    ClearEditText edSearchs;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.llTops)
    RelativeLayout llTops;
    @Bind(R.id.llTop)
    RelativeLayout llTop;
    @Bind(R.id.lvCity)
    ListView lvCity;
    @Bind(R.id.sideBar)
    SideBar sideBar;
    @Bind(R.id.lvCitySearch)
    ListView lvCitySearch;
    @Bind(R.id.tvInfo)
    TextView tvInfo;
    @Bind(R.id.llSearchLv)
    LinearLayout llSearchLv;

    private int type;
    private boolean isLocation;
    private boolean goHome;
    private String name;
    private String state;
    String mobileNo;
    String password;
    String verifyCode;
    private String page_source;
    String currentName;
    private String address;
    private int bizType;
    /**
     * Filled by chooseCity from the picked bean. Longitude and latitude are kept as strings and
     * parsed back to doubles when the bundle for the address screen is built.
     */
    private String cityNo = "";
    private String cityId = "";
    private String cityName = "";
    private String longitude = "";
    private String latitude = "";
    private String hotline;//服务热线
    /**
     * Backs the main list and is the source that filterData and containsCity search. It may be
     * null when nothing is cached, and both of those methods check for that.
     */
    private List<CityBean> listCityInfo;
    private LayoutInflater inflater;
    private CityChooseAdapter cityAdapter;
    /**
     * Shared by search history and search results; each mode clears it before filling it.
     */
    private CityChooseAdapter citySearchAdapter;
    TextView tvLocCity;
    /**
     * Remembered so that addLvHeader can remove the previous header before adding a new one,
     * keeping exactly one header on lvCity.
     */
    private View oldHead;
    private View citySearchHeader;
    private View citySearchFoot;
    @Bind(R.id.tvMidLetter)
    TextView tvMidLetter;
    private boolean isSave = true;
    private boolean isHistory = true;
    private PinyinComparator pinyinComparator;


    /**
     * currentName is shown in the title set during initViewsAndEvents.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        //getCurrentName
        currentName = extras.getString("currentName");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_plot;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * The cache is parsed into listCityInfo before addLvHeader runs, so showLoction inside it can
     * already match the located city against the list. The headers are also added before
     * setAdapter, which older ListView versions require.
     */
    @Override
    protected void initViewsAndEvents() {
        sideBar.setTextView(this, tvMidLetter);
        sideBar.setOnTouchingLetterChangedListener(this);
        VendorShopApplication.startLocation(getApplicationContext());
        inflater = LayoutInflater.from(mContext);
        //设置title的文字大小
        tvTitle.setTextSize(18);
        initListener();
        //设置对ListView进行排序
        pinyinComparator = new PinyinComparator();

        sideBar.setTextView(this, tvMidLetter);
        VendorShopApplication.startLocation(getApplicationContext());
        setTitleString("当前城市-" + currentName);
        imgbtnBack.setImageResource(R.mipmap.ic_close);
        //取出存在本地的城市
        String cityInfo = Sphelper.getInstance().getString("cityBean");
        listCityInfo = (List<CityBean>) JsonUtils.object(cityInfo, new TypeToken<List<CityBean>>() {
        }.getType());


        addLvHeader();
        cityAdapter = new CityChooseAdapter(this, true, new CityChooseAdapter.IClickItem() {
            @Override
            public void onClickItem(CityBean bean) {
                chooseCity(bean);
            }
        });
        lvCity.setAdapter(cityAdapter);

        // The server refresh only runs when a non-empty cache exists. Its response is only written
        // to preferences, so the list on screen always comes from the cached copy read above.
        if (!TextUtils.isEmpty(cityInfo) && !cityInfo.equals("[]")) {
            handleCityList(cityInfo);
            getCityList();
        }

        citySearchAdapter = new CityChooseAdapter(this, false, new CityChooseAdapter.IClickItem() {
            @Override
            public void onClickItem(CityBean bean) {
                // The tapped bean is looked up again by its name through CityUtil, and that result
                // is both stored in the search history and chosen.
                CityBean cityBean = CityUtil.getCityNo(bean.getCityName());
                VendorViewDataUtils.getInstance().saveSearchCityHistory(cityBean);
                chooseCity(cityBean);
            }
        });
        // The search header and footer are inflated once and attached only when absent, so calling
        // this again never stacks duplicates.
        if (citySearchHeader == null) {
            citySearchHeader = inflater.inflate(R.layout.layout_city_search_history_lv_head, null);
        }
        if (lvCitySearch.getHeaderViewsCount() == 0) {
            lvCitySearch.addHeaderView(citySearchHeader, null, false);
        }

        if (citySearchFoot == null) {
            citySearchFoot = inflater.inflate(R.layout.layout_city_search_history_lv_foot, null);
        }
        if (lvCitySearch.getFooterViewsCount() == 0) {
            lvCitySearch.addFooterView(citySearchFoot, null, false);
        }
        // Both start hidden, and the adapter is emptied, until history or results are shown.
        hideSearchLvHeadOrFoot();
        lvCitySearch.setAdapter(citySearchAdapter);

        edSearchs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke with the trimmed text. Clearing the box (empty text)
                // switches the panel back to history.
                filterData(charSequence.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 设置城市列表数据
     * 1.填充列表
     * 2.设置侧边字母
     *
     * @param cityInfo
     */
    private void handleCityList(String cityInfo) {
        // setCityInfoData replaces listCityInfo with the sorted, lettered beans. The located row
        // is then refreshed against the new list, and the side-bar letters are built from it in
        // the same sorted order.
        setCityInfoData(cityInfo);
        showLoction();
        List<String> characterList = getCharacterList(listCityInfo);
        String[] strs = new String[characterList.size()];
        for (int i = 0; i < characterList.size(); i++) {
            strs[i] = characterList.get(i);
        }
        sideBar.setLetters(strs);
        sideBar.invalidate();

    }

    /**
     * 移除重复的首字母
     *
     * @param data
     * @return
     */
    private List<String> getCharacterList(List<CityBean> data) {
        // Keeps the first occurrence of each sort letter in list order. Sorted letters B, B, S, S,
        // # give B, S, #, so the side bar matches the order of the list.
        List<String> dataTemp = new ArrayList<>();
        List<String> dataCharacterTemp = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            dataTemp.add(data.get(i).getSortLetters());
        }

        Iterator it = dataTemp.iterator();
        while (it.hasNext()) {
            String b = (String) it.next();
            if (dataCharacterTemp.contains(b)) {
                continue;
            } else {
                dataCharacterTemp.add(b);
            }
        }
        return dataCharacterTemp;

    }

    /**
     * 设置数据
     *
     * @param json
     */
    private void setCityInfoData(String json) {
        // The adapter is cleared before the null check. A null or empty parse therefore leaves the
        // list empty while listCityInfo keeps its earlier value.
        List<CityBean> listTemp = (List<CityBean>) JsonUtils.object(json, new TypeToken<List<CityBean>>() {
        }.getType());
        //根据a-z进行排序源数据
        cityAdapter.clearList();

        if (!CheckUtil.checkNull(listTemp)) {//如果不为空
            listCityInfo = filledData(listTemp);
            Collections.sort(listCityInfo, pinyinComparator);
            cityAdapter.addListBottom(listCityInfo);
        }
    }

    /**
     * 为ListView填充数据
     *
     * @param data
     * @return
     */
    private List<CityBean> filledData(List<CityBean> data) {
        // Mutates each bean in place and returns the same list. Pinyin "beijing" gives "B"; an
        // empty pinyin or one starting with a digit gives "#".
        for (int i = 0; i < data.size(); i++) {
            CityBean sortModel = data.get(i);
            //取城市的拼音
            String pinyin = sortModel.getCityPinyin();
            String sortString;
            if (TextUtils.isEmpty(pinyin)) {
                sortString = "";
            } else {
                sortString = pinyin.substring(0, 1).toUpperCase();
            }
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
        }

        return data;
    }


    private void initListener() {
        tvCancel.setOnClickListener(this);
        llCitySearch.setOnClickListener(this);
        imgbtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvCancel://取消
                setSearchHide();
                break;
            case R.id.imgbtnBack:
                finish();
                break;
            case R.id.llCitySearch:
                setSearchShow();
                cityHistory();
                break;
            case R.id.tvLocCity:
                // The located city name is resolved to a bean; when CityUtil finds none the tap
                // does nothing. The row is only clickable once a location fix exists, as set in
                // showLoction.
                CityBean located = CityUtil.getCityNo(containsCity());
                if (located != null) {
                    chooseCity(located);
                }
                break;
        }
    }

    /**
     * 不绑定EventBus
     *
     * @return
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 不处理EventBus消息
     */
    @Override
    protected void eventComming(EventCenter eventCenter) {
    }

    private void saveSelectCity() {
        if (isSave) {
            chooseCityLogic();
        }
    }

    private void chooseCityLogic() {
        chooseCityThenGotoLoacation();
    }

    private void hideSearchLvHeadOrFoot() {
        if (citySearchHeader != null && lvCitySearch.getHeaderViewsCount() > 0)
            citySearchHeader.setVisibility(View.GONE);
        citySearchAdapter.clearList();

        if (citySearchFoot != null && lvCitySearch.getFooterViewsCount() > 0)
            citySearchFoot.setVisibility(View.GONE);
    }

    /**
     * Double.valueOf parses the strings that chooseCity produced with String.valueOf. The bundle
     * keys are what the address screen receives.
     */
    private void chooseCityThenGotoLoacation() {
        Bundle bundle = new Bundle();
        bundle.putString("cityName", cityName);
        bundle.putString("cityId", cityId);
        bundle.putDouble("longitude", Double.valueOf(longitude));
        bundle.putDouble("latitude", Double.valueOf(latitude));
        readyGoThenKill(SelectAddressActivity.class, bundle);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = cityAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            // The +1 skips the single header view on lvCity. A first "B" city at adapter index 3
            // is list position 4.
            lvCity.setSelection(position + 1);
        }
    }

    private void getCityList() {
        // The business id comes from preferences. On success the raw JSON is stored under
        // "cityBean", the key that initViewsAndEvents reads on the next visit.
        String bussinessId = Sphelper.getInstance().getString("businessId");
        RequestParams rsParams = new RequestParams();
        rsParams.put("bussinessId", bussinessId);
        Observable<String> loginObservable = RequestManager.getInstance().getEcejService().getCityList(rsParams.create());
        RequestManager.getInstance().post(loginObservable, VendorShopHttpConstants.Paths.EHOME_CITY_LIST, new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                // The progress dialog is closed on both success and failure; on failure the server
                // message is also shown as a toast.
                CustomProgress.closeprogress();
                Sphelper.getInstance().putString("cityBean", json);

            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                ToastAlone.showToast(SelectCityActivity.this, msg, Toast.LENGTH_SHORT);
                CustomProgress.closeprogress();
            }
        });
    }

    /**
     * 添加lv的头部
     */
    private void addLvHeader() {
        // A fresh header is inflated on every call, and tvLocCity is rebound to the TextView
        // inside it so later updates reach the visible row.
        View header = inflater.inflate(R.layout.layout_city_choose_lv_head, null);
        if (oldHead != null) {
            lvCity.removeHeaderView(oldHead);
        }
        oldHead = header;
        lvCity.addHeaderView(header, null, false);
        tvLocCity = (TextView) ButterKnife.findById(header, R.id.tvLocCity);
        tvLocCity.setOnClickListener(this);

        // 显示定位城市，定位失败则不可点击
        showLoction();
    }

    /** Takes the city as the selection and saves it. */
    private void chooseCity(CityBean bean) {
        cityName = bean.getCityName();
        cityNo = bean.getCityCodeNo();
        cityId = String.valueOf(bean.getCityId());
        longitude = String.valueOf(bean.getLongitude());
        latitude = String.valueOf(bean.getLatitude());
        hotline = bean.getHotline();
        // The fields must be set first, because the bundle for the next screen is built from them.
        saveSelectCity();
    }

    private void showLoction() {
        // The city may still be empty if no location fix has arrived yet; the row is then
        // unclickable.
        boolean cityEmpty = TextUtils.isEmpty(VendorShopApplication.city);
        tvLocCity.setClickable(!cityEmpty);
        if (cityEmpty) {
            tvLocCity.setText("定位不到城市");
        } else {
            // When the list holds the located city, its listed name is shown. Otherwise the raw
            // located name is shown with "市" removed and a marker appended, and the row stays
            // clickable.
            String containCity = containsCity();
            if (TextUtils.isEmpty(containCity)) {
                tvLocCity.setText(VendorShopApplication.city.replace("市", "") + "（暂未开通）");
            } else {
                tvLocCity.setText(containCity);
            }
        }
    }

    /**
     * 是否包含当前定位的城市
     *
     * @return 包含的话，返回城市名，不包含的话， 返回null
     */
    private String containsCity() {
        // Returns null without consulting CityUtil when the list is null or empty.
        String city = null;
        if (listCityInfo != null && listCityInfo.size() > 0) {
            city = CityUtil.containsCity(listCityInfo);
        }
        return city;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<CityBean> filterDateList = new ArrayList<>();
        // Matching is case-insensitive for pinyin because both sides are upper-cased. Typing "bei"
        // becomes "BEI" and matches the pinyin "beijing".
        if (!TextUtils.isEmpty(filterStr)) {
            filterStr = filterStr.toUpperCase();
        } else {
            isHistory = true;
            cityHistory();
            setSearchShow();
            return;
        }
        filterDateList.clear();
        // With no list loaded, the panel is left as it was.
        if (listCityInfo == null) {
            return;
        }
        for (CityBean sortModel : listCityInfo) {
            String name = sortModel.getCityName();
            String pinyin = sortModel.getCityPinyin();
            if (!TextUtils.isEmpty(pinyin)) {
                pinyin = pinyin.toUpperCase();
            } else {
                pinyin = "";
            }
            // 不区分大小写
            String sortStringLetter = sortModel.getSortLetters();
            String cityNo = sortModel.getCityCodeNo();
            if (!TextUtils.isEmpty(cityNo)) {
                cityNo = cityNo.substring(0, 1).toUpperCase();
            } else {
                cityNo = "";
            }
            // A city matches when its name or upper-cased pinyin contains the text, or when its
            // sort letter or the first character of its code equals the text exactly. A single "B"
            // therefore matches every B city.
            if (name.contains(filterStr) || pinyin.contains(filterStr) ||
                    sortStringLetter.equals(filterStr) || cityNo.equals(filterStr)) {
                filterDateList.add(sortModel);
            }
        }
        // 清掉head和foot
        hideSearchLvHeadOrFoot();
        if (filterDateList.size() > 0) {
            tvInfo.setVisibility(View.GONE);
            citySearchAdapter.addListBottom(filterDateList);
        } else {
            // tvInfo is shown only when nothing matched; the result list then stays empty.
            tvInfo.setVisibility(View.VISIBLE);
        }
        isHistory = false;
        setSearchShow();
    }

    private void cityHistory() {
        tvInfo.setVisibility(View.GONE);
        List<CityBean> cityBeans = VendorViewDataUtils.getInstance().getSearchCityHistory();
        if (cityBeans != null && cityBeans.size() > 0) {
            citySearchHeader.setVisibility(View.VISIBLE);
            citySearchFoot.setVisibility(View.VISIBLE);
            // Tapping the footer blanks the stored history string and hides the history header and
            // footer.
            citySearchFoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Sphelper.getInstance().putString("city_search_history", "");
                    hideSearchLvHeadOrFoot();
                }
            });
            citySearchAdapter.clearList();
            citySearchAdapter.addListBottom(cityBeans);
        } else {
            hideSearchLvHeadOrFoot();
        }
    }

    /**
     * 显示城市搜索page
     */
    private void setSearchShow() {
        // Acts only while the panel is hidden. toggleSoftInput flips the keyboard state, so
        // running it on every keystroke would close the keyboard again.
        if (llSearchLv.getVisibility() == View.GONE) {
            llCitySearch.setVisibility(View.GONE);
            llTops.setVisibility(View.VISIBLE);
            edSearchs.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            llSearchLv.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 隐藏城市搜索page
     */
    private void setSearchHide() {
        if (llSearchLv.getVisibility() == View.VISIBLE) {
            // Clearing the text fires filterData(""), which reloads the history while the panel is
            // still visible, so its setSearchShow does nothing. The panel is hidden and the
            // adapter emptied afterwards.
            edSearchs.setText("");
            llTops.setVisibility(View.GONE);
            llCitySearch.setVisibility(View.VISIBLE);
            llSearchLv.setVisibility(View.GONE);
            citySearchAdapter.clearList();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location updates that were started in initViewsAndEvents.
        super.onDestroy();
        VendorShopApplication.sttopLocation();
    }
}
