/*
 * Shows one picture from a URL in a zoomable view, with an optional caption below it. newInstance
 * stores the url and description as arguments, and onCreate reads them back into fields.
 * initViewsAndEvents sets up the zoom attacher and the image options. onActivityCreated then fills
 * the caption and starts the load with Universal Image Loader, showing the progress bar meanwhile.
 * onActivityCreated uses mAttacher and defaultOptions, so it relies on initViewsAndEvents having
 * already run.
 */
package com.pridezo.vendorShop.profile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseFragment;
import com.pridezo.vendorShop.common.utils.ActivityIntentUtil;
import com.pridezo.vendorShop.common.utils.EcejApplicationContext;
import com.pridezo.vendorShop.ui.MainActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewPictureFragment extends BaseFragment {
    /**
     * Gives mImageView pinch zoom and tap handling; its scaling must be refreshed whenever the
     * displayed bitmap changes.
     */
    PhotoViewAttacher mAttacher;
    DisplayImageOptions defaultOptions;
    @Bind(R.id.image)
    ImageView mImageView;
    @Bind(R.id.tvInstroduce)
    TextView tvInstroduce;
    @Bind(R.id.loading)
    ProgressBar progressBar;
    /**
     * Set only in onCreate; each is null when no arguments were supplied or the key is missing.
     */
    String mImageUrl, mImageDesc;

    /**
     * The keys "url" and "imageDesc" must match the ones read in onCreate; arguments survive
     * fragment recreation, unlike plain fields.
     */
    public static ViewPictureFragment newInstance(String url, String imageDesc) {
        ViewPictureFragment f = new ViewPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("imageDesc", imageDesc);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initViewsAndEvents() {
        // mImageView must already be bound here, because the attacher wraps that exact view.
        mAttacher = new PhotoViewAttacher(mImageView);
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Without a host activity, fall back to the main screen
                if (null == getActivity()) {
                    ActivityIntentUtil.readyGo(EcejApplicationContext.context, MainActivity.class);
                    return;
                }
                // With a host present, tapping the picture simply closes the hosting activity.
                getActivity().finish();
            }
        });

        // One placeholder serves both loading and failure; RGB_565 stores 2 bytes per pixel
        // instead of 4, so a 1000x1000 image takes about 2 MB, not 4 MB; memory and disk caching
        // let a reopened picture skip the download.
        defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_img) // 设置图片在下载期间显示的图片
                .showImageOnFail(R.mipmap.default_img) // 设置图片加载/解码出现问题时显示的图片
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .displayer(new SimpleBitmapDisplayer())
                .cacheOnDisk(true)
                .build();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
        mImageDesc = getArguments() != null ? getArguments().getString("imageDesc") : null;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // An empty or null description hides the caption with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(mImageDesc)) {
            tvInstroduce.setVisibility(View.VISIBLE);
            tvInstroduce.setText(mImageDesc);
        } else {
            tvInstroduce.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(mImageUrl, mImageView, defaultOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                switch (failReason.getType()) {
                    default:
                        break;
                }
                // The null check covers the bound field having already been cleared by the time
                // this callback arrives.
                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
                // The attacher must recompute its bounds for the new bitmap; otherwise zoom limits
                // would still match the placeholder's size.
                mAttacher.update();
            }
        });
    }

    /**
     * No events are handled here, and isBindEventBusHere returns false, so none should be
     * delivered.
     */
    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain the image, tvInstroduce and loading ids that the binder
        // requires.
        return R.layout.fragment_view_picture;
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
