/*
 * Sets up process-wide services when the app starts: the shared application context, the image
 * loader, logging at full level only in debug builds, and location updates that keep the static
 * city field current. Lifecycle callbacks track every activity that is created and not yet
 * destroyed, so exitApp can finish them all. The login token and the other stored login values are
 * wrapped so that isLogined and setClearData share one view of the login state.
 */
package com.pridezo.vendorShop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.LogLevel;
import com.pridezo.vendorShop.common.utils.BuildInfo;
import com.pridezo.vendorShop.common.utils.EcejApplicationContext;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.common.utils.TLog;
import com.pridezo.vendorShop.constants.SpConstants;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VendorShopApplication extends Application {

    /** Prices shown with two decimals. */
    public static final DecimalFormat TWO_PRICE_COUNT = new DecimalFormat("0.00");

    /** City of the last location fix; null until one arrives. */
    public static String city;

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static VendorShopApplication instance;
    private static LocationClient locationClient;

    /**
     * Stored values cleared together with the token when the login is forgotten.
     */
    private static final String[] LOGIN_KEYS = {SpConstants.KEY_PHONE, SpConstants.ACCOUNT_ID,
            SpConstants.SUPPLIER_ID, SpConstants.KEY_IMAGE, SpConstants.ADDRESS, SpConstants.LOGIN_NAME,
            SpConstants.BUSINESS_ID, SpConstants.BUSINESS_DICTION_STR, SpConstants.BUSINESS_NAME};

    /**
     * Activities are added on creation and removed on destruction, so the list holds those still
     * alive; only the lifecycle callbacks and exitApp use it.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static VendorShopApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        EcejApplicationContext.application = this;
        EcejApplicationContext.context = getApplicationContext();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        TLog.init("VendorShop", BuildInfo.DEBUG ? LogLevel.FULL : LogLevel.NONE, 2);
        startLocation(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public String getToken() {
        return Sphelper.getInstance().getString(SpConstants.KEY_TOKEN);
    }

    public void setToken(String token) {
        Sphelper.getInstance().putString(SpConstants.KEY_TOKEN, token);
    }

    public boolean isLogined() {
        // A login means a non-empty token; null and "" both count as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /** Forgets the login: the token and everything the login stored. */
    public void setClearData() {
        // Each value is cleared by storing null, the same way as the token.
        setToken(null);
        for (String key : LOGIN_KEYS) {
            Sphelper.getInstance().putString(key, null);
        }
        // This flag is stored as an int, so it is reset to 0 rather than null.
        Sphelper.getInstance().putInt(SpConstants.BSFLAG, 0);
    }

    /** Finishes every open activity. */
    public void exitApp() {
        // The loop runs over a copy because finishing leads to onActivityDestroyed removing
        // entries from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Starts locating; each fix with a city updates {@link #city}. */
    public static void startLocation(Context context) {
        // The client and its listener are made once and reused, so a later call only restarts the
        // client and adds no second listener.
        if (locationClient == null) {
            // The application context is held rather than the caller's, since the client lives in
            // a static field.
            locationClient = new LocationClient(context.getApplicationContext());
            locationClient.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // A fix without a city leaves the last known city in place.
                    if (location != null && !TextUtils.isEmpty(location.getCity())) {
                        city = location.getCity();
                    }
                }
            });
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
        }
        locationClient.start();
    }

    /**
     * Does nothing if locating was never started.
     */
    public static void sttopLocation() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }
}
