/*
 * Builds one radio button per payment entity at runtime, tagging each with its entity, then checks
 * the first child, so a non-empty list leaves a choice selected. getPayCode reads the chosen
 * entity back from the checked button's tag.
 */
package com.pridezo.vendorShop.common.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pridezo.vendorShop.R;

import java.util.List;

/**
 * 第三方支付方式单选列表，默认选中第一项
 */
public class ThirdPayWay extends RadioGroup {

    public ThirdPayWay(Context context) {
        super(context);
    }

    public ThirdPayWay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addData(List<CompanyPaymentConfigEntity> list) {
        // 15dp in pixels, e.g. 45px at density 3, used for the padding on all sides and for the
        // icon gap.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        for (CompanyPaymentConfigEntity entity : list) {
            RadioButton button = new RadioButton(getContext());
            // RadioGroup checks buttons by id, so each button gets a unique generated one.
            button.setId(generateViewId());
            button.setTag(entity);
            button.setText(entity.getName());
            button.setTextColor(getResources().getColor(R.color.gray1));
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setGravity(Gravity.CENTER_VERTICAL);
            button.setPadding(padding, padding, padding, padding);
            button.setCompoundDrawablePadding(padding);
            // Any code other than ALIPAY, null included, gets the WeChat icon.
            button.setCompoundDrawablesWithIntrinsicBounds("ALIPAY".equals(entity.getCode())
                    ? R.drawable.icon_alipay_checked : R.drawable.icon_wechat_cheked, 0, 0, 0);
            addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // A second addData appends more buttons and checks the first child again.
        if (getChildCount() > 0) {
            check(getChildAt(0).getId());
        }
    }

    /** The code of the chosen entity. */
    public String getPayCode() {
        return ((CompanyPaymentConfigEntity) findViewById(getCheckedRadioButtonId()).getTag()).getCode();
    }
}
