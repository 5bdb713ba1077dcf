/*
 * Tests the update check by publishing releases into the backend's "version" record and then
 * moving between screens. The check runs when the login screen reappears after logout, and from
 * the profile's version row. An ignored optional release is stored by number, so the next login
 * stays quiet, while the version row still offers it. A forced release shows a titled dialog and
 * enqueues a DownloadManager request. Once that download is marked finished, tapping update again
 * opens it with ACTION_VIEW instead of downloading again. device() must run before login.
 */
package com.pridezo.vendorShop.profile;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.download.UpdaterUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.host.AppHost;
import com.pridezo.vendorShop.ui.LoginActivity;
import com.pridezo.vendorShop.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import static com.pridezo.vendorShop.profile.ProfileTest.logIn;
import static com.pridezo.vendorShop.profile.ProfileTest.logOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check on the login and main screens and from the profile's version row. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /** A device where storage was allowed and the system's download manager is installed; its
     * shared storage holds the app's external files, as on a device. */
    static void device() {
        // Points external storage at the public directory, so files the app writes under its
        // external dirs land in shared storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Granting the permission up front means no permission prompt interrupts the update.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.applicationInfo = new ApplicationInfo();
        downloads.applicationInfo.packageName = downloads.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(downloads);
    }

    /**
     * Edits the backend's version record in place, so later checks in the same test see it.
     * internalVersionNo is compared as a number: 99 and below count as not newer, while 101 and
     * 1000 do.
     */
    static void release(AppHost app, int internalVersionNo, int forceUpdateFlag) {
        JsonObject version = app.backend.data.object("version");
        version.addProperty("internalVersionNo", internalVersionNo);
        version.addProperty("forceUpdateFlag", forceUpdateFlag);
        version.addProperty("updateDesc", "修复已知问题");
        // The apk URL points at the test backend so the enqueued request's URI can be compared.
        version.addProperty("updateUrl", app.backend.baseUrl + "apk/vendorShop.apk");
    }

    @Test
    public void aNewerVersionIsOfferedIgnoredOrForced() {
        device();
        AppHost app = logIn("13800000001");
        assertEquals(MainActivity.class, app.current().getClass());
        // No release has been published yet, so no update dialog follows the login.
        assertNull(app.find(R.id.show_2_btn_dialog_msg_tv));

        release(app, 101, 0);
        // Logout brings back the login screen, where the check runs again and finds release 101.
        logOut(app);
        assertEquals("修复已知问题", app.text(R.id.show_2_btn_dialog_msg_tv));
        app.clickText("忽略");
        // Ignoring stores the ignored number as the string "101".
        assertEquals("101", Sphelper.getInstance().getString("isupdate"));
        logIn(app, "13800000001", "abc12345");
        // With 101 ignored, the next login shows no dialog.
        assertNull(app.find(R.id.show_2_btn_dialog_msg_tv));
        app.click(R.id.btnProfile).click(R.id.rlVersion);
        // The version row offers 101 even though it was ignored.
        assertEquals("修复已知问题", app.text(R.id.show_2_btn_dialog_msg_tv));
        app.clickText("忽略");

        // Release 102 is forced, so the stored "101" no longer suppresses it.
        release(app, 102, 1);
        logOut(app);
        assertEquals(LoginActivity.class, app.current().getClass());
        // A forced release gets a different dialog, titled 版本更新 and offering only 马上更新.
        assertEquals("版本更新", app.text(R.id.tvDialogTitle));
        app.clickText("马上更新");
        assertTrue(app.find(R.id.tvHint) != null);
        DownloadManager manager = (DownloadManager) app.current().getSystemService(Context.DOWNLOAD_SERVICE);
        // UpdaterUtils keeps the id of the enqueued request, which is used to find that request in
        // the shadow manager.
        DownloadManager.Request request = shadowOf(manager).getRequest(UpdaterUtils.getLocalDownloadId(app.current()));
        assertEquals(app.backend.baseUrl + "apk/vendorShop.apk", shadowOf(request).getUri().toString());
    }

    @Test
    public void onlyANumericallyNewerVersionCounts() {
        device();
        AppHost app = logIn("13800000001");
        // 99 is not newer, so even with the force flag set there is no reminder dot and the row
        // reports the latest version.
        release(app, 99, 1);
        app.click(R.id.btnProfile);
        assertTrue(app.find(R.id.imgRemind) == null);
        app.click(R.id.rlVersion);
        assertEquals("已经是最新版本", AppHost.toast());
        // 1000 counts as newer, although "1000" sorts before "99" as text.
        release(app, 1000, 0);
        // The profile screen is reopened so that it reads the new release and shows the dot.
        app.back().click(R.id.btnProfile);
        assertTrue(app.find(R.id.imgRemind) != null);
        app.click(R.id.rlVersion);
        assertEquals("修复已知问题", app.text(R.id.show_2_btn_dialog_msg_tv));
        app.clickText("马上更新");
        DownloadManager manager = (DownloadManager) app.current().getSystemService(Context.DOWNLOAD_SERVICE);
        // Marks the enqueued download as successful.
        shadowOf(shadowOf(manager).getRequest(UpdaterUtils.getLocalDownloadId(app.current()))).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.click(R.id.rlVersion).clickText("马上更新");
        // The last intent the app sends outside is ACTION_VIEW, and the request count stays 1, so
        // the finished file is opened rather than downloaded again.
        assertEquals(Intent.ACTION_VIEW, app.outside().get(app.outside().size() - 1).intent.getAction());
        assertEquals(1, shadowOf(manager).getRequestCount());
    }
}
