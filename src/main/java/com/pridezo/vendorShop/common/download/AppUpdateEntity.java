package com.pridezo.vendorShop.common.download;

import java.io.Serializable;

public class AppUpdateEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String appPlatform;			  //发布平台
	private int appType;						//应用类型
	private String versionNo;				//对外展示的版本号
	private String internalVersionNo;	  	//内部的版本号
	private int forceUpdateFlag;			//强制更新标志(1为强制更新)
	private String hintUpdateFlag;			//   提醒更新标志
	private String updateDesc;		  		//更新内容
	private String updateUrl;				//apk下载地址
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	/**
	 * @return the internalVersionNo
	 */
	public String getInternalVersionNo() {
		return internalVersionNo;
	}
	/**
	 * @param internalVersionNo the internalVersionNo to set
	 */
	public void setInternalVersionNo(String internalVersionNo) {
		this.internalVersionNo = internalVersionNo;
	}
	/**
	 * @return the updateUrl
	 */
	public String getUpdateUrl() {
		return updateUrl;
	}
	/**
	 * @param updateUrl the updateUrl to set
	 */
	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}
	/**
	 * @return the appPlatform
	 */
	public String getAppPlatform() {
		return appPlatform;
	}
	/**
	 * @param appPlatform the appPlatform to set
	 */
	public void setAppPlatform(String appPlatform) {
		this.appPlatform = appPlatform;
	}
	/**
	 * @return the versionNo
	 */
	public String getVersionNo() {
		return versionNo;
	}
	/**
	 * @param versionNo the versionNo to set
	 */
	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}
	/**
	 * @return the hintUpdateFlag
	 */
	public String getHintUpdateFlag() {
		return hintUpdateFlag;
	}
	/**
	 * @param hintUpdateFlag the hintUpdateFlag to set
	 */
	public void setHintUpdateFlag(String hintUpdateFlag) {
		this.hintUpdateFlag = hintUpdateFlag;
	}
	/**
	 * @return the updateDesc
	 */
	public String getUpdateDesc() {
		return updateDesc;
	}
	/**
	 * @param updateDesc the updateDesc to set
	 */
	public void setUpdateDesc(String updateDesc) {
		this.updateDesc = updateDesc;
	}
	/**
	 * @return the forceUpdateFlag
	 */
	public int getForceUpdateFlag() {
		return forceUpdateFlag;
	}
	/**
	 * @param forceUpdateFlag the forceUpdateFlag to set
	 */
	public void setForceUpdateFlag(int forceUpdateFlag) {
		this.forceUpdateFlag = forceUpdateFlag;
	}
	/**
	 * @return the appType
	 */
	public int getAppType() {
		return appType;
	}
	/**
	 * @param appType the appType to set
	 */
	public void setAppType(int appType) {
		this.appType = appType;
	}

}
