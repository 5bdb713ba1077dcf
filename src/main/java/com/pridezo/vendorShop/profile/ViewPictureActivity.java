/*
 * Shows a swipeable set of images. onCreate reads a start index and a serialized list of
 * ImagesBean from the intent, adds one dot per image when there is more than one, and hands the
 * list to ImagePagerAdapter, which builds a ViewPictureFragment for each page. A page listener
 * keeps pagerPosition and the selected dot in step with the visible page. onSaveInstanceState
 * stores the current page under STATE_POSITION, and when the activity is recreated that saved
 * value takes precedence over the intent index.
 */
package com.pridezo.vendorShop.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.widgets.HackyViewPager;
import com.pridezo.vendorShop.profile.bean.ImagesBean;

import java.util.ArrayList;

/**
 * 图片浏览
 *
 */
public class ViewPictureActivity extends BaseActivity {

    /**
     * Intent keys: the index is read with getIntExtra, defaulting to 0, and the image list as a
     * Serializable ArrayList of ImagesBean.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_DESC = "image_desc";

    /**
     * Page to show at start, later kept equal to the selected page by onPageSelected.
     */
    int pagerPosition;
    @Bind(R.id.pager)
    HackyViewPager mPager;
    @Bind(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.guideDots)
    LinearLayout guideDots;
    private boolean isDelete;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_view_picture;
    }
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        ArrayList<ImagesBean> urls = (ArrayList<ImagesBean>) getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);

        // With zero or one image the dot row is hidden; otherwise there is exactly one dot per
        // page.
        if(urls.size() <= 1){
            guideDots.setVisibility(View.GONE);
        }else{
            initDots(urls.size());
        }
        mPager = (HackyViewPager) findViewById(R.id.pager);
        // Keeps up to three pages on each side of the current one alive.
        mPager.setOffscreenPageLimit(3);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerPosition = position;
                // Selects only the dot whose index matches the page: with 4 dots and position 2,
                // dot 2 is selected and dots 0, 1 and 3 are cleared. When the row is hidden it has
                // no children and the loop does nothing.
                for (int i = 0; i < guideDots.getChildCount(); i++) {
                    if (i == position) {
                        guideDots.getChildAt(i).setSelected(true);
                    } else {
                        guideDots.getChildAt(i).setSelected(false);
                    }
                }
            }
        });
        // A saved position from a recreated activity replaces the intent index.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);
    }

    private void initDots(int count) {

        for (int j = 0; j < count; j++) {
            guideDots.addView(initDot());
        }
        // Only called with two or more dots, so child 0 exists and starts selected to match the
        // first page.
        guideDots.getChildAt(0).setSelected(true);
    }

    @SuppressLint("InflateParams")
    private View initDot() {
        // Inflated with no parent; addView in initDots attaches it to the row.
        return LayoutInflater.from(this).inflate(R.layout.layout_dot, null);
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<ImagesBean> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<ImagesBean> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            String flle = fileList.get(position).getImagePath();
            String imageDesc = fileList.get(position).getImageDesc();
            String url;
            // Images whose id is "-1" use their path unchanged.
            if(fileList.get(position).getImageId().equals("-1")){
                url = flle;
            }else {
                // Otherwise the last six characters are cut and the extension is appended again:
                // "photo_m.jpg" becomes "photo" + ".jpg", that is "photo.jpg".
                String suffix = flle.substring(flle.lastIndexOf("."));
                url = flle.substring(0, flle.length() - 6) + suffix;
            }

            return ViewPictureFragment.newInstance(url, imageDesc);
        }

    }

    static final String STATE_POSITION = "STATE_POSITION";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the pager's current item rather than pagerPosition, so the saved value is the page
        // on screen.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }


}
