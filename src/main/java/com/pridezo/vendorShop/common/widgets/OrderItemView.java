/*
 * Shows an order block with a DescribeTextView title and two title/content rows inflated from
 * item_order_service_info. The row titles can come from XML attributes or from the chained
 * setters. The content setters can hide the whole view when the content is empty. setTips
 * collapses both rows into a tip on the title's right side when neither row has content.
 */
package com.pridezo.vendorShop.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.vendorShop.R;

public class OrderItemView extends LinearLayout {
    private String titile;
    private String topTitle;
    private String bottomTitle;
    DescribeTextView tvTitle;
    TextView tvTopTitle;
    TextView tvTopContent;
    TextView tvBottomTitle;
    TextView tvBottomContent;
    private View viewLine;
    private View llTop;
    private View llBottom;

    public OrderItemView(Context context) {
        super(context);
        init();

    }


    public OrderItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        // init runs first because setAttrbute writes to views it looks up; the one-argument
        // constructor skips attributes entirely.
        initAttribute(attrs);
    }
    private void initAttribute(AttributeSet attrs) {
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.OrderItemView);
        titile = t.getString(R.styleable.OrderItemView_title);
        topTitle = t.getString(R.styleable.OrderItemView_topTitle);
        bottomTitle = t.getString(R.styleable.OrderItemView_bottomTitle);
        t.recycle();
        setAttrbute();
    }

    private void setAttrbute() {
        // Goes through DescribeTextView.setLeftText, which ignores null or empty text, unlike the
        // plain setText calls that follow.
        tvTitle.setLeftText(titile);
        tvTopTitle.setText(topTitle);
        tvBottomTitle.setText(bottomTitle);
    }

    public OrderItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttribute(attrs);
    }

    public void init(){
        inflate(getContext(), R.layout.item_order_service_info,this);
        tvTitle = (DescribeTextView) findViewById(R.id.tvTitle);
        tvTopTitle = (TextView) findViewById(R.id.tvTopTitle);
        tvTopContent = (TextView) findViewById(R.id.tvTopContent);
        tvBottomTitle = (TextView) findViewById(R.id.tvBottomTitle);
        tvBottomContent = (TextView) findViewById(R.id.tvBottomContent);
        viewLine = findViewById(R.id.viewLine);
        llTop = findViewById(R.id.llTop);
        llBottom = findViewById(R.id.llBottom);
    }

    public OrderItemView setTitle(String title) {
        tvTitle.setLeftText(title);
        return this;
    }
    public OrderItemView setTopTitle(String title) {
        tvTopTitle.setText(title);
        return this;
    }
    public OrderItemView setBottomTitle(String title) {
        tvBottomTitle.setText(title);
        return this;
    }
    public OrderItemView setBottomContent(String content) {
        // Same as passing true, so empty content hides the whole view.
        setBottomContent(content, true);
        return this;
    }
    public OrderItemView setBottomContent(String content,boolean visibility){
        // With visibility true, empty or null content sets this whole view to GONE, not just the
        // bottom row; the text is written either way.
        if(visibility && TextUtils.isEmpty(content))
            setVisibility(GONE);
        tvBottomContent.setText(content);
        return this;
    }
    public OrderItemView setTopContent(String content,boolean visibility){
        if(visibility && TextUtils.isEmpty(content))
            setVisibility(GONE);
        tvTopContent.setText(content);
        return this;
    }
    public OrderItemView setTopContent(String content) {
        // Unlike the single-argument bottom setter, this one never changes visibility.
        tvTopContent.setText(content);
        return this;
    }
    public OrderItemView setTips(String tip){
        // Reads the texts currently shown, so it must be called after the content setters; if
        // either row has text, the tip is not used.
        if(tvTopContent.getText().length() == 0 && tvBottomContent.getText().length() == 0){
            viewLine.setVisibility(GONE);
            llBottom.setVisibility(GONE);
            llTop.setVisibility(GONE);
            // DescribeTextView.setRightText ignores an empty tip, so the rows are still hidden but
            // no tip appears.
            tvTitle.setRightText(tip);
        }
        return this;
    }
}
