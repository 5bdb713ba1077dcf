/*
 * Vertical LinearLayout that builds a single-choice grid of TextViews. setColumn and setValues
 * only store settings, and setView then rebuilds every row from them. Each option's click calls
 * setInitChecked, which records the index and recolours all options, and getViewID returns that
 * recorded index. The checked index survives a rebuild, so setView applies it again to the new
 * options.
 */
package com.pridezo.vendorShop.servicemanagement.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.vendorShop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice grid of text options laid out in rows of a fixed column count.
 */
public class ChoiceGroup extends LinearLayout {
    /**
     * Must be at least 1, because setView takes i % column and 0 throws ArithmeticException.
     */
    private int column = 1;
    private List<String> values = new ArrayList<>();
    private final List<TextView> options = new ArrayList<>();
    private int checkedIndex = -1;

    public ChoiceGroup(Context context) {
        this(context, null);
    }

    public ChoiceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setColumn(int column) {
        this.column = column;
    }

    /**
     * Keeps the list reference; values and their edits are shown only after the next setView.
     */
    public void setValues(List<String> values) {
        this.values = values;
    }

    /** Builds one option per value, column options to a row. */
    public void setView(Context context) {
        removeAllViews();
        options.clear();
        // 5 dp converted to pixels for the current density, for example 10 px at density 2; the
        // padding below is 5 dp on the sides and 10 dp top and bottom.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < values.size(); i++) {
            // A new row starts every column items: with column 3 and 7 values, rows start at i =
            // 0, 3 and 6, and the last row holds one option.
            if (i % column == 0) {
                row = new LinearLayout(context);
                // The weight sum equals column, so a short last row keeps its options at 1/column
                // width instead of stretching them.
                row.setWeightSum(column);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final int index = i;
            TextView option = new TextView(context);
            option.setText(values.get(i));
            option.setGravity(Gravity.CENTER);
            option.setPadding(margin, margin * 2, margin, margin * 2);
            option.setBackgroundResource(R.drawable.selecter_store_evaluaton_label_bg_color);
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setInitChecked(index);
                }
            });
            // Zero width with weight 1 gives every option an equal share of the row.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(option, lp);
            options.add(option);
        }
        // If the kept index lies beyond the new options, all of them are shown unchecked, yet
        // getViewID still returns that index.
        setInitChecked(checkedIndex);
    }

    /** Checks the option at index and unchecks the others. */
    public void setInitChecked(int index) {
        checkedIndex = index;
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setSelected(i == index);
            options.get(i).setTextColor(getResources().getColor(i == index ? R.color.red1 : R.color.gray2));
        }
    }

    /** Index of the checked option, -1 when none is checked. */
    public int getViewID() {
        return checkedIndex;
    }
}
