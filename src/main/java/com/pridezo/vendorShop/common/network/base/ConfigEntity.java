/*
 * Holds a list of config entries, each with a version name and code, a patch version, patch URL,
 * tag, MD5 and a clearpatch flag, filled through plain setters. The outer class implements
 * Parcelable, but writeToParcel writes no fields and the Parcel constructor reads none, so an
 * instance rebuilt through CREATOR has configs set to null. The nested ConfigsBean does not
 * implement Parcelable.
 */
package com.pridezo.vendorShop.common.network.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConfigEntity implements Parcelable {

    /**
     * Null until setConfigs runs; the list passed in is stored by reference.
     */
    private List<ConfigsBean> configs;

    public List<ConfigsBean> getConfigs() {
        return configs;
    }

    public void setConfigs(List<ConfigsBean> configs) {
        this.configs = configs;
    }

    /**
     * Reads nothing from the Parcel, so configs stays null.
     */
    protected ConfigEntity(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Zero tells Parcelable users that the marshalled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; it delegates to the Parcel
     * constructor and allocates arrays for newArray.
     */
    public static final Creator<ConfigEntity> CREATOR = new Creator<ConfigEntity>() {
        @Override
        public ConfigEntity createFromParcel(Parcel in) {
            return new ConfigEntity(in);
        }

        @Override
        public ConfigEntity[] newArray(int size) {
            return new ConfigEntity[size];
        }
    };

    @Override
    public String toString() {
        // The list's own toString calls ConfigsBean.toString for each entry; a null list prints as
        // null.
        return "ConfigEntity{" +
            "configs=" + configs +
            '}';
    }

    /**
     * One entry in the list; fields left unset keep Java defaults (null, 0 or false).
     */
    public static class ConfigsBean {

        private String version;
        private int versionCode;
        private String thinkerId;
        private String patchVersion;
        private boolean clearpatch;
        private String patchUrl;
        private String tag;
        private String MD5;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getThinkerId() {
            return thinkerId;
        }

        public void setThinkerId(String thinkerId) {
            this.thinkerId = thinkerId;
        }

        public String getPatchVersion() {
            return patchVersion;
        }

        public void setPatchVersion(String patchVersion) {
            this.patchVersion = patchVersion;
        }

        public boolean isClearpatch() {
            return clearpatch;
        }

        public void setClearpatch(boolean clearpatch) {
            this.clearpatch = clearpatch;
        }

        public String getPatchUrl() {
            return patchUrl;
        }

        public void setPatchUrl(String patchUrl) {
            this.patchUrl = patchUrl;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getMD5() {
            return MD5;
        }

        public void setMD5(String MD5) {
            this.MD5 = MD5;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes while the int and boolean are not, e.g.
            // version='1.0', versionCode=3, clearpatch=false.
            return "ConfigsBean{" +
                "version='" + version + '\'' +
                ", versionCode=" + versionCode +
                ", thinkerId='" + thinkerId + '\'' +
                ", patchVersion='" + patchVersion + '\'' +
                ", clearpatch=" + clearpatch +
                ", patchUrl='" + patchUrl + '\'' +
                ", tag='" + tag + '\'' +
                ", MD5='" + MD5 + '\'' +
                '}';
        }
    }
}
