package com.pridezo.vendorShop.common.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.pridezo.vendorShop.R;

/**
 * Universal Image Loader calls (ImageLoader must be initialised by the application).
 */
public class ImageLoaderHelper {

    /**
     * The placeholder shows while loading, for an empty uri and on failure; cached in memory and
     * on disk.
     */
    private static DisplayImageOptions.Builder options(int placeholder) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholder)
                .showImageForEmptyUri(placeholder)
                .showImageOnFail(placeholder)
                .cacheInMemory(true)
                .cacheOnDisk(true);
    }

    /** Downsampled RGB_565 bitmaps with the default_img placeholder. */
    public static DisplayImageOptions getDisplayOptions() {
        return getDisplayOptions(R.mipmap.default_img);
    }

    public static DisplayImageOptions getDisplayOptions(int placeholder) {
        return options(placeholder).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    /** Head pictures: scaled exactly to the view, full colour. */
    public static DisplayImageOptions getDisplayHeadOptions() {
        return options(R.mipmap.default_img).bitmapConfig(Bitmap.Config.ARGB_8888).imageScaleType(ImageScaleType.EXACTLY).build();
    }

    /** Full-size, full-colour bitmaps (picture viewer). */
    public static DisplayImageOptions getNoCompressDisplayOptions(int placeholder) {
        return options(placeholder).bitmapConfig(Bitmap.Config.ARGB_8888).imageScaleType(ImageScaleType.NONE).build();
    }

    public static void dispaly(String imageUri, ImageView imageView) {
        dispaly(imageUri, imageView, getDisplayOptions());
    }

    public static void dispaly(String imageUri, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(imageUri, imageView, options);
    }

    /** Rounded corners of cornerRadius px, margin px around the picture. */
    public static void setRoundedImage(String imageUri, int cornerRadius, int margin, int placeholder, ImageView imageView) {
        dispaly(imageUri, imageView, options(placeholder).bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(cornerRadius, margin)).build());
    }
}
