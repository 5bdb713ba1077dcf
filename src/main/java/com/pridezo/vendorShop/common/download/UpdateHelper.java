/*
 * Checks the server for a newer app build, asks the user to update, and drives the APK download
 * through the system DownloadManager. check fetches version info, parses it into AppUpdateEntity,
 * requests storage permission, then calls handleUpdateInfo. handleUpdateInfo compares the internal
 * version number with AppInfo.VERSION_CODE and shows either a one-button forced dialog or a
 * two-button dialog that can remember an ignored version in preferences. download reuses a stored
 * download id: depending on its DownloadManager status it installs the finished file, starts a new
 * download, or leaves a running one alone. The helper is a lazily created singleton obtained
 * through the synchronized get.
 */
package com.pridezo.vendorShop.common.download;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.pridezo.lib.eventbus.EventBus;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.VendorShopApplication;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.EcejDialog;
import com.pridezo.vendorShop.common.utils.HttpRequestHelper;
import com.pridezo.vendorShop.common.utils.JsonUtils;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.common.utils.ToastAlone;
import com.pridezo.vendorShop.constants.AppInfo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class UpdateHelper {

    private static UpdateHelper instance;

    //是否强制更新 0提示更新，1强制更新
    public static final int FORCE_UPDATE_FLAG = 1;

    /**
     * Status value compared with the result of getDownloadStatus and handled as "id not known to
     * the download manager".
     */
    private static final int STATUS_UN_FIND = -1;

    private UpdateHelper() {

    }

    public static synchronized UpdateHelper get() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    public void download(UpdaterConfig config) {

        // When the system download service is unavailable, the user is told and sent to its
        // settings, and nothing is queued.
        if (!UpdaterUtils.checkDownloadState(config.getContext())) {
            ToastAlone.showToastShort(config.getContext(),"下载服务不可用,请您启用");
            UpdaterUtils.showDownloadSetting(config.getContext());
            return;
        }

        long downloadId = UpdaterUtils.getLocalDownloadId(config.getContext());
        TLog.d("local download id is " + downloadId);
        // -1 means no id is stored locally, so a fresh download is started.
        if (downloadId != -1) {
            FileDownloadManager fdm = FileDownloadManager.get();
            int status = fdm.getDownloadStatus(config.getContext(), downloadId);
            switch (status) {
                case STATUS_UN_FIND:
                    TLog.d("downloadId=" + downloadId + " ,status = STATUS_UN_FIND");
                    //可能已经下载完成但是本地无缓存、也有可能是下载id已经被下载管理器移除了（已不再使用）
                    startDownload(config);
                    break;
                // Paused, pending and running downloads are only logged, so a second download of
                // the same file is not queued while one is in progress.
                case DownloadManager.STATUS_PAUSED:
                    TLog.d("downloadId=" + downloadId + " ,status = STATUS_PAUSED");
                    break;
                case DownloadManager.STATUS_PENDING:
                    TLog.d("downloadId=" + downloadId + " ,status = STATUS_PENDING");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    TLog.d("downloadId=" + downloadId + " ,status = STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    TLog.d("downloadId=" + downloadId + " ,status = STATUS_SUCCESSFUL");
                    //检查更新文件是否下载好啦
                    Uri fileUri = getFilepath(config.getContext(),downloadId);
                    if (fileUri != null){
                        UpdaterUtils.startInstall(config.getContext(), fileUri);
                    } else {
                        startDownload(config);
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    TLog.d("download failed " + downloadId);
                    startDownload(config);
                    break;
                default:
                    TLog.d("downloadId=" + downloadId + " ,status = " + status);
                    break;
            }
        } else {
            startDownload(config);
        }

    }

    private void startDownload(UpdaterConfig config) {
        long id = FileDownloadManager.get().startDownload(config);
        TLog.d("apk download start, downloadId is " + id);
    }

    /**
     * 检查平台上已有的版本号,设置参数运行升级提醒.
     */
    public void check(final Context mContext) {
        // Only an Activity context goes on, since the permission request needs an Activity; any
        // other context does nothing.
        boolean isActivity = mContext instanceof Activity;
        if (isActivity) {
            HttpRequestHelper.checkAppVersionInfo(new RequestListener() {
                @SuppressLint("CheckResult")
                @Override
                public void requestSuccess(String actionId, String result, String message) {
                    final AppUpdateEntity entity = JsonUtils.object(result, AppUpdateEntity.class);
                    if (entity != null) {
                        // One permission is requested, so the consumer runs once; handleUpdateInfo
                        // is called whether or not the permission was granted.
                        new RxPermissions((Activity) mContext)
                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        handleUpdateInfo(mContext, entity, false);
                                    }
                                });
                    }
                }

                @Override
                public void requestFail(String actionId, String result, int statusCode, String errorMessage) {

                }
            });
        }


    }

    /**
     * 方法说明:检查新的App版本
     */
    public static void handleUpdateInfo(final Context context, final AppUpdateEntity entity, boolean mineIsClick) {
        // Both version values are converted to Integer, so a non-numeric internal version throws
        // NumberFormatException. Example: server "25" and local 24 give 25 > 24, so an update is
        // offered; equal or lower versions show nothing.
        if (entity.getInternalVersionNo() != null
                && Integer.valueOf(entity.getInternalVersionNo()) > Integer
                .valueOf(AppInfo.VERSION_CODE)) {
            //版本升级
            if (entity.getForceUpdateFlag() == FORCE_UPDATE_FLAG) {
                // 强制升级
                EcejDialog.dialog1Btn(context, "版本更新", entity.getUpdateDesc(), "马上更新", new EcejDialog.Dialog1Listener() {
                    @Override
                    public void centerOnclick() {
                        // Posts an EventCenter event to the bus before the download is configured
                        // and started.
                        EventBus.getDefault().post(new EventCenter<>(12));
                        new UpdaterConfig.Builder(context)
                                .setTitle("版本更新")
                                .setFileUrl(entity.getUpdateUrl())
                                .setDescription(entity.getUpdateDesc())
                                .setFilename("ecej")
                                .download();

                    }

                    @Override
                    public void dismiss() {
                        // Closing the forced dialog without updating exits the whole app, so the
                        // old version cannot be kept in use.
                        VendorShopApplication.getInstance().exitApp();
                    }
                });
            } else {
                // 非强制升级--有版本更新，但是提示本地版本号和更新版本号一致时，不即时提醒
                String versionCodeString = Sphelper.getInstance().getString("isupdate");
                // The prompt is skipped only when the server version equals the one stored as
                // ignored and mineIsClick is false. Example: ignored "25" with server "25" shows
                // nothing, while server "26" or a manual click shows the dialog.
                if (!entity.getInternalVersionNo().equals(versionCodeString) || mineIsClick) {
                    EcejDialog.dialog2Btn(context, entity.getUpdateDesc(),"忽略", "马上更新", new EcejDialog.Dialog2Listener() {
                        @Override
                        public void leftOnclick() {
                            // 忽略升级
                            Sphelper.getInstance().putString("isupdate", entity.getInternalVersionNo());

                        }

                        @Override
                        public void rightOnclick() {

                            //提醒更新
                            new UpdaterConfig.Builder(context)
                                    .setTitle("版本更新")
                                    .setFileUrl(entity.getUpdateUrl())
                                    .setDescription(entity.getUpdateDesc())
                                    .setFilename("ecej")
                                    .download();
                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                }
            }

        }
    }


    public static Uri getFilepath(Context context,long id) {
        DownloadManager downloadManager= (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query=new DownloadManager.Query();
        query.setFilterById(id);
        Cursor c=downloadManager.query(query);
        Uri result = null;
        if (c.moveToFirst()) {
            int columnIndex=c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            String fileUri=c.getString(columnIndex);
            String fileName = null;
            // On API levels above 23 the path comes from the row's local URI column; on 23 and
            // below it comes from the local filename column.
            if (Build.VERSION.SDK_INT> Build.VERSION_CODES.M){
                if (fileUri != null) {
                    fileName= Uri.parse(fileUri).getPath();
                }
            }else{
                int fileNameIdx=c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
                fileName=c.getString(fileNameIdx);
            }
            if (fileName != null) {
                result = Uri.parse("file://"+fileName);
            }
        }
        // The cursor is closed on both the found and not-found paths before returning.
        c.close();
        return result;
    }
}
