/*
 * Serializable service item row. bearPartyer starts at 0, and companyId and serviceClassId are
 * Strings while the other ids are ints.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.io.Serializable;

public class SSProjectSubListItemInfo implements Serializable {
	public String companyId;
	public String serviceClassId;
	public int serviceItemId;
	public String serviceItemName;
	public int quantity;
	public int deviceId;
	public int bearPartyer = 0;

}
