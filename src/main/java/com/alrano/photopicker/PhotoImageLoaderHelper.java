/*
 * Supplies shared Universal Image Loader settings and a one-call display helper. getDisplayOptions
 * builds options that show one placeholder while loading, for an empty URI and on failure, and
 * keep images in memory only; dispaly passes a URI, view and options to the ImageLoader singleton.
 */
package com.alrano.photopicker;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 图片加载工具类
 */
public class PhotoImageLoaderHelper {

    public static final String TYPE_FILE = "file://";
    public static final String TYPE_DRAWABLE = "drawable://";
    public static final String TYPE_ASSETS = "assets://";

    public static final String IMAGE_LOADER_CACHE_PATH = "/ecej/Images/";

    public static DisplayImageOptions getDisplayOptions() {
        // A new options object is built on each call; RGB_565 stores 2 bytes per pixel instead of
        // 4, and with disk caching off an image evicted from memory is fetched again.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_img)
                .showImageForEmptyUri(R.mipmap.default_img)
                .showImageOnFail(R.mipmap.default_img)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisk(false)
                .build();
    }


    public static void dispaly(String imageUri, ImageView imageView,
                               DisplayImageOptions options) {
        // ImageLoader must have been initialised with a configuration before the first call.
        ImageLoader.getInstance().displayImage(imageUri, imageView, options);
    }

}
