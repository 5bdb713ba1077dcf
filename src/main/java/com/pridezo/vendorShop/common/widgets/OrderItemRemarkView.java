/*
 * Shows a remark row made of a title TextView and a remark TextView inflated from
 * item_order_remark. The title can come from the remarkTitle XML attribute, and setTitle and
 * setRemark return the view so calls can be chained.
 */
package com.pridezo.vendorShop.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.vendorShop.R;

public class OrderItemRemarkView extends LinearLayout {
    private String titile;
    TextView tvTitle;
    private TextView tvRemark;

    public OrderItemRemarkView(Context context) {
        super(context);
        init();

    }


    public OrderItemRemarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        // init must come first, because setAttrbute writes to tvTitle, which init looks up.
        initAttribute(attrs);
    }
    private void initAttribute(AttributeSet attrs) {
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.OrderItemRemarkView);
        titile = t.getString(R.styleable.OrderItemRemarkView_remarkTitle);
        t.recycle();
        setAttrbute();
    }

    private void setAttrbute() {
        tvTitle.setText(titile);
    }

    public OrderItemRemarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttribute(attrs);
    }

    public void init(){
        inflate(getContext(), R.layout.item_order_remark,this);
        tvTitle = (TextView) findViewById(R.id.tvRemarkTitle);
        tvRemark = (TextView) findViewById(R.id.tvRemark);
    }

    public OrderItemRemarkView setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public OrderItemRemarkView setRemark(String remark) {
        boolean empty = TextUtils.isEmpty(remark);
        // An empty or null remark sets the whole view to GONE. Nothing here sets it back to
        // VISIBLE, so a later non-empty remark still leaves it hidden.
        if(empty)
            setVisibility(GONE);
        tvRemark.setText(remark);
        return this;

    }
}
