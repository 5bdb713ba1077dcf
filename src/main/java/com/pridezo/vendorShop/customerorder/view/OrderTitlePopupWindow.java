/*
 * Shows a full-screen drop-down below an anchor view that lists seven fixed order-status filters
 * and reports the one chosen. creatNewListPopup inflates the list, creates the PopupWindow, wires
 * touch and item-click handling and shows it. The setters return this so they can be chained after
 * it. An item tap first calls the registered OnClickListener with the position and label, then
 * highlights that row in MyAdapter and dismisses the popup.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.DisposableManager;
import com.jakewharton.rxbinding2.widget.RxAdapterView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 订单标题popwindow
 * </p>
 *
 */
public class OrderTitlePopupWindow {
    /**
     * This stays null until creatNewListPopup runs, so setOnDismissListener needs that call first.
     * showAsDropDown does nothing while it is null.
     */
    PopupWindow popupWindow;
    private final View tagetView;
    private Context mContext;
    /**
     * This may be set before or after the popup is built, because the click handler reads it only
     * at tap time.
     */
    private OnClickListener itemClickListener;

    public OrderTitlePopupWindow(View target) {
        this.tagetView = target;
        mContext = tagetView.getContext();
    }

    public OrderTitlePopupWindow creatNewListPopup() {

        View content = LayoutInflater.from(mContext).inflate(
                R.layout.layout_popup_order_list, null);

        ListView listView = (ListView) content.findViewById(R.id.lvShow);

        // The same list backs the adapter and the click handler, so a position maps straight to
        // its label; for example, position 2 gives 待发货.
        final ArrayList<String> dataList = getData();
        final MyAdapter myAdapter = new MyAdapter(mContext, dataList);
        listView.setAdapter(myAdapter);

        popupWindow = new PopupWindow(content, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        // Touches that the list rows don't consume reach the content view itself, so tapping the
        // empty part of the full-screen popup closes it. Returning false lets the event carry on.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        // The subscription is registered with a DisposableManager keyed by the hosting context's
        // class name rather than held by this class.
        new DisposableManager(mContext.getClass().getName()).addDisposable(RxAdapterView.itemClicks(listView)
                .doOnNext(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        if (itemClickListener != null) {
                            itemClickListener.onClick(position, dataList.get(position));
                        }
                    }
                })
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        myAdapter.setSelectItem(position);
                        popupWindow.dismiss();
                    }
                }));

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Each call builds a new adapter, so the highlight starts back at row 0 (全部) every time
        // the popup is created.
        showAsDropDown();
        return this;
    }

    @NonNull
    private ArrayList<String> getData() {
        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("全部");
        dataList.add("待收款");
        dataList.add("待发货");
        dataList.add("待收货");
        dataList.add("已完成");
        dataList.add("已取消");
        dataList.add("待退款");
        return dataList;
    }

    public OrderTitlePopupWindow setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
        return this;
    }

    public OrderTitlePopupWindow setOnItemClickListener(OnClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * This does nothing while the popup is already showing or not yet created.
     */
    public void showAsDropDown() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // From Android N the height becomes the space between the anchor's visible bottom and
            // the screen bottom, replacing the MATCH_PARENT height. For example, a 1920-pixel
            // screen with the anchor ending at 300 gives 1620.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                tagetView.getGlobalVisibleRect(rect);
                int h = tagetView.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                popupWindow.setHeight(h);
            }
            popupWindow.showAsDropDown(tagetView);
        }
    }

    public interface OnClickListener {
        void onClick(int position, String item);
    }

    class MyAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> mList;
        private int selectItem = 0;

        public MyAdapter(Context context, List<String> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their TextView in the tag, so only new rows inflate the layout
            // and look the view up.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_popwindow, null);
                TextView name = (TextView) convertView.findViewById(R.id.tvShowText);
                convertView.setTag(name);
            }
            TextView name = (TextView) convertView.getTag();

            // The colors are set on every call because a recycled row may still carry the colors
            // of another position.
            setState(position, name, convertView);
            name.setText(mList.get(position).toString());
            return convertView;
        }

        public void setState(int position, TextView name, View convertView) {
            if (position == selectItem) {
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.gray4));
                name.setTextColor(mContext.getResources().getColor(R.color.red1));
            } else {
                convertView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                name.setTextColor(mContext.getResources().getColor(R.color.gray1));
            }
        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
            // Redrawing the visible rows clears the old highlight and applies the new one.
            notifyDataSetChanged();
        }

        public int getSelectItem() {
            return selectItem;
        }
    }
}
