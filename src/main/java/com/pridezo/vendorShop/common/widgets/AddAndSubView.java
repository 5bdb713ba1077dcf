/*
 * A quantity stepper with minus and plus buttons around a numeric field, inflated from
 * fill_order_count. The count is held in both the field text and num. The button handler steps num
 * and writes it into the field. The TextWatcher then parses that text, clamps it into 1..maxCount
 * and stores the result back in num. Changes are reported through OnNumChangeListener with ADD,
 * SUB or 0. getNum re-syncs the buttons' enabled state to the text.
 */
package com.pridezo.vendorShop.common.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pridezo.vendorShop.R;

public class AddAndSubView extends LinearLayout {

    /**
     * Symbol values passed to OnNumChangeListener; the text watcher passes 0, which is the same
     * value as SUB.
     */
    public static final int SUB = 0;
    public static final int ADD = 1;
    ImageButton tvSub;
    ImageButton tvAdd;
    EditText etCount;
    LinearLayout mainLinearLayout, leftLinearLayout, centerLinearLayout, rightLinearLayout;
    /**
     * Current count; the click handler steps it and the text watcher overwrites it with the
     * clamped field value, so an empty field leaves it at its last value.
     */
    int num;
    Context context;
    OnNumChangeListener onNumChangeListener;

    private String toastMsg = "";
    /**
     * Upper bound that the watcher clamps to and getNum compares against; it defaults to 1.
     */
    private int maxCount = 1;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    /**
     * Each enable/disable helper swaps the icon between the enabled and greyed mipmap, keeps a
     * white background and toggles enabled, so a greyed button ignores clicks.
     */
    public void setAddUnClick() {
        tvAdd.setEnabled(false);
        tvAdd.setImageResource(R.mipmap.shoppingcart_add_uneable);
        tvAdd.setBackgroundResource(R.color.white);

    }

    public void setAddClick() {
        tvAdd.setEnabled(true);
        tvAdd.setImageResource(R.mipmap.shoppingcart_add_eable);
        tvAdd.setBackgroundResource(R.color.white);
    }

    public void setSubUnClick() {
        tvSub.setEnabled(false);
        tvSub.setImageResource(R.mipmap.shoppingcart_sub_uneable);
        tvSub.setBackgroundResource(R.color.white);
    }

    public void setSubClick() {
        tvSub.setEnabled(true);
        tvSub.setImageResource(R.mipmap.shoppingcart_sub_enable);
        tvSub.setBackgroundResource(R.color.white);
    }

    /**
     * initialise writes num into the field before setViewListener attaches the watcher, so that
     * first setText is not reported to any listener.
     */
    private void control() {
        inflate(context, R.layout.fill_order_count, this);
        tvSub = (ImageButton) findViewById(R.id.tvSub);
        etCount = (EditText) findViewById(R.id.etCount);
        tvAdd = (ImageButton) findViewById(R.id.tvAdd);

        initialise();
        setViewListener();


    }

    public AddAndSubView(Context context) {
        super(context);
        this.context = context;
        this.num = 0;
        control();
    }

    public AddAndSubView(Context context, int num) {
        super(context);
        this.context = context;
        this.num = num;
        control();
    }

    public AddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.num = 0;
        control();
    }

    private void initialise() {

        mainLinearLayout = new LinearLayout(context);
        leftLinearLayout = new LinearLayout(context);
        centerLinearLayout = new LinearLayout(context);
        rightLinearLayout = new LinearLayout(context);

        etCount.setInputType(InputType.TYPE_CLASS_NUMBER);

        etCount.setText(String.valueOf(num));

        // A starting count of 0 or 1 greys out minus; larger starts leave it enabled.
        if (num == 1 || num == 0) {
            setSubUnClick();
        }

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 3 dp at density 1.5 gives 4.5 +
     * 0.5, which becomes 5 px.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @SuppressWarnings("unused")
    private int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Writing the field fires the watcher, so a value below 1 or above maxCount is clamped and
     * reported with symbol 0.
     */
    public void setNum(int number) {
        this.num = number;
        etCount.setText(String.valueOf(number));
    }

    /**
     * Returns 0 for an empty field without touching the buttons. Otherwise a value of 1 greys
     * minus and a value above 1 enables it. A value at or above maxCount greys plus and shows
     * toastMsg if it is set, so each such call can raise a toast.
     */
    public int getNum() {
        int nm = 0;
        if (!TextUtils.isEmpty(this.etCount.getText().toString())) {
            nm = Integer.parseInt(this.etCount.getText().toString());

            if (nm == 1) {
                setSubUnClick();
            }
            if (nm > 1) {
                setSubClick();
            }

            if (nm >= maxCount) {
                setAddUnClick();
                if (!TextUtils.isEmpty(toastMsg)) {
                    Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
                }
            }

            if (nm < maxCount) {
                setAddClick();
            }


        }
        return nm;
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    private void setViewListener() {
        tvAdd.setOnClickListener(new OnButtonClickListener());

        tvSub.setOnClickListener(new OnButtonClickListener());

        etCount.addTextChangedListener(new OnTextChangeListener());

    }

    class OnButtonClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // An empty field resets num to 1 and greys minus, but leaves the text unchanged and
            // calls no listener.
            String numStr = etCount.getText().toString();
            if (numStr == null || numStr.equals("")) {
                num = 1;
                setSubUnClick();

            } else {
                switch (v.getId()) {
                    case R.id.tvAdd:
                        // setText below runs afterTextChanged, which clamps and calls the listener
                        // with 0. The ADD call follows only if the new value is within maxCount.
                        num++;
                        // Reached only when num started at -1 or less: for example -3 steps to -2,
                        // is put back, and the field is forced to 1.
                        if (num < 1) {
                            --num;
                            setSubUnClick();
                            etCount.setText(String.valueOf("1"));
                        } else {
                            // Captured before setText because the watcher rewrites num. With
                            // maxCount 5 and num 5, num becomes 6 and added is false; the watcher
                            // then clamps the field to 5 and toasts.
                            boolean added = num <= maxCount;
                            etCount.setText(String.valueOf(num));
                            if (added && onNumChangeListener != null) {
                                onNumChangeListener.onNumChange(AddAndSubView.this, num, ADD);
                            }
                        }
                        break;
                    case R.id.tvSub:
                        num--;
                        // Going below 1 restores num and rewrites the field as 1; no SUB call is
                        // made, only the watcher's report with symbol 0.
                        if (num < 1) {
                            ++num;
                            etCount.setText(String.valueOf("1"));
                        } else {

                            etCount.setText(String.valueOf(num));
                            if (num > maxCount) {
                                Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
                            }
                            // num here already holds the watcher's clamped value, since setText
                            // ran the watcher before this line.
                            if (onNumChangeListener != null) {
                                onNumChangeListener.onNumChange(AddAndSubView.this, num,
                                        SUB);
                            }
                        }
                        break;
                }
            }
        }
    }

    class OnTextChangeListener implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String numStr = s.toString();
            int tempnum = 0;
            // An empty field keeps num unchanged and still reports it with symbol 0.
            if (numStr == null || numStr.equals("")) {
                if (onNumChangeListener != null) {
                    onNumChangeListener.onNumChange(AddAndSubView.this, num, 0);
                }

            } else {
                try {
                    tempnum = Integer.parseInt(numStr);
                } catch (NumberFormatException e) {
                    // The field accepts only digits, so parsing fails only on values too large for
                    // int; treating them as Integer.MAX_VALUE sends them into the maxCount clamp.
                    tempnum = Integer.MAX_VALUE;
                }
                // A zero value such as "0" or "00" is replaced by 1; that setText re-enters this
                // watcher, whose nested pass stores and reports 1.
                if (tempnum < 1) {
                    etCount.setText(String.valueOf("1"));
                } else {

                    etCount.setSelection(etCount.getText().toString().length());
                    // Rewriting the field to maxCount re-enters this watcher, and the nested pass
                    // stores and reports maxCount. This pass then toasts and reports again, so the
                    // listener receives 0 twice.
                    if (tempnum > maxCount) {
                        tempnum = maxCount;
                        etCount.setText(String.valueOf(maxCount));
                        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
                    }
                    num = tempnum;
                    if (onNumChangeListener != null) {
                        onNumChangeListener.onNumChange(AddAndSubView.this, num, 0);
                    }

                }
            }

        }
    }

    public interface OnNumChangeListener {
        void onNumChange(View view, int num, int symbol);
    }

    /**
     * Blocks focus and clicks on the field only; the plus and minus buttons keep working.
     */
    public void setEditUnClick() {
        etCount.setFocusable(false);
        etCount.setClickable(false);
    }

}
