/*
 * Inflates a two-part row with a left and a right TextView, and lets XML attributes or setters
 * drive each side's text, size, colour, style, icon, click listener and visibility. The
 * constructors that take an AttributeSet first inflate the layout and find both views in init.
 * They then copy every attribute into fields in initAttribute and apply them through setAttribute
 * and the public setters. Integer and dimension attributes use -1 to mean "not given", and the
 * setters skip that value. formatTextStyle can later replace the right view's layout parameters
 * based on the screen width.
 */
package com.pridezo.vendorShop.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.DensityUtils;
import com.pridezo.vendorShop.common.utils.FontUtil;

public class DescribeTextView extends RelativeLayout{
    /**
     * Marker for integer attributes that were not set in XML; the style setters ignore it, and the
     * start and end indices default to it.
     */
    private static final int DEFAULT = -1;
    private TextView tvLeft;
    private TextView tvRight;
    private String leftText;
    private String rightText;
    private float leftTextSize;
    private float rightTextSize;
    private ColorStateList leftTextColor;
    private ColorStateList rightTextColor;
    private Drawable leftTextIcon;
    private Drawable rightTextIcon;
    private int leftStart;
    private int rightStart;
    private int leftEnd;
    private int rightEnd;
    private int leftStyle;
    private int rightStyle;
    private float rightSmallSize;
    private float leftSmallSize;
    private Paint mPaint;
    private Context mContext;
    public DescribeTextView(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Only init runs here, so a view built in code gets no attribute values and no gravity
        // change from setAttribute.
        init(context);
    }

    public DescribeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // init must run before initAttribute, because setAttribute writes to tvLeft and tvRight,
        // which are only looked up in init.
        init(context);
        initAttribute(attrs);
    }

    public DescribeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init(context);
        initAttribute(attrs);
    }

    private void initAttribute(AttributeSet attrs) {
        // The TypedArray is recycled before setAttribute runs, so each value is first copied into
        // a field.
        TypedArray t = mContext.obtainStyledAttributes(attrs, R.styleable.DescribeTextView);
        leftText = t.getString(R.styleable.DescribeTextView_leftText);
        rightText = t.getString(R.styleable.DescribeTextView_rightText);
        // Dimension attributes come back in pixels, with -1 when absent; setAttribute checks the
        // two text sizes against -1 before applying them.
        leftTextSize = t.getDimensionPixelSize(R.styleable.DescribeTextView_leftTextSize,-1);
        leftStart = t.getInt(R.styleable.DescribeTextView_leftStartNumber, DEFAULT);
        rightStart = t.getInt(R.styleable.DescribeTextView_rightStartNumber, DEFAULT);
        leftEnd = t.getInt(R.styleable.DescribeTextView_leftEndNumber, DEFAULT);
        rightEnd = t.getInt(R.styleable.DescribeTextView_rightEndNumber, DEFAULT);
        leftStyle = t.getInt(R.styleable.DescribeTextView_leftTextStyle, DEFAULT);
        rightStyle = t.getInt(R.styleable.DescribeTextView_rightTextStyle, DEFAULT);
        rightSmallSize = t.getDimensionPixelSize(R.styleable.DescribeTextView_rightSmallTextSize,-1);
        leftSmallSize = t.getDimensionPixelSize(R.styleable.DescribeTextView_leftSmallTextSize,-1);
        rightTextSize = t.getDimensionPixelSize(R.styleable.DescribeTextView_rightTextSize, -1);
        leftTextColor = t.getColorStateList(R.styleable.DescribeTextView_leftTextColor);
        rightTextColor = t.getColorStateList(R.styleable.DescribeTextView_rightTextColor);
        leftTextIcon = t.getDrawable(R.styleable.DescribeTextView_leftTextIcon);
        rightTextIcon = t.getDrawable(R.styleable.DescribeTextView_rightTextIcon);
        t.recycle();
        setAttribute();
    }

    private void setAttribute() {
        setLeftText(leftText);
        // Called right after the left text is set, whether or not leftStart, leftEnd or
        // leftSmallTextSize were given, so FontUtil gets -1 indices and DensityUtils.px2dip of -1
        // when they are absent.
        FontUtil.setSamllText(tvLeft,leftStart,leftEnd, DensityUtils.px2dip(mContext,leftSmallSize));
        if ( leftTextColor != null)
            setLeftTextColor(leftTextColor);
        // The pixel size from XML goes through DensityUtils.px2dip because
        // TextView.setTextSize(float) reads its argument as scaled pixels, not raw pixels.
        if(leftTextSize != -1)
            setLeftTextSize(DensityUtils.px2dip(mContext,leftTextSize));
        setRightText(rightText);
        FontUtil.setSamllText(tvRight,rightStart,rightEnd, DensityUtils.px2dip(mContext,rightSmallSize));
        if ( rightTextColor != null)
            setRightTextColor(rightTextColor);
        if(rightTextSize != -1)
            setRightTextSize(DensityUtils.px2dip(mContext,rightTextSize));
        // Icons are applied even when null, which clears any compound drawable on that side.
        setLeftTextIcon(leftTextIcon);
        setRightTextIcon(rightTextIcon);
        setLeftTextStyle(leftStyle);
        setRightTextStyle(rightStyle);
        // Runs last on every attribute-driven construction and overrides any gravity the inflated
        // layout gave the two views.
        tvLeft.setGravity(Gravity.LEFT);
        tvRight.setGravity(Gravity.RIGHT);
    }

    private void init(Context context) {
        mContext = context;
        // Inflates into this RelativeLayout itself, so tvLeft and tvRight become its children and
        // can be found from this.
        inflate(mContext, R.layout.item_describe_text_view,this);
        tvLeft = ButterKnife.findById(this,R.id.tvLeft) ;
        tvRight = ButterKnife.findById(this,R.id.tvRight);
    }

    public  void setLeftText(CharSequence leftText) {
        // Null or empty text is ignored and the previous text stays, so this method cannot clear
        // the view.
        if(!TextUtils.isEmpty(leftText)) {
            tvLeft.setText(leftText);
        }
    }

    public void setRightText(CharSequence rightText) {
        if(!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }
    }

    public void setLeftTextSize(float leftTextSize) {
        // TextView reads the value in scaled-pixel units, so 14 here means 14sp.
        tvLeft.setTextSize(leftTextSize);
    }

    public void setRightTextSize(float rightTextSize) {
        tvRight.setTextSize(rightTextSize);
    }

    public void setLeftOnClickListener(@Nullable View.OnClickListener l) {
        tvLeft.setOnClickListener(l);
    }

    public void setRightOnClickListener(@Nullable View.OnClickListener l) {
        tvRight.setOnClickListener(l);
    }

    public void setLeftTextColor(@ColorInt int leftTextColor) {
        tvLeft.setTextColor(leftTextColor);
    }

    public void setRightTextColor(@ColorInt int rightTextColor) {
        tvRight.setTextColor(rightTextColor);
    }

    public void setLeftTextColor(ColorStateList colors) {
        // A null list falls back to the colour list read from XML in initAttribute.
        tvLeft.setTextColor(colors != null ? colors : leftTextColor);
    }

    public void setRightTextColor(ColorStateList colors) {
        tvRight.setTextColor(colors != null ? colors : rightTextColor);
    }

    public void setRightTextIcon(Drawable rightTextIcon) {
        if(rightTextIcon != null) {
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // own minimum width and height before it is attached on the right of tvRight.
            rightTextIcon.setBounds(0, 0, rightTextIcon.getMinimumWidth(), rightTextIcon.getMinimumHeight());
        }
        tvRight.setCompoundDrawables(null, null, rightTextIcon, null);
        // The icon-to-text gap is set whether or not an icon is present, from DensityUtils.dip2px
        // applied to 5.
        tvRight.setCompoundDrawablePadding(DensityUtils.dip2px(mContext,5));
    }

    public void setLeftTextIcon(Drawable leftTextIcon) {
        if(leftTextIcon != null) {
            leftTextIcon.setBounds(0, 0, leftTextIcon.getMinimumWidth(), leftTextIcon.getMinimumHeight());
        }
        tvLeft.setCompoundDrawables(leftTextIcon, null, null, null);
        tvLeft.setCompoundDrawablePadding(DensityUtils.dip2px(mContext,5));
    }

    public String getLeftText() {
        // Returns the text shown now, which differs from the XML leftText once a setter has
        // changed it.
        return tvLeft.getText().toString();
    }

    public String getRightTextText() {
        return tvRight.getText().toString();
    }

    public void setLeftVisibility(int visibility) {
        tvLeft.setVisibility(visibility);
    }

    public void setRightVisibility(int visibility) {
        tvRight.setVisibility(visibility);
    }

    public void setVisibilityAll(int visibility) {
        // Hides or shows the whole widget, unlike the per-side methods that change only one
        // TextView.
        setVisibility(visibility);
    }

    public void setLeftTextStyle( int  typeStyle) {
        // DEFAULT means no style attribute was given. Other values go to
        // Typeface.defaultFromStyle; for example, Typeface.BOLD (1) gives the default bold
        // typeface.
        if(typeStyle != DEFAULT) {
            tvLeft.setTypeface(Typeface.defaultFromStyle(typeStyle));
        }
    }

    public void setRightTextStyle(int typeStyle) {
        if(typeStyle != DEFAULT) {
            tvRight.setTypeface(Typeface.defaultFromStyle(typeStyle));
        }
    }

    public TextView getRightView(){
        return tvRight;
    }

    public TextView getLeftView(){
        return tvLeft;
    }

    public void  formatTextStyle(Activity context){
        // Takes an Activity because the screen width comes from its WindowManager's default
        // display.
        WindowManager manager = context.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Gives the right view half the screen width in pixels, for example 540 on a
        // 1080-pixel-wide screen, and a height from dip2px of 50; these params replace the ones
        // tvRight had from the layout.
        LayoutParams params = new LayoutParams((outMetrics.widthPixels / 2), DensityUtils.dip2px(context, 50));
        params.setMargins(0, 0, DensityUtils.dip2px(context, 15), 0);
        // Pins the half-width view to the right edge, inside the right margin set just before.
        params.addRule(ALIGN_PARENT_RIGHT);
        tvRight.setLayoutParams(params);
        // Replaces the plain RIGHT gravity from setAttribute so the text is also centred within
        // the fixed height.
        tvRight.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
    }

}
