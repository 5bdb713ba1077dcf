/*
 * Serializable pair of a service class id and its name.
 */
package com.pridezo.vendorShop.servicemanagement.bean;

import java.io.Serializable;

public class SSProjectSubListEntity implements Serializable {
	public int serviceClassId;
	public String serviceClassName;
}
