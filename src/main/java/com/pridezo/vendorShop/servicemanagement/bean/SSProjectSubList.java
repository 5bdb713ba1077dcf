/*
 * Serializable service-class group for one device. It holds a single serviceItemsPos item plus a
 * list of SSProjectSubListItemInfo rows.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.io.Serializable;
import java.util.List;

public class SSProjectSubList implements Serializable{
	public int deviceId;
	public int serviceClassId;
	public String serviceClassName;
	public SSProjectSubListItemInfo serviceItemsPos;
	public List<SSProjectSubListItemInfo> itemList;

}
