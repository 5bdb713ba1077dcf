/*
 * Fills a grid with scene pictures and opens a full-screen preview when a cell is tapped.
 * Construction runs initSelectPhoto, which creates the adapter, hooks a layout listener that sizes
 * the cells once the grid has a width, and sets the click handler. setImagePaths then hands image
 * beans to that adapter. The boolean passed in decides whether the preview allows deleting, and
 * maxTotal is passed to the adapter's setShowNum.
 */
package com.pridezo.vendorShop.orders.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;

import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.utils.CheckUtil;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.common.widgets.GridViewForScrollView;
import com.pridezo.vendorShop.orders.data.source.ScenePictureBean;
import com.pridezo.vendorShop.orders.view.adapter.ScenePicturesAdapter;
import com.alrano.photopicker.intent.PhotoPreviewIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * 带图片预览功能的照片添加控件
 */

public class PhotoAddWithPreviewHelp {

    private int numColumns;
    private int horizontalSpacing;
    private int viewWidth;
    private BaseActivity activity;
    private ScenePicturesAdapter picturesAdapter;
    private ViewTreeObserver.OnGlobalLayoutListener listener;
    private GridViewForScrollView gvAddPhoto;
    private boolean isSupportAddPhoto = true;
    /**
     * Request code passed to startActivityForResult when the preview is opened.
     */
    private static final int REQUEST_PREVIEW_CODE = 456;
    /**
     * Given to the adapter's setShowNum; it stays 3 unless the four-argument constructor sets it.
     */
    private int maxTotal = 3;

    public PhotoAddWithPreviewHelp(BaseActivity activity, GridViewForScrollView gridViewForScrollView, boolean isSupportAddPhoto) {
        this.activity = activity;
        this.gvAddPhoto = gridViewForScrollView;
        this.isSupportAddPhoto = isSupportAddPhoto;
        initSelectPhoto();
    }

    /**
     * Same as the three-argument constructor, but it sets maxTotal before initSelectPhoto, which
     * is where maxTotal is read.
     */
    public PhotoAddWithPreviewHelp(BaseActivity activity, GridViewForScrollView gridViewForScrollView, boolean isSupportAddPhoto, int maxTotal) {
        this.activity = activity;
        this.gvAddPhoto = gridViewForScrollView;
        this.isSupportAddPhoto = isSupportAddPhoto;
        this.maxTotal = maxTotal;
        initSelectPhoto();
    }


    /**
     * 设置图片列表
     */
    public void setImagePaths(List<ScenePictureBean.DescriptionOutPoListBean.ImageListBean> mList) {

        // Only a list that CheckUtil.checkNull does not flag reaches the adapter.
        if (!CheckUtil.checkNull(mList)) {
            ArrayList<String> imgList = new ArrayList<>();
            for (ScenePictureBean.DescriptionOutPoListBean.ImageListBean bean : mList) {
                if (!TextUtils.isEmpty(bean.getImageSummary())) {
                    imgList.add(ImageUrlHelper.getImageUrl("dp/", bean.getImageSummary()));
                }
            }
            // The beans go to addListBottom unfiltered: the summary check above does not drop any
            // entry from this list.
            picturesAdapter.addListBottom(mList);
        }
    }


    /**
     * Uses removeGlobalOnLayoutListener, which every API level has; removeOnGlobalLayoutListener
     * exists only from API 16.
     */
    private void setImageSize() {
        //布局完成后按网格宽度和列数计算图片尺寸
        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Posting defers the measurement until after the current layout pass, so getWidth
                // reports the laid-out width.
                gvAddPhoto.post(new Runnable() {
                    @Override
                    public void run() {
                        TLog.e("调用了onGlobalLayout");
                        viewWidth = gvAddPhoto.getWidth();
                        numColumns = gvAddPhoto.getNumColumns();
                        horizontalSpacing = gvAddPhoto.getHorizontalSpacing();
                        // A zero width means the grid is not laid out yet, so the listener stays
                        // registered and tries again on the next layout. Example: width 900, 3
                        // columns and spacing 10 give 900 / 3 - 10 = 290 per image (integer
                        // division).
                        if (viewWidth != 0) {
                            picturesAdapter.setImageSize(viewWidth / numColumns - horizontalSpacing);
                            // Removing the listener after the first non-zero width stops the
                            // adapter from being resized on every later layout.
                            gvAddPhoto.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
                        }
                    }
                });

            }
        };
        gvAddPhoto.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * 初始化图片网格
     */
    private void initSelectPhoto() {
        picturesAdapter = new ScenePicturesAdapter(activity);
        picturesAdapter.setShowNum(maxTotal);
        // Sizing is hooked here, so the cell size is set as soon as the grid first gets a width.
        setImageSize();
        gvAddPhoto.setAdapter(picturesAdapter);
        gvAddPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on any cell opens the preview at that cell's position.
                cameraPreview(position);

            }
        });

    }


    /**
     * The tapped position is used as an index into the adapter's path list, so the preview opens
     * on the same image.
     */
    private void cameraPreview(int position) {
        PhotoPreviewIntent intent = new PhotoPreviewIntent(activity);
        // 当前浏览的照片位置
        intent.setCurrentItem(position);
        // 待浏览的照片路径集合
        intent.setPhotoPaths(picturesAdapter.getImgPathsList());
        // 是否支持删除
        intent.setIsSupportDelete(isSupportAddPhoto);
        // isSupportAddPhoto also acts as the delete switch, so a helper built with false gives a
        // read-only preview.
        activity.startActivityForResult(intent, REQUEST_PREVIEW_CODE);
    }


}
