/*
 * Lists one editable row per service card and checks each card number with the server when its
 * field loses focus. The constructor seeds the backing list with one empty string per card.
 * createView labels row N as card N+1 and mirrors the field's text into list slot N. When a field
 * loses focus with a non-empty number, it shows a progress dialog and calls
 * CustomerOrderApi.checkServiceCardNo. Both callbacks close the dialog, read cardStatusDesc from
 * the returned JSON and show it beside the field, green on success and red on failure. A non-null
 * tag on the EditText marks a change in progress, and focus events are dropped while it is set.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.EcejBaseAdapter;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CardAdapter extends EcejBaseAdapter<String> {
    private LayoutInflater inflater;
    public int count;
    /**
     * Number most recently sent for checking, written by both callbacks. One field serves all
     * rows, so it holds the number from whichever row's check finished last.
     */
    private String cardRightNum;
    /**
     * Status text from the latest check response, shared across all rows in the same way.
     */
    private String cardStatusDesc;

    /**
     * Seeds the list with size empty strings, one slot per card. For example, size 3 gives three
     * blank rows labelled 卡1, 卡2 and 卡3, and size 0 gives an empty list.
     */
    public CardAdapter(Context context, int size) {
        super(context);
        inflater = LayoutInflater.from(context);
        ArrayList<String> arr = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            arr.add("");
        }
        addListALL(arr);
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {


        // Reuses a recycled row when one is given; the view lookups below still run on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.customer_order_remark_item, null);
        }
        final EditText edtInputCardNum = (EditText) convertView.findViewById(R.id.edtInputCardNum);
        final TextView tvTimelyVerification = ((TextView) convertView.findViewById(R.id.tvTimelyVerification));
        TextView tvCardNum = (TextView) convertView.findViewById(R.id.tvCardNum);
        // Labels are 1-based: position 0 shows 卡1：.
        int cardNum = position + 1;
        tvCardNum.setText("卡" + cardNum + "：");
        // Refills the field from its list slot, so a recycled row shows this position's entry
        // instead of the text it last held.
        edtInputCardNum.setText(getList().get(position));

        // skipInitialValue drops the focus state emitted at subscription, so only real focus
        // changes arrive. The filter passes an event only while the tag is null.
        RxView.focusChanges(edtInputCardNum).skipInitialValue().filter(new Predicate<Boolean>() {

            @Override
            public boolean test(Boolean aBoolean) throws Exception {
                return edtInputCardNum.getTag() == null;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) throws Exception {

                // Set before handling, so that focus changes caused by the work below are filtered
                // out. It is cleared when gaining focus, for an empty entry and in both network
                // callbacks.
                edtInputCardNum.setTag(b);

                TLog.e("edtInputCardNum = " + edtInputCardNum.getTag());

                if (b == true) {// 获取焦点
                    // List.set throws on an out-of-range index, so nothing is stored when the list
                    // is empty.
                    if (getCount() > 0) {
                        getList().set(position, edtInputCardNum.getText().toString());// 添加数据
                    }
                    edtInputCardNum.setTag(null);

                } else {// 失去焦点。

                    // Captured as final so both callbacks see the number that was sent, even if
                    // the field changes in the meantime.
                    final String serviceCardNo = edtInputCardNum.getText().toString();
                    if (getCount() > 0) {
                        getList().set(position, serviceCardNo);// 添加数据
                    }
                    // An empty entry clears the tag, shows a warning and sends no request.
                    if (TextUtils.isEmpty(serviceCardNo)) {
                        edtInputCardNum.setTag(null);
                        showToast("卡号不能为空");

                        return;
                    }

                    // The dialog opened here is closed at the start of each callback.
                    CustomProgress.openprogress(mContext, null);
                    CustomerOrderApi.checkServiceCardNo(true, serviceCardNo, new RequestListener() {

                        @Override
                        public void requestSuccess(String url, String data, String msg) {
                            edtInputCardNum.setTag(null);
                            CustomProgress.closeprogress();
                            cardRightNum = serviceCardNo;
                            try {
                                // Parsing happens after the tag and dialog are cleared, so a
                                // JSONException only leaves the status text unchanged.
                                JSONObject jsonObject = new JSONObject(data);
                                cardStatusDesc = jsonObject.optString("cardStatusDesc");
                                tvTimelyVerification.setText(cardStatusDesc);
                                // Green marks a number that the server accepted.
                                tvTimelyVerification.setTextColor(Color.parseColor("#01b609"));
                                edtInputCardNum.setText(cardRightNum);
                                TextUtils.isEmpty(edtInputCardNum.getText().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void requestFail(String url, String data, int errorCode, String msg) {
                            edtInputCardNum.setTag(null);
                            CustomProgress.closeprogress();
                            cardRightNum = serviceCardNo;
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                cardStatusDesc = jsonObject.optString("cardStatusDesc");
                                tvTimelyVerification.setText(cardStatusDesc);
                                // Same handling as the success path, except that the status text
                                // turns red.
                                tvTimelyVerification.setTextColor(mContext.getResources().getColor(R.color.red1));
                                edtInputCardNum.setText(cardRightNum);
                                TextUtils.isEmpty(edtInputCardNum.getText().toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        return convertView;
    }


}
