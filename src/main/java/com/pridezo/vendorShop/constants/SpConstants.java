/*
 * Lists the key names for stored values such as the token, location, city, contact details,
 * account, supplier and business identifiers. Each key has to stay stable, because a renamed key
 * no longer finds data written under the old name. Some keys share text with IntentKey, for
 * example CITY_NO and EXTEND_EMP_ID.
 */
package com.pridezo.vendorShop.constants;

public class SpConstants {

    public static final String KEY_TOKEN = "token";
    public static final String KEY_INSTAL_FIRST = "is_first_instal";
    public static final String IS_UPDATE = "isupdate";
    /**
     * Latitude and longitude sit under two separate keys, so the pair has to be written and read
     * together to stay consistent.
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";

    /* 城市 */
    public static final String CITY_NO = "city_no";


    public static final String CITY_ID = "city_id";
    public static final String CITY_NAME = "cityName";
    public static final String AREANAME = "areaName";
    public static final String CITY_BEAN_DATA = "cityBean";

    public static final String KEY_PHONE = "phone";
    public static final String KEY_IMAGE = "image";

    public static final String KEY_CITY_SEARCH_HISTORY = "city_search_history";
    /**
     * Two separate keys, so a current and a previous host value can be kept side by side.
     */
    public static final String DEBUG_HOST = "debug_host";
    public static final String DEBUG_HOST_OLD = "debug_host_old";

    public static final String AGREE_USER_AGREEMEN = "agreeUserAgreemen";

    /*  用户id */
    public static final String ACCOUNT_ID = "accountId";

    /* 供应商id */
    public static final String SUPPLIER_ID = "supplierId";

    /* 优子管家id */
    public static final String EXTEND_EMP_ID = "extendEmpId";

    /*登录名*/
    public static final String LOGIN_NAME = "loginName";

    /* 地址 */
    public static final String ADDRESS = "address";

    public static final String BSFLAG = "bsFlag";

    /* 门牌号 */
    public static final String COMMUNITY = "community";

    public static final String BUSINESS_ID = "businessId";
    public static final String BUSINESS_NAME = "bussinessName";
    public static final String BUSINESS_DICTION_STR = "businessDictionaryStr";
}
