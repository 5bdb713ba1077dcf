package com.pridezo.vendorShop.base;

import android.content.Context;
import android.widget.Toast;

import com.pridezo.vendorShop.common.utils.ToastAlone;

/**
 * A {@link MyBaseAdapter} that can also show a toast.
 */
public abstract class EcejBaseAdapter<T> extends MyBaseAdapter<T> {

    public EcejBaseAdapter(Context context) {
        super(context);
    }

    public void showToast(String msg) {
        ToastAlone.showToast(mContext, msg, Toast.LENGTH_SHORT);
    }
}
