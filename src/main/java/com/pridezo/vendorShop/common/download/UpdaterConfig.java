/*
 * Carries the context and the strings that FileDownloadManager.startDownload reads for one update
 * download. Only the nested Builder fills it: each setter writes straight into the config and
 * returns the builder for chaining, and download hands the finished config on to UpdateHelper.
 */
package com.pridezo.vendorShop.common.download;

import android.content.Context;

/**
 * What to download for an app update, built with {@link Builder}.
 */
public class UpdaterConfig {

    private final Context context;
    private String title;
    private String description;
    private String fileUrl;
    private String filename;

    /**
     * Private, so the Builder is the only way to create a config.
     */
    private UpdaterConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /** The apk's name without ".apk". */
    public String getFilename() {
        return filename;
    }

    public static class Builder {

        /**
         * A single instance per builder, so calling download twice passes the same object.
         */
        private final UpdaterConfig config;

        public Builder(Context context) {
            config = new UpdaterConfig(context);
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            config.description = description;
            return this;
        }

        public Builder setFileUrl(String fileUrl) {
            config.fileUrl = fileUrl;
            return this;
        }

        public Builder setFilename(String filename) {
            config.filename = filename;
            return this;
        }

        /** Hands the config to UpdateHelper.download. */
        public void download() {
            UpdateHelper.get().download(config);
        }
    }
}
