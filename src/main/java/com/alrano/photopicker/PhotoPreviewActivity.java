/*
 * Shows a list of photo paths, taken from the launching intent or from saved state, as full-screen
 * zoomable pages in a ViewPager. A page-change listener keeps the "n/total" title current. The
 * paths list is shared by the adapter, the title and the delete handler; after a delete,
 * notifyDataSetChanged together with POSITION_NONE rebuilds every page from it. Each delete stores
 * the shortened list as the RESULT_OK data, and onSaveInstanceState keeps the list so a recreated
 * screen starts from the same photos.
 */
package com.alrano.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen, zoomable preview of photos with a "n/total" title. When deleting is supported, the
 * delete button drops the current photo and the remaining paths are returned under EXTRA_PHOTOS
 * with RESULT_OK; deleting the last one closes the screen.
 */
public class PhotoPreviewActivity extends Activity implements View.OnClickListener {

    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_IS_SUPPORT_DELETE = "extra_is_support_delete";

    private ArrayList<String> paths;
    private ViewPager vpPhotoPreview;
    private TextView tvPhotoPreviewTitle;
    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        // After recreation the saved list wins over the intent's, so photos deleted earlier stay
        // gone.
        paths = savedInstanceState != null ? savedInstanceState.getStringArrayList(EXTRA_PHOTOS)
                : getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        // A new instance starts with no result set, so the result is set again when the restored
        // list is shorter than the launch list; e.g. 5 paths launched and 2 deleted gives a
        // restored list of 3, returned with RESULT_OK.
        if (savedInstanceState != null && paths.size() != getIntent().getStringArrayListExtra(EXTRA_PHOTOS).size()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PHOTOS, paths));
        }
        vpPhotoPreview = (ViewPager) findViewById(R.id.vpPhotoPreview);
        tvPhotoPreviewTitle = (TextView) findViewById(R.id.tvPhotoPreviewTitle);
        View tvPhotoPreviewDelete = findViewById(R.id.tvPhotoPreviewDelete);
        // The delete button appears only when the caller asked for it; without the extra it stays
        // hidden.
        tvPhotoPreviewDelete.setVisibility(getIntent().getBooleanExtra(EXTRA_IS_SUPPORT_DELETE, false) ? View.VISIBLE : View.GONE);
        tvPhotoPreviewDelete.setOnClickListener(this);
        findViewById(R.id.ibPhotoPreviewBack).setOnClickListener(this);

        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                String path = paths.get(position);
                // Paths starting with "http" are loaded as they are; any other path gets the
                // loader's file prefix, so callers pass local paths bare.
                PhotoImageLoaderHelper.dispaly(path.startsWith("http") ? path : PhotoImageLoaderHelper.TYPE_FILE + path,
                        photoView, PhotoImageLoaderHelper.getDisplayOptions());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, which
                // keeps the pages in step with paths after a removal.
                return POSITION_NONE;
            }
        };
        vpPhotoPreview.setAdapter(adapter);
        vpPhotoPreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // The first page is shown without animation. If the start index is already current, no
        // page-selected callback follows, so the title is also set directly below.
        vpPhotoPreview.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0), false);
        updateTitle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(EXTRA_PHOTOS, paths);
    }

    private void updateTitle() {
        // Shows the 1-based position over the count; e.g. current item 2 of 5 paths gives "3/5".
        tvPhotoPreviewTitle.setText((vpPhotoPreview.getCurrentItem() + 1) + "/" + paths.size());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvPhotoPreviewDelete) {
            // The result is set on every delete, so leaving at any point returns the list as it
            // stands.
            paths.remove(vpPhotoPreview.getCurrentItem());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PHOTOS, paths));
            // Once nothing is left the screen closes instead of showing an empty pager; the empty
            // list is still the result.
            if (paths.isEmpty()) {
                finish();
                return;
            }
            adapter.notifyDataSetChanged();
            updateTitle();
        } else {
            // Any other click, which here can only be the back button, closes the screen.
            finish();
        }
    }
}
