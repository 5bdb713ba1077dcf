/*
 * Lets the user pick service items for an address and submits them to be split into orders.
 * Startup loads a recent-item list and then the category list. When recent items exist, it puts a
 * synthetic category first, then selects category 0. Tapping a category either shows the recent
 * items or fetches that category's sub-list, which getListSum flattens into headers and items for
 * the grid. add and remove keep per-item counts in both groupSelect and selectedList, then run
 * update to refresh the cart bar, the adapters and the bottom sheet. Confirm fetches a guid, and
 * createOrderSplit then posts the cart and opens MultiReservationsActivity.
 */
package com.pridezo.vendorShop.servicemanagement.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.common.utils.DensityUtils;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.common.utils.VSDialog;
import com.pridezo.vendorShop.servicemanagement.adapter.SSProjectSubListAdapter;
import com.pridezo.vendorShop.servicemanagement.adapter.SelectAdapter;
import com.pridezo.vendorShop.servicemanagement.adapter.SelectServiceProjectAdapter;
import com.pridezo.vendorShop.servicemanagement.api.EServiceManagementApi;
import com.pridezo.vendorShop.servicemanagement.bean.AddressBean;
import com.pridezo.vendorShop.servicemanagement.bean.CommonItemBean;
import com.pridezo.vendorShop.servicemanagement.bean.OnlineUnitBean;
import com.pridezo.vendorShop.servicemanagement.bean.OrderSplitBean;
import com.pridezo.vendorShop.servicemanagement.bean.SSProjectSubList;
import com.pridezo.vendorShop.servicemanagement.bean.SSProjectSubListEntity;
import com.pridezo.vendorShop.servicemanagement.bean.SSProjectSubListItemInfo;
import com.pridezo.vendorShop.ui.GridDivider;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * initViewsAndEvents starts requests that read mAddressBean.cityId, so the AddressBean extra must
 * already be set when it runs.
 */
public class SelectServiceProjectActivity extends BaseActivity {
    private static final String TAG = SelectServiceProjectActivity.class.getSimpleName();
    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.lv_select_service_project)
    ListView lv_select_service_project;
    @Bind(R.id.rv_select_service_project)
    RecyclerView rv_select_service_project;
    @Bind(R.id.ll_select_service_project)
    LinearLayout ll_select_service_project;
    /**
     * Holds the recent items from the commonItem request. It stays null if that request fails, and
     * it is what feeds the synthetic first category.
     */
    private List<CommonItemBean> itemBeans;
    private SelectServiceProjectAdapter selectServiceProjectAdapter;
    private SSProjectSubListAdapter ssProjectSubListAdapter;
    private OnlineUnitBean unitBean;
    /**
     * Raw list that the grid shows. It is either the recent items or a flattened mix of
     * SSProjectSubListEntity headers and item infos built by getListSum.
     */
    private ArrayList listSum;
    private AddressBean mAddressBean;
    private GridLayoutManager layoutManager;

    @Bind(R.id.tvChooseCount)
    TextView tvChooseCount;
    @Bind(R.id.imgShoppingCar)
    ImageView imgShoppingCar;
    @Bind(R.id.tvConfirm)
    TextView tvConfirm;
    @Bind(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    /**
     * The cart, in the order items were first added. Each serviceItemId appears once, and its
     * count is kept in that entry's own quantity field.
     */
    private LinkedList<SSProjectSubListItemInfo> selectedList;
    private View bottomView;
    private View bottomSheet;
    private RecyclerView rvSelected;
    /**
     * Keyed by serviceItemId, and its counts follow the quantities in selectedList. Its size is
     * the number of distinct items, which shoppingProjectSize reports.
     */
    private SparseIntArray groupSelect; //用于记录每个服务项目选中的数量
    private SelectAdapter selectAdapter;
    /**
     * Set by the getGuid response and read by createOrderSplit, so the split must not be built
     * before that response arrives.
     */
    String guid;
    OrderSplitBean orderSplitBean;
    /**
     * Builds the split request from the address fields and a copy of the cart, then posts it. On
     * success it closes the progress dialog opened by the confirm click, passes the response JSON
     * to MultiReservationsActivity and empties the cart. On failure it shows the server message.
     */
    public void createOrderSplit() {
        orderSplitBean=new OrderSplitBean();
        orderSplitBean.setRequestSource("16");
        orderSplitBean.setGuid(guid);
        orderSplitBean.setPhone(mAddressBean.userPhone);
        orderSplitBean.setCityId(mAddressBean.cityId);
        orderSplitBean.setUserId(String.valueOf(mAddressBean.userId));
        orderSplitBean.setLatitude(mAddressBean.latitude);
        orderSplitBean.setLongitude(mAddressBean.longitude);
        orderSplitBean.setCellName(mAddressBean.community);
        // Copied into a new ArrayList so the request holds its own list. The item objects
        // themselves are still shared with the cart.
        List<SSProjectSubListItemInfo> listItemInfos=new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            SSProjectSubListItemInfo item = selectedList.get(i);
            listItemInfos.add(item);
        }
        orderSplitBean.setServiceClassQuantityList(listItemInfos);
        TLog.d("lf"+JsonUtils.toJson(orderSplitBean));
        EServiceManagementApi.orderSplit(TAG, orderSplitBean, new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String msg) {
                CustomProgress.closeprogress();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("AddressBean", mAddressBean);
                mBundle.putString("DispatchSplitServiceClassResultOutPo", data);
                readyGo(MultiReservationsActivity.class, mBundle);
                // The cart is cleared after navigating, so coming back to this screen shows an
                // empty cart.
                clearShoppingCar();

            }

            @Override
            public void requestFail(String url, String data, int errorCode, String msg) {
                CustomProgress.closeprogress();
                showToast(msg);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The caller must pass the AddressBean, because getCommonItem, selectServiceProjectData
        // and createOrderSplit all dereference it.
        if (extras != null) {
            mAddressBean = (AddressBean) extras.getSerializable("AddressBean");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_service_project;
    }

    @Override
    protected View getLoadingTargetView() {
        return ll_select_service_project;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.service_management_project);
        // The grid adapter is created before the category list, so setSubList can fill it once the
        // first category loads.
        initRecylerView();
        selectServiceProjectAdapter = new SelectServiceProjectAdapter(getApplicationContext());
        lv_select_service_project.setAdapter(selectServiceProjectAdapter);
        lv_select_service_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSubList(position);
            }
        });
        // Starts the chained load. The category list is requested only after commonItem finishes,
        // whether it succeeds or fails.
        getCommonItem();

        // Inflated once against the decor view without being attached. resetViewHeight resizes
        // this same view, and it later becomes the bottom sheet.
        bottomView =  LayoutInflater.from(this).inflate(R.layout.layout_select_project_bottom,(ViewGroup) getWindow().getDecorView(), false);
        // Cart state is created here. add, remove, update and backTips all rely on it being
        // non-null.
        selectedList = new LinkedList<>();
        groupSelect = new SparseIntArray();
        initListener();

        imgbtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               backTips();
            }
        });

    }

    /**
     * The activity itself is the click listener, and onClick dispatches on the view id.
     */
    private void initListener(){
        imgShoppingCar.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvConfirm:
                // The progress dialog stays open until createOrderSplit's callback or a getGuid
                // failure closes it.
                CustomProgress.openprogress(this, "   正在创建，请稍后...");
                EServiceManagementApi.getGuid(TAG, new RequestListener() {
                    @Override
                    public void requestSuccess(String url, String data, String msg) {
                        try {
                            JSONObject object = new JSONObject(data);
                            // The guid must be stored before createOrderSplit runs, because that
                            // method reads the field rather than taking a parameter.
                            guid = object.optString("guid");
                            createOrderSplit();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void requestFail(String url, String data, int errorCode, String msg) {
                        CustomProgress.closeprogress();
                        showToast(msg);
                    }
                });
                break;
            // imgClose and tvClearShoppingCar live in bottomView. Their clicks reach this method
            // only after createBottomSheetView registers the activity on them.
            case R.id.imgClose:  //关闭购物车
                if (bottomSheetLayout != null && bottomSheetLayout.isSheetShowing()){
                    bottomSheetLayout.dismissSheet();
                }
                break;
            case R.id.imgShoppingCar:
                showBottomSheet(); //打开底部商品详情栏
                break;
            case R.id.tvClearShoppingCar:
                // The cart is cleared only when the right-hand button is chosen. The left button
                // and dismissal do nothing.
                VSDialog.dialog2Btn(this, "确定要清空已选服务项目吗？", "取消", "确定", new VSDialog.Dialog2Listener() {
                    @Override
                    public boolean rightOnclick() {
                        clearShoppingCar();
                        return false;
                    }

                    @Override
                    public void leftOnclick() {

                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 返回提示
     */
    private void backTips() {
        // Asks for confirmation only when the cart has entries; an empty cart closes the screen at
        // once.
        if (selectedList.size() > 0){
            VSDialog.dialog2Btn(this,"\n\n若返回上一页当前所选服务项目将不会保留，确定返回吗？\n", "取消", "确定", new VSDialog.Dialog2Listener() {
                @Override
                public boolean rightOnclick() {
                    finish();
                    return false;
                }

                @Override
                public void leftOnclick() {

                }

                @Override
                public void dismiss() {

                }
            });
        }else{
            finish();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
        // Event code 21 from the event bus closes this screen. Any other code is ignored.
        if (eventCenter.getEventCode() == 21) {
            finish();
        }
    }

    private void initRecylerView() {
        ssProjectSubListAdapter = new SSProjectSubListAdapter(this);
        // A span count of 1, with every position spanning 1, gives a single column, so headers and
        // items are the same width.
        layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        rv_select_service_project.setLayoutManager(layoutManager);
        rv_select_service_project.addItemDecoration(new GridDivider(this, 2));
        rv_select_service_project.setAdapter(ssProjectSubListAdapter);
    }

    /**
     * Highlights the tapped category. The synthetic recent category shows itemBeans at once. Any
     * other category loads its sub-list by device id, so the grid refreshes only when that request
     * returns.
     */
    public void setSubList(int position) {
        selectServiceProjectAdapter.setSelectedPosition(position);
        selectServiceProjectAdapter.notifyDataSetInvalidated();
        unitBean = selectServiceProjectAdapter.getItem(position);
        if (unitBean.isCommonItem()) {
            // The recent items go into the raw list as they are, so they skip the header and item
            // flattening that getListSum applies.
            listSum = new ArrayList<SSProjectSubList>();
            listSum.addAll(itemBeans);
            ssProjectSubListAdapter.setList(listSum);
            ssProjectSubListAdapter.notifyDataSetChanged();
        } else {
            ssProjectSubListData(unitBean.getDeviceId());
        }
    }

    /**
     * Both outcomes continue to selectServiceProjectData, so a failed recent-item request only
     * drops the recent category. That next request closes the progress dialog opened here.
     */
    private void getCommonItem() {
        CustomProgress.openprogress(this, "");
        RequestParams params = new RequestParams();
        params.put("businessId", Sphelper.getInstance().getString("businessId"));
        params.put("cityId", mAddressBean.cityId);

        Observable<String> item = RequestManager.getInstance().getEcejService().commonItem(params.create());
        RequestManager.getInstance().post(item, "commonItem", new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String msg) {
                itemBeans = (List) JsonUtils.object(data, new TypeToken<List<CommonItemBean>>() {
                }.getType());
                selectServiceProjectData();
            }

            @Override
            public void requestFail(String url, String data, int errorCode, String msg) {
                selectServiceProjectData();
            }
        });
    }

    private void selectServiceProjectData() {

        EServiceManagementApi.selectServiceProject(TAG, "", mAddressBean.cityId, new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String msg) {
                CustomProgress.closeprogress();
                hideError();
                List<OnlineUnitBean> list = (List) JsonUtils.object(data, new TypeToken<List<OnlineUnitBean>>() {
                }.getType());
                // The synthetic category carries only a name and the common-item flag. Inserting
                // it at index 0 makes setSubList(0) open it first.
                OnlineUnitBean bean = new OnlineUnitBean();
                if (!CheckUtil.checkNull(itemBeans)) {
                    bean.setDeviceName("最近使用");
                    bean.setCommonItem(true);
                    list.add(0, bean);
                }
                selectServiceProjectAdapter.addListALL(list);
                // Selects the first category, which is the recent one when it was inserted,
                // otherwise the first category from the server.
                setSubList(0);
            }

            @Override
            public void requestFail(String url, String data, int errorCode, String msg) {
                CustomProgress.closeprogress();
                showError("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry restarts from getCommonItem, which reruns the whole chain.
                        getCommonItem();
                    }
                });
            }
        });
    }

    /**
     * Fetches one category's items and replaces the grid content. On failure it shows the message
     * and leaves the previous grid in place.
     */
    private void ssProjectSubListData(String DeviceId) {
        CustomProgress.openprogress(this, "   正在创建，请稍后...");
        EServiceManagementApi.ssProjectSubList(TAG, "", mAddressBean.cityId, DeviceId, new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String msg) {
                CustomProgress.closeprogress();
                List<SSProjectSubList> list = (List) JsonUtils.object(data, new TypeToken<List<SSProjectSubList>>() {
                }.getType());
                getListSum(list);
                ssProjectSubListAdapter.setList(listSum);
                ssProjectSubListAdapter.notifyDataSetChanged();

            }

            @Override
            public void requestFail(String url, String data, int errorCode, String msg) {
                CustomProgress.closeprogress();
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Flattens the groups into one list. Each group adds a header only when its id is nonzero and
     * its name is non-empty, followed by its items. Each item is stamped with the group's
     * serviceClassId as a string and with the group's deviceId. Example: group A with id 3 and two
     * items, and group B with id 0 and one item, give header A, A1, A2, B1.
     */
    private void getListSum(List<SSProjectSubList> list) {
        listSum = new ArrayList<SSProjectSubList>();
        if (listSum != null) {
            listSum.clear();
        }
        for (SSProjectSubList s : list) {
            if (s.serviceClassId != 0 && !TextUtils.isEmpty(s.serviceClassName)) {
                SSProjectSubListEntity ss = new SSProjectSubListEntity();
                ss.serviceClassId = s.serviceClassId;
                ss.serviceClassName = s.serviceClassName;
                listSum.add(ss);
            }
            if (s.itemList != null && s.itemList.size() > 0) {
                for (SSProjectSubListItemInfo ssp : s.itemList) {
                    ssp.serviceClassId = String.valueOf(s.serviceClassId);
                    ssp.deviceId = s.deviceId;
                    listSum.add(ssp);
                }
            }

        }
    }


    /**
     * Returns the cart quantity for an item id, or 0 when the item is not in the cart. It finds
     * the item by a linear scan of selectedList.
     */
    public int getSelectedItemCountById(int id) {
        SSProjectSubListItemInfo temp = getSsProjectSubListItemInfo(id);
        return temp == null ? 0 : temp.quantity;
    }

    @Nullable
    private SSProjectSubListItemInfo getSsProjectSubListItemInfo(int id) {
        SSProjectSubListItemInfo temp = null;
        for (SSProjectSubListItemInfo ssProjectSubListItemInfo :selectedList){
            if(ssProjectSubListItemInfo.serviceItemId==id){
                temp=ssProjectSubListItemInfo;
                break;
            }
        }
        return temp;
    }

    public void add(SSProjectSubListItemInfo item, boolean refreshGoodList) {
        // SparseIntArray.get returns 0 for a missing key, so both branches end with the count
        // raised by one.
        int groupCount = groupSelect.get(item.serviceItemId);
        if (groupCount== 0){
            groupSelect.append(item.serviceItemId,1);
        }else{
            groupSelect.append(item.serviceItemId,++groupCount);
        }

        // A new entry starts at quantity 1 with bearPartyer 0, overwriting whatever the passed
        // object held. Later adds raise the stored entry, which is matched by id and may be a
        // different object from item. Example: adding id 7 twice gives groupSelect {7:2} and one
        // entry with quantity 2.
        SSProjectSubListItemInfo temp =   getSsProjectSubListItemInfo(item.serviceItemId);
        if (temp == null) {
            item.quantity = 1;
            item.bearPartyer = 0;
            selectedList.addLast(item);
        } else {
            temp.quantity++;
        }
        update(refreshGoodList);

    }

    public void remove(SSProjectSubListItemInfo item, boolean refreshGoodList) {
        // Mirrors add. A count of 1 deletes the key, a higher count is lowered by one, and a
        // missing key, read as 0, leaves groupSelect unchanged.
        int groupCount = groupSelect.get(item.serviceItemId);
        if (groupCount== 1){
            groupSelect.delete(item.serviceItemId);
        } else if(groupCount>1){
            groupSelect.append(item.serviceItemId,--groupCount);
        }

        SSProjectSubListItemInfo temp =getSsProjectSubListItemInfo(item.serviceItemId);
        if (temp != null) {
            // A quantity below 2 removes the entry, otherwise the quantity drops by one. Removing
            // an id that is not in the cart only triggers the refresh.
            if (temp.quantity<2){
                selectedList.remove(getSsProjectSubListItemInfo(item.serviceItemId));
            }else{
                temp.quantity--;
            }
        }
        update(refreshGoodList);
    }


    /**
     * Recomputes the total quantity in the cart and drives the dependent UI from it: the cart
     * icon, whether confirm is clickable and its colour, the count text, the adapters, and closing
     * the sheet when the cart empties. Example: entries with quantities 2 and 1 give a count of 3,
     * the full-cart icon and a clickable confirm button.
     */
    private void update(boolean refreshGoodList) {
        int size = selectedList.size();
        if (size > 0) {
            // The sheet height is resized only while entries exist. An emptied cart keeps the last
            // height.
            resetViewHeight(this,selectedList,bottomView);
        }
        int count = 0;
        for (int i = 0; i < size; i++) {
            SSProjectSubListItemInfo  item  = selectedList.get(i);
            count =count + item.quantity;
        }
        if(count <1){
            imgShoppingCar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_shopping_car));
            tvConfirm.setClickable(false);
            tvConfirm.setBackgroundResource(R.color.red3);
        }else{
            imgShoppingCar.setImageDrawable(getResources().getDrawable(R.mipmap.ic_shopping_car_full));
            tvConfirm.setClickable(true);
            tvConfirm.setBackgroundResource(R.color.red1);
        }
        tvChooseCount.setText("已选"+String.valueOf(count)+"个项目");
        // 刷新商品列表显示选中的数量
        if (ssProjectSubListAdapter != null && refreshGoodList) {
            // refreshGoodList lets a caller skip redrawing the grid. The sheet list and the
            // category list are refreshed whenever they exist.
            ssProjectSubListAdapter.notifyDataSetChanged();
        }
        // 刷新底部商品列表的显示选中的数量
        if (selectAdapter != null) {
            selectAdapter.notifyDataSetChanged();
        }
        if(selectServiceProjectAdapter != null){
            selectServiceProjectAdapter.notifyDataSetChanged();
        }
        // 监听刷新了, 同时底部栏弹起后, 如果没有选择商品的话关闭底部栏
        if (bottomSheetLayout.isSheetShowing() && selectedList.size() < 1) {
            bottomSheetLayout.dismissSheet();
        }

    }

    /**
     * Wires the sheet's list, clear button and close button to this activity. It builds
     * selectAdapter over the live selectedList, so cart changes show after notifyDataSetChanged
     * without copying. showBottomSheet calls it once, while bottomSheet is still null.
     */
    private View createBottomSheetView() {
        rvSelected = (RecyclerView)bottomView.findViewById(R.id.selectRecyclerView);
        rvSelected.setNestedScrollingEnabled(false);
        rvSelected.setLayoutManager(new LinearLayoutManager(this));
        TextView tvClearShoppingCar = (TextView)bottomView.findViewById(R.id.tvClearShoppingCar);
        tvClearShoppingCar.setOnClickListener(this);
        ImageView imgClose = (ImageView)bottomView.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(this);
        // 绑定已购买适配器
        selectAdapter = new SelectAdapter(this, selectedList);
        rvSelected.setAdapter(selectAdapter);
        return bottomView;
    }


    /**
     * 显示选择的商品对话框
     */
    private void showBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = createBottomSheetView();
        }
        // Acts as a toggle: a showing sheet is dismissed, otherwise the sheet opens only if the
        // cart has entries.
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else if (selectedList.size() != 0) {
            bottomSheetLayout.showWithSheetView(bottomSheet);
        }
    }


    /**
     * Sets llHeight to 50 dp per cart entry plus 100 dp, capped at a pixel limit. Example: if
     * these convert to 150 px and 300 px, 4 entries give 900 px, while 20 entries give 3300 px,
     * which is cut to 1384.
     */
    public void resetViewHeight(Context context,LinkedList<SSProjectSubListItemInfo> mData,View needChangeView) {

        int itemHeight =  DensityUtils.dip2px(context,50);
        int otherHeight =  DensityUtils.dip2px(context,100);

        LinearLayout llHeight  =  (LinearLayout)needChangeView.findViewById(R.id.llHeight);

        int sumItemtHeight = 0;
        if(mData !=null){
            sumItemtHeight = mData.size() * itemHeight;
        }
        int sumHeight =  sumItemtHeight + otherHeight ;
        LinearLayout.LayoutParams layoutParams;
        // Heights up to 1384 are used as computed and anything larger becomes 1384. The cap is in
        // raw pixels, so it does not scale with screen density.
        if(sumHeight < 1385){
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    sumHeight);
            llHeight.setLayoutParams(layoutParams);
        }else{
              layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1384);
            llHeight.setLayoutParams(layoutParams);
       }

    }

    /**
     * Empties both cart structures together so they stay in step. update(true) then resets the
     * bar, redraws every list and closes the sheet.
     */
    public void clearShoppingCar() {
        selectedList.clear();
        groupSelect.clear();
        update(true);

    }
    @Override
    public void onBackPressed() {
        backTips();
    }
    /**
     * Counts distinct items in the cart, not the total quantity, and returns 0 before groupSelect
     * exists.
     */
    public int shoppingProjectSize(){
        int shoppingProjectSize = 0;
        if(groupSelect != null){
            shoppingProjectSize =groupSelect.size();
        }
        return shoppingProjectSize;
    }
}
