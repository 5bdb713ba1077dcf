/*
 * Tests the camera and gallery flows for a new avatar and for feedback attachments. device()
 * mounts external storage and grants camera and storage permission. photo() writes a 400×300 blue
 * JPEG where a camera or gallery would leave it. app.outside() holds the intents sent to other
 * apps and app.answer returns a result to the pending one; the tests then compare the uploaded
 * bytes kept by AccountApi with the local files.
 */
package com.pridezo.vendorShop.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import backend.AccountApi;
import backend.Backend;

import static com.pridezo.vendorShop.profile.ProfileTest.logIn;
import static com.pridezo.vendorShop.profile.ProfileTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new avatar from the camera, and feedback with a photo from the gallery and one from the camera. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    /** A device with storage, where the user allowed the camera and storage. */
    static void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A photo as a camera or the gallery leaves it in a file. */
    static File photo(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // The parent folders are created first, so the write works in a fresh storage directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 gives a normal JPEG that BitmapFactory can decode again.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void aCameraPhotoIsCroppedUploadedAndShown() throws Exception {
        device();
        AppHost app = logIn("13800000002").click(R.id.btnProfile).click(R.id.imgHeadInfo).clickText("相机");
        // Choosing the camera sends exactly one outside intent, the capture request.
        assertEquals(1, app.outside().size());
        Intent camera = app.outside().get(0).intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is written before answering, so it is already in place when the app reads the
        // file after capture.
        File shot = photo(new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg"));
        app.answer(Activity.RESULT_OK, null);

        // After the capture answer the crop request is the pending outside intent.
        Intent crop = app.outside().get(0).intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The read-grant flag lets the crop app open the URI it is given.
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The crop answer carries a 250×250 scaled copy of the shot in its "data" extra.
        Bitmap cropped = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(shot.getPath()), 250, 250, true);
        app.answer(Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        JsonObject merchant = app.backend.data.find("merchants", "tel", "13800000002");
        String picAddress = merchant.get("picAddress").getAsString();
        assertEquals(picAddress, Sphelper.getInstance().getString("image"));
        // The bytes the app saved as images/upload.png must equal those stored under the key after
        // '=' in picAddress.
        assertArrayEquals(Files.readAllBytes(new File(app.current().getDir("images", 0), "upload.png").toPath()),
                AccountApi.file(picAddress.substring(picAddress.indexOf('=') + 1)));
        ImageView head = (ImageView) app.find(R.id.imgHeadInfo);
        // Universal Image Loader builds a memory-cache key from the image URI followed by "_" and
        // the target size, so the prefix picks out every cached size of this avatar.
        String url = app.backend.baseUrl + "sc/" + picAddress + "_";
        MemoryCache shown = ImageLoader.getInstance().getMemoryCache();
        // Polls until one cached bitmap for the avatar URL is the same object the head view draws.
        until(app, () -> shown.keys().stream().anyMatch(key -> key.startsWith(url)
                && shown.get(key) == ((BitmapDrawable) head.getDrawable()).getBitmap()));
    }

    @Test
    public void feedbackIsSubmittedWithAGalleryAndACameraPhoto() throws Exception {
        device();
        AppHost app = logIn("13800000001").click(R.id.btnProfile).click(R.id.reFeedback);
        // Waits for the feedback form to finish loading before clicking.
        until(app, () -> app.find(R.id.btnSubmit) != null);
        // The checks come in order: problem type first, then description.
        app.click(R.id.btnSubmit);
        assertEquals("请选择问题类型", AppHost.toast());
        app.clickText("使用体验").click(R.id.btnSubmit);
        assertEquals("请填写问题和意见", AppHost.toast());
        app.type(R.id.edDescription, "订单列表偶尔加载慢");

        GridView photos = (GridView) app.find(R.id.gvAddPhoto);
        // Slot 0 is the add slot while no photo has been added.
        app.click(photos.getChildAt(0)).clickText("从手机相册选择");
        File picked = photo(new File(Environment.getExternalStorageDirectory(), "DCIM/picked.jpg"));
        app.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Two grid items means the picked photo plus the add slot that stays after it.
        until(app, () -> photos.getAdapter().getCount() == 2);
        app.click(photos.getChildAt(1)).clickText("相机");
        // The camera intent that is sent last carries the output URI the app chose.
        Uri output = app.outside().get(app.outside().size() - 1).intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = photo(new File(Environment.getExternalStorageDirectory(), "DCIM/shot.jpg"));
        // The shot is copied through the content resolver to that URI, as a camera app would write
        // it.
        try (OutputStream out = app.current().getContentResolver().openOutputStream(output)) {
            Files.copy(shot.toPath(), out);
        }
        app.answer(Activity.RESULT_OK, null);
        until(app, () -> photos.getAdapter().getCount() == 3);
        app.click(photos.getChildAt(0));
        assertEquals(ViewPictureActivity.class, app.current().getClass());
        app.back().click(R.id.btnSubmit);

        assertEquals("提交成功", AppHost.toast());
        assertEquals(ProfileActivity.class, app.current().getClass());
        JsonObject feedback = app.backend.data.list("feedback").get(0).getAsJsonObject();
        // The chosen problem type is stored as fbType "2".
        assertEquals("2", feedback.get("fbType").getAsString());
        assertEquals("订单列表偶尔加载慢", feedback.get("content").getAsString());
        assertEquals("13800000001", feedback.get("fbMobileNo").getAsString());
        JsonObject attachment = feedback.getAsJsonArray("attachmentList").get(0).getAsJsonObject();
        assertTrue(attachment.get("fileUrl").getAsString().endsWith(attachment.get("faName").getAsString()));
        // Attachments are checked in the order they were added: the gallery photo first, then the
        // camera shot.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), AccountApi.file(attachment.get("faName").getAsString()));
        JsonObject camera = feedback.getAsJsonArray("attachmentList").get(1).getAsJsonObject();
        assertArrayEquals(Files.readAllBytes(shot.toPath()), AccountApi.file(camera.get("faName").getAsString()));
    }

    @Test
    public void aFailedUploadOfTheFourthPhotoLeavesTheAddSlot() throws Exception {
        device();
        AppHost app = logIn("13800000001").click(R.id.btnProfile).click(R.id.reFeedback);
        until(app, () -> app.find(R.id.btnSubmit) != null);
        GridView photos = (GridView) app.find(R.id.gvAddPhoto);
        for (int i = 0; i < 3; i++) {
            app.click(photos.getChildAt(i)).clickText("从手机相册选择");
            File picked = photo(new File(Environment.getExternalStorageDirectory(), "DCIM/picked" + i + ".jpg"));
            app.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            // count copies i into an effectively final local so the lambda can use it; three
            // photos plus the add slot end at 4.
            int count = i + 2;
            until(app, () -> photos.getAdapter().getCount() == count);
        }
        // From here on, asking for an upload URL fails with status 500 and the given message.
        app.backend.on("bapp/v1/feedback/generateUploadUrl", call -> {
            throw new Backend.Failure(500, "上传失败");
        });
        try {
            app.click(photos.getChildAt(3)).clickText("从手机相册选择");
            File picked = photo(new File(Environment.getExternalStorageDirectory(), "DCIM/picked3.jpg"));
            app.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            assertEquals("上传失败", AppHost.toast());
            // The failed photo is not added: 4 items remain, and slot 3 still shows the camera
            // icon.
            assertEquals(4, photos.getAdapter().getCount());
            assertEquals(View.VISIBLE, photos.getChildAt(3).findViewById(R.id.imgCamera).getVisibility());
        } finally {
            // Runs in finally, so AccountApi's handlers are registered on the backend again even
            // when an assertion fails.
            AccountApi.register(app.backend);
        }
    }
}
