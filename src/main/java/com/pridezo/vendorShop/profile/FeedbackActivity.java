/*
 * Runs the feedback screen. It loads feedback types from the server, lets the user pick one, write
 * a description, attach photos and submit. A photo is added in these steps: the user taps the
 * empty slot, the camera permission is checked, a camera-or-gallery dialog opens, onActivityResult
 * decodes the image, an upload URL is requested, the file is PUT, and the filled bean is put into
 * the tapped slot. A photo bean with an empty localPath acts as the single add slot in the grid,
 * and MAX_VALUE caps the grid at four entries. On submit, the type and the text are checked, and
 * only uploaded photos are sent as attachments.
 */
package com.pridezo.vendorShop.profile;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.BaseRequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.EcejApplicationContext;
import com.pridezo.vendorShop.common.utils.FileUtils;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.OkHttpPutFileUtil;
import com.pridezo.vendorShop.common.utils.PermissionUtils;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.widgets.BottomDialog;
import com.pridezo.vendorShop.common.widgets.GridViewForScrollView;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;
import com.pridezo.vendorShop.profile.adapter.FeedBackPhotoAdapter;
import com.pridezo.vendorShop.profile.adapter.FeedBackTypeAdapter;
import com.pridezo.vendorShop.profile.bean.Attachment;
import com.pridezo.vendorShop.profile.bean.FeedBackPhotoBean;
import com.pridezo.vendorShop.profile.bean.FeedBackTypeBean;
import com.pridezo.vendorShop.profile.bean.ImagesBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {
    public static final String DELETE_IMAGE_POSITION = "delete_image_position";
    /**
     * These request codes are passed to startActivityForResult. The photo branch in
     * onActivityResult accepts either of the first two codes, then reads BTN_CLICK to tell camera
     * from gallery.
     */
    private static final int PHOTO_REQUEST_CAMERA = 1;
    private static final int PHOTO_REQUEST_GALLERY = 2;
    private static final int LOOK_IMAGE = 3;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.gvFeedbackType)
    GridViewForScrollView gvFeedbackType;
    @Bind(R.id.edDescription)
    EditText edDescription;
    @Bind(R.id.gvAddPhoto)
    GridViewForScrollView gvAddPhoto;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Set from the dialog choice before the picker starts. onActivityResult uses it to choose
     * between the camera file path and the gallery Uri.
     */
    private int BTN_CLICK;
    /**
     * The directory and the file name of the camera output. openCamera sets them, and
     * onActivityResult reads them back to find the photo.
     */
    private String mImagePath;
    private String mImageName;
    /**
     * The most entries the photo grid may hold, counting the empty add slot.
     */
    private int MAX_VALUE = 4;
    private FeedBackTypeAdapter feedBackTypeAdapter;
    private FeedBackPhotoAdapter feedBackPhotoAdapter;
    /**
     * The index of the slot the user last tapped to add a photo. Because this field is shared, the
     * upload success callback reads it when the upload finishes, not when it starts.
     */
    private int addPhotoPosition;
    /**
     * Stays null until a type is tapped. Submit refuses to proceed while it is empty.
     */
    public String fbType = null;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected View getLoadingTargetView() {
        return scrollView;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("意见反馈");
        btnSubmit.setOnClickListener(this);
        // The button stays hidden until queryDict succeeds, which stops a submit before any type
        // can be chosen.
        btnSubmit.setSelected(true);
        btnSubmit.setVisibility(View.GONE);

        feedBackTypeAdapter = new FeedBackTypeAdapter(mContext, new FeedBackTypeAdapter.FeedBackTypeListener() {
            @Override
            public void onClickItem(FeedBackTypeBean bean) {
                // The server code of the type is what gets submitted, not its label.
                fbType = bean.dictCode;
            }
        });
        gvFeedbackType.setAdapter(feedBackTypeAdapter);

        feedBackPhotoAdapter = new FeedBackPhotoAdapter(mContext, new FeedBackPhotoAdapter.FeedBackPhotoListener() {
            @Override
            public void addPhoto(FeedBackPhotoBean bean, int position) {
                addPhotoPosition = position;
                ShowCameraPermission();
            }

            @Override
            public void lookPhoto(int position) {
                Intent intent = new Intent(FeedbackActivity.this, ViewPictureActivity.class);
                List<ImagesBean> imagesBeans = new ArrayList<>();
                // Only uploaded photos are collected. Uploaded items always come before the single
                // empty slot, which is kept last, so the tapped grid position matches the index in
                // this filtered list.
                for (FeedBackPhotoBean feedBackPhotoBean : feedBackPhotoAdapter.getList()) {
                    if (!TextUtils.isEmpty(feedBackPhotoBean.localPath)) {
                        ImagesBean bean = new ImagesBean();
                        bean.setImageId("-1");
                        bean.setImagePath(feedBackPhotoBean.fileUrl);
                        imagesBeans.add(bean);
                    }
                }

                intent.putExtra("image_urls", (ArrayList) imagesBeans);
                intent.putExtra("image_index", position);
                startActivityForResult(intent, LOOK_IMAGE);

            }

            @Override
            public void Close(int position) {
                deleteImage(position);
            }
        });
        gvAddPhoto.setAdapter(feedBackPhotoAdapter);

        // Start with one empty bean so the grid shows an add slot right away.
        feedBackPhotoAdapter.addListBottom(getNullFeedBackPhotoBeans());

        showLoading("");
        queryDict();
    }

    private void queryDict() {
        // On success, the submit button is shown and the type grid is replaced with the server
        // list. On failure, an error view is shown whose click calls this method again.
        CustomerOrderApi.queryDict(new RequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                hideLoading();
                btnSubmit.setVisibility(View.VISIBLE);

                List<FeedBackTypeBean> feedBackTypeBeans = JsonUtils.json2List(json, FeedBackTypeBean.class);
                feedBackTypeAdapter.clearList();
                feedBackTypeAdapter.addListBottom(feedBackTypeBeans);
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                hideLoading();
                showError(msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading("");
                        queryDict();
                    }
                });
            }
        });
    }

    /**
     * After the removal, restoreAddSlot brings back an add slot if a full grid has just opened up.
     * For example, [A,B,C,D] minus position 1 becomes [A,C,D], which then gains an empty slot.
     */
    private void deleteImage(int position) {
        feedBackPhotoAdapter.getList().remove(position);
        feedBackPhotoAdapter.notifyDataSetChanged();
        restoreAddSlot();
    }

    /**
     * Appends an empty slot when the grid has none and is not full, so the user can add again.
     */
    private void restoreAddSlot() {
        List<FeedBackPhotoBean> list = feedBackPhotoAdapter.getList();
        for (FeedBackPhotoBean feedBackPhotoBean : list) {
            // An empty localPath marks the add slot. If one is already present, nothing more is
            // needed.
            if (TextUtils.isEmpty(feedBackPhotoBean.localPath)) {
                return;
            }
        }
        // For example, after a failed upload on a full grid, [A,B,C] has size 3 < 4 and gets its
        // empty slot back.
        if (list.size() < MAX_VALUE) {
            list.addAll(getNullFeedBackPhotoBeans());
            feedBackPhotoAdapter.notifyDataSetChanged();
        }
    }

    private List<FeedBackPhotoBean> getNullFeedBackPhotoBeans() {
        List<FeedBackPhotoBean> feedBackPhotoBeans = new ArrayList<>();
        feedBackPhotoBeans.add(new FeedBackPhotoBean());
        return feedBackPhotoBeans;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnSubmit:
                // The type is checked first and then the trimmed description. Each failure shows
                // its own toast and stops before any request is made.
                if (TextUtils.isEmpty(fbType)) {
                    showToast("请选择问题类型");
                    break;
                }

                String content = edDescription.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请填写问题和意见");
                    break;
                }

                List<FeedBackPhotoBean> beans = feedBackPhotoAdapter.getList();
                List<Attachment> attachments = new ArrayList<>();
                // Empty slots are skipped. Each uploaded photo sends the file name and URL it got
                // from the upload step.
                if (beans != null) {
                    for (FeedBackPhotoBean bean : beans) {
                        if (!TextUtils.isEmpty(bean.localPath)) {
                            Attachment attachment = new Attachment();
                            attachment.faName = bean.fileName;
                            attachment.fileUrl = bean.fileUrl;
                            attachments.add(attachment);
                        }
                    }
                }
                // The progress dialog opened here is closed in the success callback, which also
                // shows a toast and closes the screen.
                CustomProgress.openprogress(mContext, "");
                CustomerOrderApi.feedbackSubmit(fbType, content, attachments, new BaseRequestListener() {
                    @Override
                    public void requestSuccess(String url, String json, String msg) {
                        CustomProgress.closeprogress();
                        ToastAlone.showToast(EcejApplicationContext.context, "提交成功", Toast.LENGTH_LONG);
                        finish();
                    }
                });
                break;

        }
    }

    private void ShowCameraPermission() {
        // The chooser opens only when checkPermission reports that the camera permission is
        // granted. Otherwise this method does nothing more.
        if (PermissionUtils.checkPermission(FeedbackActivity.this,
                Manifest.permission.CAMERA)) {
            updateHeadImg();
        }
    }

    public void updateHeadImg() {
        List<String> dataHead = new ArrayList<>();
        dataHead.add("相机");
        dataHead.add("从手机相册选择");
        // The chosen button decides the source. BTN_CLICK is recorded first, so the result handler
        // knows how to read the image.
        new BottomDialog(mContext, dataHead, new BottomDialog.OnBottomDialogSelected() {
            @Override
            public void onClick(int whichButton) {
                switch (whichButton) {
                    case BottomDialog.ONE_BTN_CLICK:// 相机
                        BTN_CLICK = PHOTO_REQUEST_CAMERA;
                        openCamera();
                        break;
                    case BottomDialog.TWO_BTN_CLICK:// 相册
                        BTN_CLICK = PHOTO_REQUEST_GALLERY;
                        Intent picIntent = new Intent(Intent.ACTION_PICK);
                        picIntent.setType("image/*");
                        startActivityForResult(picIntent, PHOTO_REQUEST_GALLERY);
                        break;
                    default:
                        break;
                }
            }
        }, null).show();
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // createFile must run first, because it sets mImagePath, which the output file path below
        // depends on.
        createFile();
        // Naming the file by the current time in milliseconds gives each capture its own file in
        // the directory.
        mImageName = System.currentTimeMillis() + ".jpg";
        Intent it = new Intent("android.media.action.IMAGE_CAPTURE");
        it.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(mImagePath + mImageName)));
        startActivityForResult(it, PHOTO_REQUEST_CAMERA);
    }

    public void createFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // mkdir creates only the last directory level, beneath the external storage root.
        mImagePath = Environment.getExternalStorageDirectory() + "/userpicture/";
        File f = new File(mImagePath);
        if (!f.exists()) {
            f.mkdir();
        }

    }

    /**
     * 根据uri返回Bitmap对象
     */
    private Bitmap getBitmap(Uri uri) {
        // Returns null for a null Uri or when decoding fails. An IOException is logged and also
        // gives null. The stream is closed in the finally block even if decoding throws.
        Bitmap bitmap = null;
        if (uri == null) {
            return null;
        }
        try {
            ContentResolver cr = this.getContentResolver();
            InputStream in = cr.openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage(), e);
        }
        return bitmap;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any exception in this handler is caught at the bottom and only printed, so the grid
            // is left as it was.
            if (requestCode == PHOTO_REQUEST_GALLERY
                    || requestCode == PHOTO_REQUEST_CAMERA) {
                String filePathByUri = null;
                Bitmap bm = null;
                if (BTN_CLICK == PHOTO_REQUEST_CAMERA) {
                    filePathByUri = mImagePath + mImageName;// 获取路径
                    bm = BitmapFactory.decodeFile(filePathByUri);
                } else if (BTN_CLICK == PHOTO_REQUEST_GALLERY) {
                    Uri uri = data.getData();
                    bm = getBitmap(uri);
                    filePathByUri = FileUtils.getRealPathFromUri(this, uri);
                }

                // bm is null when no image could be decoded, for example when the camera left no
                // file at the expected path, and then nothing is added.
                if (bm != null) {

                    File file = new File(filePathByUri);
                    int size = feedBackPhotoAdapter.getList().size();
                    // At size 4, the last entry is the empty slot, so index 3 is removed to make
                    // room. For example, [A,B,C,E] becomes [A,B,C], and the upload then puts D at
                    // addPhotoPosition 3. If the upload fails, restoreAddSlot brings E back.
                    if (size <= MAX_VALUE) {
                        if (size == MAX_VALUE) {
                            feedBackPhotoAdapter.getList().remove(3);
                        }

                        FeedBackPhotoBean bean = new FeedBackPhotoBean();
                        bean.file = file;
                        bean.localPath = filePathByUri;

                        CustomProgress.openprogress(mContext, "");
                        // The bean is not added to the grid yet. It goes in only after the upload
                        // URL is fetched and the file PUT succeeds.
                        CustomerOrderApi.generateUploadUrl(new UploadPathInfoRequestListener(bean));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the two-step upload of one photo bean. It reads the upload target and the final file
     * URL and name from the server reply, PUTs the local file to that target, and only then fills
     * the bean and puts it into the grid.
     */
    public class UploadPathInfoRequestListener implements RequestListener {

        FeedBackPhotoBean bean;

        public UploadPathInfoRequestListener(FeedBackPhotoBean bean) {
            this.bean = bean;
        }

        @Override
        public void requestSuccess(String url, String json, String msg) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString returns an empty string when a key is missing instead of throwing.
                String uploadUrl = jsonObject.optString("uploadUrl");
                final String fileUrl = jsonObject.optString("fileUrl");
                final String fileName = jsonObject.optString("fileName");

                OkHttpPutFileUtil.okHttpPut(uploadUrl, bean.localPath, new OkHttpPutFileUtil.okHttpPutListener() {
                    @Override
                    public void success() {
                        CustomProgress.closeprogress();
                        bean.fileUrl = fileUrl;
                        bean.fileName = fileName;
                        // The bean is put in before the empty slot at the tapped index, which
                        // keeps the add slot after all uploaded photos.
                        feedBackPhotoAdapter.getList().add(addPhotoPosition, bean);
                        feedBackPhotoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail() {
                        CustomProgress.closeprogress();
                        // A failed PUT leaves the bean out of the grid. restoreAddSlot re-adds the
                        // empty slot if it was removed for a full grid.
                        restoreAddSlot();
                        showToast("图片上传失败");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void requestFail(String url, String json, int typeCode, String msg) {
            CustomProgress.closeprogress();
            // The same rollback applies when the upload URL request fails, and the server message
            // is shown.
            restoreAddSlot();
            showToast(msg);
        }
    }
}
