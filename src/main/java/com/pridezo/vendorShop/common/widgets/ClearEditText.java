/*
 * Extends the platform EditText with a tap-to-clear icon on the right, a horizontal shake
 * animation and optional live grouping of typed characters. The icon is the right compound
 * drawable. It is put in place only while the view has focus and holds text, and a touch released
 * over that slot empties the field. Every text change passes through one internal watcher, which
 * updates the icon, reformats the text when grouping is enabled and forwards afterTextChanged to
 * one registered listener. Focus changes also reach the view itself first and are then passed on
 * to one optional listener of the nested interface type.
 */
package com.pridezo.vendorShop.common.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.pridezo.vendorShop.R;

/**
 * 带清除按钮的输入框(有删除图标/改变输入类型/改变hint)
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener {
    /**
     * Icon drawn in the right compound slot when clearing is possible. Its bounds are fixed once
     * in init, because setCompoundDrawables draws a drawable with the drawable's own bounds.
     */
    private Drawable mClearDrawable;
    /**
     * Last focus state reported to onFocusChange; text changes show the icon only while this is
     * true.
     */
    private boolean   hasFoucs;
    private TextChangedListener     mTextChangedListener;
    /**
     * Of the nested interface type, which shadows View.OnFocusChangeListener inside this class. It
     * is set through addOnFocusChangeListener, and a new listener replaces the earlier one.
     */
    private OnFocusChangeListener   onFocusChangeListener;

    public boolean showIdentityCard;
    public boolean showMobileType;//分隔符类型
    public boolean showType;//是否需要分隔符
    public boolean showZhangdanhao;

    /**
     * Guards show against its own setText. A user edit sets it true and reformats the text. The
     * nested text change that setText causes then sees true, resets it to false and returns
     * without reformatting.
     */
    private boolean  isRun     = false;
    /**
     * Rebuilt from empty on each reformat.
     */
    private String   inputStr  = "";


    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so an icon given in the layout takes precedence over the
        // default one.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.mipmap.ic_edit_close);
        }
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Starts hidden; it appears once the field is focused and has text.
        setClearIconVisible(false);
        // The view is its own platform focus listener. A later outside call to
        // setOnFocusChangeListener would replace it and stop the icon updates, so callers register
        // through addOnFocusChangeListener instead.
        setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int count,
                                      int after) {
                // An unfocused field never gains the icon, even when its text is set from code.
                if (hasFoucs) {
                    setClearIconVisible(s.length() > 0);
                }
                show(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mTextChangedListener != null) {
                    mTextChangedListener.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift counts as a tap, and the vertical position is not checked.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This is non-null only while setClearIconVisible has put the icon in place, so a tap
            // on a hidden icon does nothing.
            if (getCompoundDrawables()[2] != null) {
                // Example: width 600, right padding 20 and total right padding 80 (padding plus
                // icon plus gap). A release at an x between 520 and 580 hits the icon.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) &&
                        (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    // Clearing the text also fires the watcher, which hides the icon while the
                    // field is focused.
                    this.setText("");
                    this.setHint("");
                }
            }
        }
        // The event still reaches EditText, so cursor placement and focus behave as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            // Regaining focus restores the icon if text remains.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (null != onFocusChangeListener) {
            onFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    public static interface OnFocusChangeListener{
        void onFocusChange(View v, boolean hasFoucs);
    }

    /**
     * 设置删除图标的显示与隐藏
     */
    protected void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the other three drawables are read back and kept.
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // Five cycles within the one-second animation.
        this.setAnimation(shakeAnimation(5));
    }

    /**
     * 水平晃动动画，counts为晃动次数
     */
    public static Animation shakeAnimation(int counts) {
        // Moves along x only. With the cycle interpolator, the 10 px offset swings between -10 and
        // +10.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * Runs on every text change and does nothing unless showType is set. Dashes are stripped
     * first, then each enabled grouping appends groups starting at index, and the remaining
     * characters are appended without a separator.
     */
    private void show(CharSequence s) {
        try {
            if(showType){
                if(this.isRun){
                    isRun = false;
                }else{
                    isRun = true;
                    inputStr = "";
                    String newStr = s.toString().replace("-", "");
                    int index = 0;
                    if(showMobileType){

                        // Mobile grouping is 3 characters, then blocks of 4, joined by dashes.
                        // Example: '13812345678' becomes '138-1234-5678', because after 138 and
                        // 1234 the index is 7, and 7 plus 4 is not below 11.
                        if(3 < newStr.length()){
                            inputStr += newStr.substring(index, 3) + "-";
                            index += 3;
                        }

                        // The strict less-than keeps the last block free of a trailing dash.
                        while((index + 4) < newStr.length()){
                            inputStr += newStr.substring(index, index + 4) + "-";
                            index += 4;
                        }
                    }

                    // Blocks of four are joined by spaces. Example: '1234567890' gives '1234 5678
                    // 90'.
                    if(showZhangdanhao){
                        newStr = newStr.replace(" ", "");
                        while((index + 4) < newStr.length()){
                            inputStr += newStr.substring(index, index + 4) + " ";
                            index += 4;
                        }
                    }
                    if(showZhangdanhao){
                        newStr = newStr.replace(" ", "");
                        while((index + 4) < newStr.length()){
                            inputStr += newStr.substring(index, index + 4) + " ";
                            index += 4;
                        }
                    }

                    // Six characters, then blocks of eight. Example: an 18-character value splits
                    // into groups of 6, 8 and 4.
                    if(showIdentityCard){
                        newStr = newStr.replace(" ", "");
                        if(index + 6 < newStr.length()){
                            inputStr += newStr.substring(index, index + 6) + " ";
                            index += 6;
                        }
                        while((index + 8) < newStr.length()){
                            inputStr += newStr.substring(index, index + 8) + " ";
                            index += 8;
                        }
                    }
                    // The tail with no separator; it is empty when index equals the length.
                    inputStr += newStr.substring(index, newStr.length());
                    // This triggers the watcher again, and because isRun is true that pass only
                    // resets the flag.
                    this.setText(inputStr);
                    // The caret moves to the end, so an edit in the middle of the text leaves the
                    // cursor at the end after reformatting.
                    this.setSelection(inputStr.length());
                }
            }



        } catch (Exception e) {
            // Any failure while formatting is printed, and the text stays as typed.
            e.printStackTrace();
        }

    }

    /**
     * Receives afterTextChanged for every edit, including the nested one caused by the
     * reformatting setText.
     */
    public  interface TextChangedListener{
        void afterTextChanged(Editable s);
    }

    public void setTextChangedListener(TextChangedListener textChangedListener) {
        mTextChangedListener = textChangedListener;
    }

    public void addOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener){
        this.onFocusChangeListener = onFocusChangeListener;
    }

    public void setShowMobileType(boolean showMobileType) {
        this.showMobileType = showMobileType;
    }

    public void setShowZhangdanhao(boolean showZhangdanhao) {
        this.showZhangdanhao = showZhangdanhao;
    }

    /**
     * Takes effect from the next text change; text already in the field is not reformatted.
     */
    public void setShowType(boolean showType) {
        this.showType = showType;
    }
}
