/*
 * Runs the "my information" screen, which shows the masked login phone number, the app version
 * with an update marker, an avatar and entries for password change, feedback, agreements, version
 * check and logout. The activity itself is the click listener for every entry, and onClick
 * dispatches on the view id. Changing the avatar is a chain of activity results: camera or
 * gallery, then the system crop, then a PNG saved in private storage, then a multipart upload. The
 * upload response is handled in requestSuccess, which displays the new picture and stores its
 * address under "image". initHead reads that key again on each onResume.
 */
package com.pridezo.vendorShop.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.download.AppUpdateEntity;
import com.pridezo.vendorShop.common.download.UpdateHelper;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.network.rxrequest.RequestManager;
import com.pridezo.vendorShop.common.network.rxrequest.RequestParams;
import com.pridezo.vendorShop.common.utils.BaseRequestListener;
import com.pridezo.vendorShop.common.utils.CircleImageView;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.DeviceInfoUtil;
import com.pridezo.vendorShop.common.utils.EcejApplicationContext;
import com.pridezo.vendorShop.common.utils.HttpRequestHelper;
import com.pridezo.vendorShop.common.utils.ImageLoaderHelper;
import com.pridezo.vendorShop.common.utils.ImageUrlHelper;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.common.utils.VSDialog;
import com.pridezo.vendorShop.common.utils.ViewDataUtils;
import com.pridezo.vendorShop.common.widgets.BottomDialog;
import com.pridezo.vendorShop.constants.AppInfo;
import com.pridezo.vendorShop.constants.VendorShopHttpConstants;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的-信息的Activity
 */
public class ProfileActivity extends BaseActivity implements RequestListener {


    //相机请求
    private final static int PHOTO_REQUEST_CAMERA = 1;
    //图库请求
    private final static int PHOTO_REQUEST_GALLERY = 2;
    //裁剪结果
    private final static int PHOTO_REQUEST_CUT = 3;
    /**
     * Holds the cropped image returned in the crop result's "data" extra, which is then written
     * out as PNG.
     */
    private Bitmap bitmap;
    @Bind(R.id.imgHeadInfo)
    CircleImageView imgHeadInfo;
    /**
     * Points at the private-storage PNG that the crop result writes and that updateHead uploads.
     * It must be assigned before updateHead runs.
     */
    File fileImage;
    @Bind(R.id.tvUserPhone)
    TextView tvUserPhone;

    //退出登录
    @Bind(R.id.tvOutLogin)
    TextView tvOutLogin;
    //修改密码
    @Bind(R.id.reUpdatePwd)
    RelativeLayout reUpdatePwd;
    //建议反馈
    @Bind(R.id.reFeedback)
    RelativeLayout reFeedback;

    @Bind(R.id.rlUserServicesAgreement)
    RelativeLayout rlUserServicesAgreement;

    @Bind(R.id.rlPrivacyPolicy)
    RelativeLayout rlPrivacyPolicy;

    /**
     * sdcard中的头像
     */
    private File tempFile;

    /**
     * 头像的路径
     */
    private String imagePath;

    /**
     * openCamera and the camera result both build their FileProvider URI from this name, so they
     * refer to the same file.
     */
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";
    //APP版本信息
    @Bind(R.id.rlVersion)
    RelativeLayout rlVersion;
    @Bind(R.id.tvVersion)
    TextView tvVersion;
    @Bind(R.id.imgRemind)
    ImageView imgRemind;

    @Override
    protected int getContentViewLayoutID() {
        // Returns the layout whose ids the view binder resolves.
        return R.layout.activity_profile;
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns no loading target view.
        return null;
    }

    /**
     * Reads no extras from the launching intent.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.act_profile_txt);
        // Shows the device's version name with a "V" prefix, for example "V2.3.1".
        tvVersion.setText("V" + DeviceInfoUtil.getVersionName(mContext));

        // 设置用户手机号
        String strUserPhone = Sphelper.getInstance().getString("loginName");
        // A missing or empty login name leaves the phone text blank instead of being masked.
        if (TextUtils.isEmpty(strUserPhone)) {
            strUserPhone = "";
        } else { // 号码中间4位*
            // Keeps the first three and the last four characters and needs at least 11 characters.
            // For example, 13812345678 becomes 138****5678.
            strUserPhone = strUserPhone.substring(0, 3) + "****" + strUserPhone.substring(7, 11);
        }
        tvUserPhone.setText(strUserPhone);
        initListener();
        // Passing false makes the version check silent, so it only shows or hides the red reminder
        // icon.
        checkAppVersionInfo(false);
    }

    /**
     * Avatar clicks take effect only while initHead has left the avatar clickable.
     */
    private void initListener() {
        imgHeadInfo.setOnClickListener(this);
        reUpdatePwd.setOnClickListener(this);
        reFeedback.setOnClickListener(this);
        tvOutLogin.setOnClickListener(this);
        rlUserServicesAgreement.setOnClickListener(this);
        rlPrivacyPolicy.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class's handling runs first, and then this screen's cases.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgHeadInfo:   //点击上传头像
                List<String> dataHead = new ArrayList<>();
                dataHead.add("相机");
                dataHead.add("从手机相册选择");
                // Option order matters: the first entry maps to ONE_BTN_CLICK, which opens the
                // camera, and the second to TWO_BTN_CLICK, which opens the gallery.
                new BottomDialog(this, dataHead, new BottomDialog.OnBottomDialogSelected() {

                    @Override
                    @SuppressLint("CheckResult")
                    public void onClick(int whichButton) {
                        switch (whichButton) {
                            case BottomDialog.ONE_BTN_CLICK:    //相机
                                // requestEach emits once per requested permission; the camera
                                // opens once, when CAMERA and WRITE_EXTERNAL_STORAGE are both granted.
                                new RxPermissions(ProfileActivity.this).requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).all(new Predicate<Permission>() {
                                    @Override
                                    public boolean test(Permission permission) {
                                        // The all() operator turns the per-permission results into
                                        // one Boolean. A single denial therefore yields false, and
                                        // the camera stays closed.
                                        return permission.granted;
                                    }
                                }).subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            openCamera();
                                        }
                                    }
                                });
                                break;
                            case BottomDialog.TWO_BTN_CLICK:    //从相册选择
                                Intent picIntent = new Intent(Intent.ACTION_PICK);
                                picIntent.setType("image/*");
                                startActivityForResult(picIntent, PHOTO_REQUEST_GALLERY);
                                break;
                            default:
                                break;
                        }
                    }
                },
                        null).show();

                break;
            case R.id.tvOutLogin:

                // The right-hand button ("确定") starts the logout request. The other callbacks do
                // nothing, so cancelling only closes the dialog.
                VSDialog.dialog2Btn(this, "您确定要退出吗？", "取消", "确定", new VSDialog.Dialog2Listener() {
                    @Override
                    public boolean rightOnclick() {
                        HttpRequestHelper.outLogin(ProfileActivity.this);
                        return false;
                    }

                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void leftOnclick() {
                    }
                });

                break;

            case R.id.reUpdatePwd:    //修改密码
                readyGo(UptPwdActivity.class);
                break;

            case R.id.reFeedback:    //建议反馈
                readyGo(FeedbackActivity.class);

                break;

            case R.id.rlUserServicesAgreement:

                ViewDataUtils.intentAgreeUrlWebView(mContext);

                break;

            case R.id.rlPrivacyPolicy:

                ViewDataUtils.privacyAgreementWebView(mContext);

                break;
            case R.id.rlVersion:
                // The progress dialog is opened here only for the manual check. requestFail closes
                // it.
                CustomProgress.openprogress(mContext, "");
                // Passing true reports the result to the user, either as an update dialog or as a
                // "latest version" toast, instead of only toggling the red dot.
                checkAppVersionInfo(true);
                break;
            default:
                break;
        }
    }

    /**
     * 校验APP版本
     *
     * @param isClick 是否是点击
     */
    private void checkAppVersionInfo(boolean isClick) {
        // The isClick flag chooses between feedback for an explicit check and a silent red-dot
        // update after the screen opens.
        HttpRequestHelper.checkAppVersionInfo(new BaseRequestListener() {
            @Override
            public void requestSuccess(String url, String json, String msg) {
                super.requestSuccess(url, json, msg);
                AppUpdateEntity entity = JsonUtils.object(json, AppUpdateEntity.class);
                // Both version numbers are parsed as integers, and an update counts only when the
                // server's is strictly greater. For example, a server value of "12" against a
                // local 11 is an update, while "11" against 11 is not. A null entity or a null
                // number counts as no update.
                if (null != entity && entity.getInternalVersionNo() != null && Integer.valueOf(entity.getInternalVersionNo()) > Integer.valueOf(AppInfo.VERSION_CODE)) {
                    if (isClick) {
                        UpdateHelper.handleUpdateInfo(mContext, entity, true);
                    } else {
                        imgRemind.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isClick) {
                        showToast("已经是最新版本");
                    } else {
                        // INVISIBLE hides the icon but keeps its space in the layout.
                        imgRemind.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void requestFail(String url, String json, int typeCode, String msg) {
                // Failures are reported only for a manual check. An automatic check changes
                // nothing on screen.
                CustomProgress.closeprogress();
                if (isClick) {
                    ToastAlone.showToast(EcejApplicationContext.context, msg, Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The avatar is refreshed on every resume, so a picture stored after an upload or on
        // another screen shows up on return.
        super.onResume();
        //设置用户头像
        initHead();

    }

    /**
     * 初始化头像
     */
    private void initHead() {
        // The stored value is matched by substring, and the checks run in order. Any value
        // containing "db" or "xb" locks the avatar, even if it also contains "sf". For example,
        // "sf,db" disables clicks.
        String vendorID = Sphelper.getInstance().getString("businessDictionaryStr");
        if (vendorID.contains("db") || vendorID.contains("xb") || vendorID.contains("xb,db") || vendorID.contains("db,xb")) {
            imgHeadInfo.setClickable(false);
        } else if (vendorID.contains("sf")) {
            // Only the "sf" branch enables the avatar and loads the saved picture address under
            // the "sc/" prefix. A value matching neither branch leaves the clickable state and the
            // picture unchanged.
            imgHeadInfo.setClickable(true);
            String picAddress = Sphelper.getInstance().getString("image");
            String imageUrl = ImageUrlHelper.getImageUrl("sc/", picAddress);
            ImageLoaderHelper.dispaly(imageUrl, imgHeadInfo, ImageLoaderHelper.getDisplayHeadOptions());
        }
    }

    /**
     * 判断sdcard是否被挂载
     */
    private boolean hasSdcard() {
        // Reports storage as usable only when the external storage state is exactly MEDIA_MOUNTED.
        // A read-only mount does not count.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false opts out of event bus registration, so eventComming receives nothing
        // here.
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {

    }

    /**
     * 裁剪图片方法实现（调用系统裁剪图片功能）
     */
    private void crop(Uri uri) {
        // Asks the system crop activity for a square 250x250 JPEG. Because "return-data" is true,
        // the result arrives as a Bitmap in the "data" extra rather than as a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        // 裁剪的结果格式
        intent.putExtra("outputFormat", "JPEG");
        // 设置无需开启人脸识别
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        // The read grant lets the crop activity open a FileProvider URI that belongs to this app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // 调用系统的拍照功能
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可用，存储照片文件
        if (hasSdcard()) {
            // The photo goes to a fixed file at the external storage root, so each capture
            // overwrites the previous one.
            File file = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            // The authority string must match the FileProvider declared for the app, and the
            // camera result uses the same string.
            Uri imageUri = FileProvider.getUriForFile(EcejApplicationContext.context, "com.pridezo.vendorshop.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        // The camera launches even without storage, but then no output URI is set, and the camera
        // result is ignored.
        startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are dropped for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_CAMERA: // 当选择拍照时调用

                    // The crop starts from the same fixed file that openCamera gave the camera,
                    // and tempFile keeps it so it can be deleted after cropping.
                    if (hasSdcard()) {
                        imagePath = Environment.getExternalStorageDirectory() + "";
                        tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                        Uri imageUri = FileProvider.getUriForFile(EcejApplicationContext.context, "com.pridezo.vendorshop.fileprovider", tempFile);
                        crop(imageUri);
                    }
                    break;
                case PHOTO_REQUEST_GALLERY: // 当选择从本地获取图片时
                    // The picked image's URI is passed straight to the crop, so a gallery choice
                    // skips the temporary file.
                    Uri uri = data.getData();
                    crop(uri);
                    break;
                case PHOTO_REQUEST_CUT: // 返回的结果
                    try {

                        bitmap = data.getParcelableExtra("data");

                        // Deletes the camera's temporary photo only after the crop returns.
                        if (tempFile != null) tempFile.delete();
                        imagePath = data.getStringExtra("path");
                        // Writes to upload.png in the app-private "images" directory, so each crop
                        // replaces the previous upload file.
                        fileImage = new File(getDir("images", MODE_PRIVATE), "upload.png");
                        FileOutputStream fos = new FileOutputStream(fileImage);
                        try {
                            // PNG is lossless, so the quality value of 100 does not affect the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        } finally {
                            fos.close();
                        }
                        //返回保存信息的地址
                        imagePath = fileImage.getAbsolutePath();
                        // The upload starts only after the file is fully written and closed. Any
                        // exception above is caught and printed, and the upload is skipped.
                        updateHead();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 更新头像
     */
    private void updateHead() {
        // The progress dialog opened here is closed in requestSuccess or requestFail.
        CustomProgress.openprogress(this, null);
        RequestParams rsParams = new RequestParams();

        // The file is sent as the multipart part "uploadpic", together with the parameters built
        // by RequestParams.
        RequestBody body = RequestManager.getInstance().creatRequestBody("uploadpic", fileImage);
        Observable<String> updateImageObservable = RequestManager.getInstance().getVendorShopService().updateHeadImg(rsParams.create(), body);

        // The upload path is given as the URL so that requestSuccess can tell this response from
        // the logout one.
        RequestManager.getInstance().post(updateImageObservable, VendorShopHttpConstants.Paths.UPDATE_HEAD_IMG, this);
    }

    @Override
    public void requestSuccess(String url, String json, String msg) {
        // Responses are told apart by the URL passed back. A URL matching neither path is ignored.
        if (VendorShopHttpConstants.Paths.OUT_LOGIN.equals(url)) {
            CustomProgress.closeprogress();
            ViewDataUtils.outLogin(this, msg);

        } else if (VendorShopHttpConstants.Paths.UPDATE_HEAD_IMG.equals(url)) {
            CustomProgress.closeprogress();
            ToastAlone.showToast(this, msg, Toast.LENGTH_SHORT);

            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString returns an empty string when "picAddress" is absent, and that empty
                // value is still displayed and stored.
                String picAddress = jsonObject.optString("picAddress");
                //获取图片的url地址
                String imageUrl = ImageUrlHelper.getImageUrl("sc/", picAddress);
                //展示图片
                ImageLoaderHelper.dispaly(imageUrl, imgHeadInfo, ImageLoaderHelper.getDisplayHeadOptions());
                //存放图片到本地
                Sphelper.getInstance().putString("image", picAddress);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFail(String url, String json, int typeCode, String msg) {
        // Closes the progress dialog and shows the server message for any failed request routed to
        // this listener.
        CustomProgress.closeprogress();
        ToastAlone.showToast(this, msg, Toast.LENGTH_SHORT);
    }
}
