package com.pridezo.vendorShop.common.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/**
 * Update downloads through the system DownloadManager.
 */
public class FileDownloadManager {

    private static final FileDownloadManager INSTANCE = new FileDownloadManager();

    public static FileDownloadManager get() {
        return INSTANCE;
    }

    /**
     * Enqueues the apk into the app's external Download folder as filename.apk, shows a
     * notification, and keeps the id for UpdaterUtils.getLocalDownloadId.
     */
    public long startDownload(UpdaterConfig config) {
        Context context = config.getContext();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(config.getFileUrl()))
                .setTitle(config.getTitle())
                .setDescription(config.getDescription())
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, config.getFilename() + ".apk");
        long id = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        UpdaterUtils.saveDownloadId(context, id);
        return id;
    }

    /**
     * The DownloadManager.STATUS_* of the download, or -1 when the manager no longer knows it.
     */
    public int getDownloadStatus(Context context, long downloadId) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : -1;
        } finally {
            cursor.close();
        }
    }
}
