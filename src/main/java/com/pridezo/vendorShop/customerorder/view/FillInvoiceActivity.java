/*
 * Lets the user choose between no invoice and a paper invoice with an optional title, and hands
 * the choice back to the caller as an activity result. getBundleExtras stores the incoming title
 * and type in fields that initViewsAndEvents then applies to the screen. The two choice views call
 * selectInvoiceInfo, which routes to isSelected; isSelected restyles both views, shows or hides
 * the paper section and sets invoiceState. On confirm, invoiceFinish builds the result from
 * invoiceState and the title field, then closes the activity.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.utils.EmojiFilter;

public class FillInvoiceActivity extends BaseActivity {
    @Bind(R.id.tvInvoiceType)
    TextView tvInvoiceType;
    @Bind(R.id.tvNoInvoice)
    TextView tvNoInvoice;
    @Bind(R.id.tvPaperInvoice)
    TextView tvPaperInvoice;
    @Bind(R.id.rlIsSelectedInvoice)
    RelativeLayout rlIsSelectedInvoice;
    @Bind(R.id.tvInvoiceTile)
    TextView tvInvoiceTile;
    @Bind(R.id.etInvoiceTitle)
    EditText etInvoiceTitle;
    @Bind(R.id.tvInvoiceContext)
    TextView tvInvoiceContext;
    @Bind(R.id.tvGoodsInvoice)
    TextView tvGoodsInvoice;
    @Bind(R.id.tvDetail)
    TextView tvDetail;
    @Bind(R.id.llPaperInvoice)
    LinearLayout llPaperInvoice;
    @Bind(R.id.invoiceConfirm)
    Button invoiceConfirm;

    /**
     * Incoming title; when it equals MINE it is shown only as a hint, never as field text.
     */
    private String invoiceTitle;
    /**
     * Sent back unchanged under "invoiceContext" on every confirm, whatever the caller passed in.
     */
    private String invoiceContext = "明细";
    private final static int MAX_LENGTH = 50;
    private String invoiceContent;
    /**
     * True only after isSelected(YESINVOICE); it alone decides the title, description and type
     * placed in the result.
     */
    private boolean invoiceState;

    /**
     * The same 0 and 1 are read as invoiceType, passed to isSelected and written back as the
     * result's invoiceType.
     */
    public static final int NOINVOICE = 0;
    public static final int YESINVOICE = 1;

    public static final String PAPER_INVOICE = "纸质发票";
    public static final String MINE = "个人";
    public static final String NO_INVOICE = "不开发票";

    private int invoiceType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fill_invoice;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("发票信息");
        imgbtnBack.setOnClickListener(this);
        // Emoji are filtered out and the title is capped at MAX_LENGTH characters, and the cap
        // also covers the text set from invoiceTitle below.
        etInvoiceTitle.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(MAX_LENGTH)});

        // Any value other than 0 counts as a paper invoice, so an invoiceType of 2 also shows the
        // title section.
        if (invoiceType == NOINVOICE) {
            isSelected(NOINVOICE);
        } else {
            isSelected(YESINVOICE);
            // A MINE title is left out of the field, so confirming with the field still empty
            // returns MINE again.
            if (invoiceTitle.equals(MINE)) {
                etInvoiceTitle.setHint(MINE);
            } else {
                etInvoiceTitle.setText(invoiceTitle);
            }
        }
    }


    @Override
    protected void eventComming(EventCenter eventCenter) {

    }


    @OnClick(R.id.invoiceConfirm)
    public void onClick() {
        invoiceFinish();
    }

    /**
     * Builds the result from the current state and closes the activity; nothing is validated
     * beyond the empty check.
     */
    private void invoiceFinish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        String content = etInvoiceTitle.getText().toString();
        // Worked cases: paper invoice with an empty field gives title MINE; no invoice replaces
        // any typed text with NO_INVOICE.
        if (invoiceState) {
            if (TextUtils.isEmpty(content)) {
                content = MINE;
            }
        } else {
            content = NO_INVOICE;
        }
        bundle.putString("invoiceTitle", content);
        bundle.putString("invoiceContext", invoiceContext);
        bundle.putString("invoiceDesc", invoiceState ? PAPER_INVOICE : NO_INVOICE);
        // Passing this 1 or 0 back in as input invoiceType restores the same selection on the next
        // visit.
        bundle.putInt("invoiceType", invoiceState ? 1 : 0);
        intent.putExtras(bundle);
        // The caller receives result code 19 together with these extras.
        setResult(19, intent);
        finish();
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        invoiceTitle = bundle.getString("invoiceTitle");
        invoiceContent = bundle.getString("invoiceContext");
        invoiceType = bundle.getInt("invoiceType");
    }

    /**
     * Highlights the chosen option in red, greys the other and sets invoiceState; any value other
     * than NOINVOICE or YESINVOICE changes nothing.
     */
    public void isSelected(int isSelecte) {
        switch (isSelecte) {
            case NOINVOICE:
                llPaperInvoice.setVisibility(View.GONE);
                tvNoInvoice.setBackgroundResource(R.drawable.shape_stroke_red2);
                tvNoInvoice.setTextColor(ContextCompat.getColor(this, R.color.red1));
                tvPaperInvoice.setBackgroundResource(R.drawable.shape_stroke_gray3);
                tvPaperInvoice.setTextColor(ContextCompat.getColor(this, R.color.gray3));
                invoiceState = false;
                break;
            case YESINVOICE:
                // The hint is reset on every selection, so choosing paper again still shows MINE
                // as the default title.
                etInvoiceTitle.setHint(MINE);
                llPaperInvoice.setVisibility(View.VISIBLE);
                tvPaperInvoice.setBackgroundResource(R.drawable.shape_stroke_red2);
                tvPaperInvoice.setTextColor(ContextCompat.getColor(this, R.color.red1));
                tvNoInvoice.setBackgroundResource(R.drawable.shape_stroke_gray3);
                tvNoInvoice.setTextColor(ContextCompat.getColor(this, R.color.gray3));
                invoiceState = true;
                //强制获得焦点
                llPaperInvoice.setFocusable(true);
                llPaperInvoice.setFocusableInTouchMode(true);
                llPaperInvoice.requestFocus();
                break;
        }
    }

    @OnClick({R.id.tvNoInvoice, R.id.tvPaperInvoice})
    public void selectInvoiceInfo(View view) {
        // Only the two invoice-choice ids are handled; any other view is ignored.
        switch (view.getId()) {
            case R.id.tvNoInvoice:
                isSelected(NOINVOICE);
                break;
            case R.id.tvPaperInvoice:
                isSelected(YESINVOICE);
                break;
        }
    }
}
