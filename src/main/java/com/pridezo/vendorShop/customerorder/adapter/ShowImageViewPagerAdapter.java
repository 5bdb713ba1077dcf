/*
 * Pages through a list of image ids in a ViewPager that can be swiped in a loop. Each page shows
 * one image and an optional tip badge chosen by mTip. Tapping a page opens ViewPictureActivity
 * with every image and the tapped index. mChildCount works with the overridden
 * notifyDataSetChanged and getItemPosition so that a data or tip change rebuilds existing pages
 * instead of keeping them.
 */
package com.pridezo.vendorShop.customerorder.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.profile.ViewPictureActivity;
import com.pridezo.vendorShop.profile.bean.ImagesBean;

import java.util.ArrayList;
import java.util.List;

public class ShowImageViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mList;
    /**
     * -1 hides the badge. 0 and 1 show one of two badge drawables.
     */
    private int mTip = -1;
    /**
     * Set to the page count on each notify, then counted down by getItemPosition.
     */
    private int mChildCount = 0;

    public ShowImageViewPagerAdapter(Context context, List<String> list) {
        mList = list;
        mContext = context;
    }

    /**
     * Notifies right away, so pages already built pick up the new badge.
     */
    public void setmTip(int tip) {
        mTip = tip;
        this.notifyDataSetChanged();
    }

    // Practically endless page count so the pictures can be swiped in a loop
    @Override
    public int getCount() {
        return mList == null || mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Maps the huge virtual position onto the list. For example, with 3 ids, position 7 shows
        // id 1. getCount is 0 for a null or empty list, so this modulo never runs on size 0.
        final int tposition = position % mList.size();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_goodsdetail_vp, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        ImageView imageViewTip = (ImageView) view.findViewById(R.id.imgTip);

        // Any mTip other than -1, 0 or 1 leaves the badge as the layout inflated it.
        if (mTip == -1) {
            imageViewTip.setVisibility(View.GONE);
        } else if (mTip == 0) {
            imageViewTip.setVisibility(View.VISIBLE);
            imageViewTip.setImageResource(R.drawable.icon_storedetails_nothing);
        } else if (mTip == 1) {
            imageViewTip.setVisibility(View.VISIBLE);
            imageViewTip.setImageResource(R.drawable.icon_storedetails_undercarriage);
        }

        final String imgId = mList.get(tposition);
        final String imageUrl = ImageUrlHelper.getImageUrl("sc/", imgId);
        // Images load without compression, and a default store-goods image is used as the
        // placeholder.
        ImageLoaderHelper.dispaly(imageUrl, imageView, ImageLoaderHelper.getNoCompressDisplayOptions(R.mipmap.storegoods_default_img));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the full image list on each tap, giving each entry the id "-1", so the
                // viewer can page through all images starting at tposition.
                ArrayList<ImagesBean> list = new ArrayList<ImagesBean>();
                for (String goodPicture : mList) {
                    ImagesBean imgBean = new ImagesBean();
                    imgBean.setImagePath(ImageUrlHelper.getImageUrl("sc/", goodPicture));
                    imgBean.setImageId("-1");
                    list.add(imgBean);
                }
                Intent intent = new Intent(mContext, ViewPictureActivity.class);
                intent.putExtra("image_index", tposition);
                intent.putExtra("image_urls", list);
                mContext.startActivity(intent);
            }
        });

        // The view is added and also returned as the page key, which is what lets isViewFromObject
        // match it by identity.
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void notifyDataSetChanged() {
        // Records the count before the pager queries positions. With a non-empty list this is
        // Integer.MAX_VALUE, and with an empty one it is 0.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    // Forces the pages to be rebuilt after notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        // Each call spends one unit of mChildCount and reports the page as gone, so the pager
        // destroys it and calls instantiateItem again. Once the count is 0, as for an empty list,
        // the default answer is returned.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
