/*
 * Renders the scene picture response into a parent layout as a series of rows, one per description
 * entry. Each row shows the service name, fault description and handling result, plus a read-only
 * picture grid. addData clears the parent and then either shows a centered no-pictures message or
 * calls addRootView. addRootView fetches a row per index through getViewHolder and inserts 10dp
 * gray separators between rows. Row views are cached by index in views, so a later addData reuses
 * rows that were already inflated.
 */
package com.pridezo.vendorShop.orders.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pridezo.vendorShop.common.utils.DensityUtils;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.DeviceInfoUtil;
import com.pridezo.vendorShop.common.widgets.GridViewForScrollView;
import com.pridezo.vendorShop.orders.data.source.ScenePictureBean;

import java.util.List;
import java.util.Map;

public class ScenePicturesManager {


    /**
     * Holds only the most recent separator, because each addLine call replaces it.
     */
    private ImageView line;
    private ViewGroup mParentView;
    private Context mContext;
    private PhotoAddWithPreviewHelp mPreviewSignHelp;
    protected final LayoutInflater mInflater;
    /**
     * Row views keyed by description index; entries are never removed, so the cache lasts as long
     * as the manager.
     */
    protected Map<Integer, View> views;

    public ScenePicturesManager(Context mContext, ViewGroup mParentView) {
        this.mContext = mContext;
        this.mParentView = mParentView;
        this.mInflater = LayoutInflater.from(mContext);
        this.views = new ArrayMap<>();
    }


    /**
     * The holder is stored as the row view's tag, so a cached row can hand it back without binding
     * again.
     */
    static class ViewHolder {
        @Bind(R.id.tvServiceName)
        TextView tvServiceName;
        @Bind(R.id.tvWhy)
        TextView tvWhy;
        @Bind(R.id.tvResult)
        TextView tvResult;
        @Bind(R.id.svViewPicture)
        GridViewForScrollView svViewPicture;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 添加分割条
     */
    private void addLine() {
        line = new ImageView(mContext);
        // Full width and 10dp high, converted to pixels by DensityUtils.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(mContext, 10));
        // setBackground exists from API 16 (JELLY_BEAN), so older devices use setBackgroundColor
        // with the same color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            line.setBackground(new ColorDrawable(mContext.getResources().getColor(R.color.gray6)));
        } else {
            line.setBackgroundColor(mContext.getResources().getColor(R.color.gray6));
        }
        line.setLayoutParams(p);
        mParentView.addView(line);

    }


    /**
     * 添加View
     */
    public void addData(ScenePictureBean bean) {
        // Clearing first means each call replaces the previous content; cached row views lose
        // their parent here.
        mParentView.removeAllViews();
        if (bean == null || CheckUtil.checkNull(bean.getDescriptionOutPoList())) {
            TextView textView = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The message sits 150dp below the top, centered horizontally, on a gray6 background.
            params.setMargins(0, DeviceInfoUtil.dp2px(mContext, 150), 0, 0);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            textView.setLayoutParams(params);
            textView.setText("暂无图片");
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            mParentView.setBackgroundColor(mContext.getResources().getColor(R.color.gray6));
            mParentView.addView(textView);
        } else {
            mParentView.setBackgroundColor(mContext.getResources().getColor(R.color.white1));
            addRootView(bean);
        }
    }


    /**
     * 添加主页面
     */
    private void addRootView(ScenePictureBean bean) {
        List<ScenePictureBean.DescriptionOutPoListBean> descriptionOutPoList = bean.getDescriptionOutPoList();
        for (int i = 0; i < descriptionOutPoList.size(); i++) {
            ViewHolder mHolder = getViewHolder(i);
            // getViewHolder has already appended the row, so the separator follows it; every row
            // except the last gets one. Three entries give row, line, row, line, row.
            if (i != descriptionOutPoList.size() - 1) {
                addLine();
            }
            // Each row gets its own helper over its own grid, built with false so its preview
            // cannot delete; mPreviewSignHelp keeps only the last one.
            mPreviewSignHelp = new PhotoAddWithPreviewHelp((BaseActivity) mContext, mHolder.svViewPicture, false);
            mHolder.tvServiceName.setText(descriptionOutPoList.get(i).getServiceItemName());
            mHolder.tvWhy.setText(descriptionOutPoList.get(i).getFaultDesc());
            mHolder.tvResult.setText(descriptionOutPoList.get(i).getHandleResult());
            // Images are set after the helper is built, since the helper creates its adapter in
            // the constructor.
            mPreviewSignHelp.setImagePaths(descriptionOutPoList.get(i).getImageList());
        }
    }


    /**
     * 获取ViewHolder
     */
    public ViewHolder getViewHolder(int key) {
        View view = views.get(key);
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null root means layout params declared on the item's root element
            // are not applied; the parent assigns default ones on addView.
            view = mInflater.inflate(R.layout.item_scene_pictures_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
            mParentView.addView(view);
            views.put(key, view);
        }
        // Removing and re-adding moves the row to the end of the parent, so rows appear in the
        // order getViewHolder is called. A freshly inflated row is added above and then moved the
        // same way, so it ends up as a single child.
        if (view.getParent() != null) {
            mParentView.removeView(view);
        }
        mParentView.addView(view);
        // The holder is read from the tag for both new and cached rows.
        holder = (ViewHolder) view.getTag();
        return holder;
    }

}
