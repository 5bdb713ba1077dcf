/*
 * Lays out children left to right in rows, starting a new row when the next child's measured width
 * exceeds the room left on the current row. onMeasure measures each child, groups the children
 * into multiLines and reports the total height of all rows. onLayout walks the same lists to place
 * the children, optionally stretching each one so its row fills the width between the paddings.
 * multiLines and averageUsableWidth are state shared between the two passes, so layout depends on
 * the grouping from the latest measure.
 */
package com.pridezo.vendorShop.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 高度不固定，宽度固定的流式布局，多行流式布局。
 * 支持水平自适应拉伸
 *
 */
public class HorizontalMatchParentFlowLayout extends ViewGroup {

    //是否拉伸成和父控件一样宽度
    private boolean isOpen = false;

    // 水平子view之间的间距
    private int horizontalSpacing;
    // 竖直子view之间的间距
    private int verticalSpacing;

    // 记录所有的行和列, 一行一行的存储,用于layout
    private List<List<View>> multiLines = new ArrayList<List<View>>();

    /**
     * Extra width added to each child of the row being laid out; zero when stretching is off.
     */
    private int averageUsableWidth;

    public HorizontalMatchParentFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalMatchParentFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * 对子view进行测量wrap_content,确保layout中根据位置摆放的时候不受margin等的影响
     * 1、测量所有子view，并按宽度分行
     * 2、设置自己的大小
     *
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rebuilt on every measure, so children added or removed since the last pass are
        // grouped again.
        multiLines.clear();

        // The width spec's size serves as both the row limit and this view's width, whatever the
        // spec mode.
        int parentMeasuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        // 存储一行的view,如果新的view因宽度不够,应该存入新的行,记录到lines
        List<View> oneLineViews = null;
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is measured with its width capped at the parent width; a height spec of 0
            // is UNSPECIFIED, so the child picks its own height.
            View child = getChildAt(i);
            // 根据子view的layout,只凭借父控件的宽度,无法完全确定子view的宽度
            // 测量出child的宽度
            child.measure(MeasureSpec.makeMeasureSpec(parentMeasuredWidth, MeasureSpec.AT_MOST), 0);
            int childMeasuredWidth = child.getMeasuredWidth();

            // The i == 0 test runs first, so getUsableWidth never sees the still-null list.
            // Example: parent 1000, paddings 20 each, spacing 10, row holding 300 and 200: usable
            // width is 1000 - 510 - 40 - 10 = 440, so a 450-wide child starts a new row and a
            // 440-wide child stays.
            if (i == 0 || childMeasuredWidth > getUsableWidth(parentMeasuredWidth,
                    oneLineViews)) {
                // 此child换行(或者是第一个child),需要大于当前行的剩余宽度, 新建行
                oneLineViews = new ArrayList<View>();
                multiLines.add(oneLineViews);
            }
            // 向行中添一个child
            oneLineViews.add(child);
        }
        // With no children the height is just the top and bottom padding.
        setMeasuredDimension(parentMeasuredWidth, getAllLineHeight() + getPaddingTop() + getPaddingBottom());
    }

    /**
     * 获取内容的高度
     *
     * @return
     */
    private int getAllLineHeight() {
        int lineHeight = 0;
        if (multiLines.size() > 0) {
            // Every row counts as tall as the first child of the first row. Example: 3 rows, that
            // child 40 high, vertical spacing 8: 2*8 + 3*40 = 136.
            lineHeight = (multiLines.size() - 1) * verticalSpacing +
                    multiLines.get(0).get(0).getMeasuredHeight() * multiLines.size();
        }

        return lineHeight;
    }

    /**
     * 获得当前行可用空间
     *
     * @param parentWidth      行的最大宽度
     * @param oneLineViews 当前行
     * @return
     */
    private int getUsableWidth(int parentWidth, List<View> oneLineViews) {

        // One more horizontalSpacing is subtracted for the gap that would come before a newly
        // added child.
        return parentWidth - getLineWidth(oneLineViews) - getPaddingLeft() - getPaddingRight() - horizontalSpacing;
    }

    /**
     * 返回该行已经占用的宽度
     *
     * @param oneLineViews
     * @return
     */
    private int getLineWidth(List<View> oneLineViews) {
        int lineWidth = 0;
        for (int j = 0; j < oneLineViews.size(); j++) {
            lineWidth += oneLineViews.get(j).getMeasuredWidth();
        }
        // Gaps lie only between neighbours, so n children add n - 1 spacings; rows are never empty
        // here because each row gets a child as soon as it is created.
        lineWidth += (oneLineViews.size() - 1) * horizontalSpacing;
        return lineWidth;
    }

    /**
     * 获得每一列的平均可用的宽度
     *
     * @param oneLineViews
     * @return
     */
    private int getAverageUsableWidth(List<View> oneLineViews) {
        if (!isOpen)
            return 0;
        // Leftover width between the paddings after the row's children and gaps, based on the
        // width set in onMeasure.
        int usableWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight())
                - getLineWidth(oneLineViews);
        // Integer division splits the leftover equally and drops the remainder; for example, 450
        // left in a two-child row gives each child 225.
        return usableWidth / oneLineViews.size();
    }

    /**
     * 是否拉伸和父元素一样宽
     *
     * @param mIsOpen
     */
    public void setHorizotalMatchParentOpen(boolean mIsOpen) {
        // Takes effect only on the next layout pass; nothing here requests one.
        isOpen = mIsOpen;
    }

    /**
     * 1、遍历所有子view，设置位置
     * 2、如果开启了拉伸，加宽每列使之和父控件等宽
     *
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left, top, right, bottom;
        // 行的布局
        int preColumnRight, preLineBottom = 0;
        // Uses the rows grouped by the latest onMeasure.
        for (int i = 0; i < multiLines.size(); i++) {
            List<View> oneLineViews = multiLines.get(i);
            averageUsableWidth = getAverageUsableWidth(oneLineViews);
            // 行上 列布局
            preColumnRight = 0;
            for (int j = 0; j < oneLineViews.size(); j++) {
                View column = oneLineViews.get(j);
                int columnWidth = column.getMeasuredWidth();
                int columnHeight = column.getMeasuredHeight();
                // The first column starts at the left padding; each later one starts one spacing
                // after the previous right edge, which already includes that column's stretch.
                left = preColumnRight + (j == 0 ? getPaddingLeft() : horizontalSpacing);
                top = preLineBottom + (i == 0 ? getPaddingTop() : verticalSpacing);
                // averageUsableWidth widens the child past its measured width when stretching is
                // on.
                right = left + columnWidth + averageUsableWidth;
                bottom = top + columnHeight;
                column.layout(left, top, right, bottom);
                // After placing, the child is measured again with EXACTLY specs matching its final
                // bounds, so its own measured size agrees with the stretched frame.
                int mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY);
                int mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY);
                // 按拉伸后的大小重新测量子view
                column.measure(mWidthMeasureSpec, mHeightMeasureSpec);
                preColumnRight = right;
            }
            // 每行结束时, 用该行第一个child的bottom作为行底
            preLineBottom = oneLineViews.get(0).getBottom();
        }
    }

    public void setHorizontalSpacing(int pixelSize) {
        // Like the vertical spacing, the new value is used only from the next measure and layout.
        horizontalSpacing = pixelSize;
    }

    public void setVerticalSpacing(int pixelSize) {
        verticalSpacing = pixelSize;
    }
}
