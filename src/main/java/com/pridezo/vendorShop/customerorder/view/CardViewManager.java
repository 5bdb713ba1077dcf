/*
 * Manages a list of card-number rows inside a parent ViewGroup. Each row checks its number with
 * the server when its input loses focus, and the outcome is shown in the row. refresh and addView
 * grow or shrink the rows, and createView builds each row with its own Card and two Rx
 * subscriptions. Those subscriptions share the cards map, keyed by card number, with getCards,
 * refresh and clear. checkCards clears focus on every input, so the row holding focus runs its
 * check, typically before getCards reads the verified numbers.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CardViewManager {

    private final Context mContext;
    private final ViewGroup parent;
    private LayoutInflater inflater;
    /**
     * Holds every card that has had a server response, keyed by card number. Success and failure
     * both land here, and isAdd tells them apart. A second card with the same number overwrites
     * the first entry.
     */
    private HashMap<String, Card> cards = null;

    public CardViewManager(final ViewGroup parent) {
        mContext = parent.getContext();
        this.parent = parent;
        inflater = LayoutInflater.from(mContext);
        cards = new HashMap<>();
    }

    /**
     * createView only builds the row, and this loop attaches it. The next call therefore sees one
     * more child and numbers its title one higher; for example, three existing rows give new rows
     * the titles 卡4 and 卡5.
     */
    public void addView(int count) {
        for (int i = 0; i < count; i++) {
            parent.addView(createView());
        }
    }

    public View createView() {
        // Inflating with a null root means the layout params declared on the row's root are not
        // applied from a parent.
        View convertView = inflater.inflate(R.layout.customer_order_remark_item, null);
        final EditText edtInputCardNum = (EditText) convertView.findViewById(R.id.edtInputCardNum);
        final TextView tvTimelyVerification = (TextView) convertView.findViewById(R.id.tvTimelyVerification);
        TextView tvCardNum = (TextView) convertView.findViewById(R.id.tvCardNum);
        final int childCount = parent.getChildCount();
        // The title is fixed from the child count at creation time (1-based). Calling createView
        // repeatedly without adding the views gives every row the same title.
        final String title = "卡" + (childCount + 1);

        tvCardNum.setText(title + "：");

        final Card card = new Card();
        card.title = title;

        // Editing the number invalidates the earlier verification. The state and the added flag
        // are reset and the old number's entry is dropped, so the next focus loss sends a new
        // request.
        RxTextView.textChanges(edtInputCardNum).subscribe(new Consumer<CharSequence>() {//当文本改变时
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (!charSequence.equals(card.cardNo)) {
                    card.state = null;
                    card.isAdd = false;
                    cards.remove(card.cardNo);
                }

            }
        });

        convertView.setTag(card);
        // The EditText is stored under a second tag key, so checkCards can reach it from the row
        // without searching the view tree.
        convertView.setTag(R.color.back, edtInputCardNum);

        RxView.focusChanges(edtInputCardNum).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // Acts only when focus is lost. If another row (different title) already holds
                // this number in the map, a toast reports the clash and no request is sent. For
                // example, 卡1 verified "123" and 卡2 enters "123". A match on this row's own title
                // falls through.
                if (!aBoolean) {
                    final String serviceCardNo = edtInputCardNum.getText().toString();
                    Card c = cards.get(serviceCardNo);
                    if (c != null) {
                        if (!c.title.equals(title)) {
                            showToast(title + "与" + c.title + "卡号重复，请重新输入~");
                            return;
                        }
                    }

                    requestCheck(serviceCardNo);
                }
            }

            /**
             * 网络请求
             * @param serviceCardNo
             */
            private void requestCheck(String serviceCardNo) {
                if (!TextUtils.isEmpty(serviceCardNo)) {
                    // A non-empty state means this number was already checked, so focus loss
                    // without editing sends no new request.
                    if (TextUtils.isEmpty(card.state)) {
                        // cardNo is set before the request because checkState uses it as the map
                        // key.
                        card.cardNo = serviceCardNo;
                        CustomProgress.openprogress(mContext, null);
                        CustomerOrderApi.checkServiceCardNo(true, serviceCardNo, new RequestListener() {

                            @Override
                            public void requestSuccess(String url, String json, String msg) {
                                card.isAdd = true;
                                checkState(json, Color.parseColor("#01b609"), card);
                            }

                            @Override
                            public void requestFail(String url, String json, int typeCode, String msg) {
                                card.isAdd = false;
                                checkState(json, mContext.getResources().getColor(R.color.red1), card);
                            }
                        });
                    }
                }
            }

            /**
             * 校验状态
             * @param json
             * @param color
             * @param card
             */
            private void checkState(String json, @ColorInt int color, Card card) {
                // Closes the progress dialog opened before the request, in both the success and
                // failure paths.
                CustomProgress.closeprogress();
                cards.put(card.cardNo, card);
                TLog.e("card = " + cards.keySet().toString());
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    String cardStatusDesc = jsonObject.optString("cardStatusDesc");
                    tvTimelyVerification.setText(cardStatusDesc);
                    tvTimelyVerification.setTextColor(color);
                    card.state = cardStatusDesc;
                } catch (JSONException e) {
                    // If the response is not valid JSON, the entry is withdrawn and state stays
                    // unset, so the next focus loss retries.
                    cards.remove(card.cardNo);
                    e.printStackTrace();
                    showToast("数据异常");
                }
            }
        });
        return convertView;
    }

    private void showToast(String msg) {
        ToastAlone.showToastShort(mContext, msg);
    }

    /**
     * 清空页面
     */
    public void clear() {
        parent.removeAllViews();
        cards.clear();
    }

    /**
     * 添加成功的卡号
     *
     * @return
     */
    public ArrayList<String> getCards() {
        ArrayList<String> datas = new ArrayList<>(cards.size());
        for (String cardNo : cards.keySet()) {
            Card card = cards.get(cardNo);
            // Only numbers the server accepted are returned, in HashMap iteration order rather
            // than row order.
            if (card.isAdd) {
                datas.add(card.cardNo);
            }
        }

        return datas;
    }

    /**
     * 根据数量刷新视图，
     * 如果数量大于之前，则追加视图
     * 如果数量小于之前，则删除多余的视图
     *
     * @param count
     */
    public void refresh(int count) {
        int childCount = parent.getChildCount();
        if (childCount != count) {
            if (count - childCount > 0) {
                //添加
                addView(count - childCount);
            } else {
                //移除多余的view，从后往前删除以免下标错位
                for (int i = childCount - 1; i >= count; i--) {
                    View childAt = parent.getChildAt(i);
                    if (childAt != null) {
                        Card card;
                        if (childAt.getTag() != null) {
                            card = (Card) childAt.getTag();
                            // The row's card entry is dropped so getCards no longer reports a
                            // number whose row is gone.
                            cards.remove(card.cardNo);
                        }

                    }
                    parent.removeView(childAt);
                }

            }
        }
    }

    /**
     * 清除所有焦点
     */
    public void checkCards() {
        int childCount = parent.getChildCount();
        if (childCount != 0) {
            EditText edt;
            for (int i = 0; i < childCount; i++) {
                View childAt = parent.getChildAt(i);
                Object tag = childAt.getTag(R.color.back);
                if (tag != null) {
                    edt = (EditText) tag;
                    // Clearing focus makes the focused input emit a false focus change. That runs
                    // the same duplicate check and request as leaving the field by hand.
                    edt.clearFocus();
                }
            }
        }
    }

    /**
     * Per-row state captured by that row's listeners: the number last submitted, whether the
     * server accepted it, the status text it returned, and the row title.
     */
    public class Card {
        public String cardNo;
        public boolean isAdd;
        public String state;
        public String title;

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            return super.equals(obj);
        }
    }
}
