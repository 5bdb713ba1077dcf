/*
 * Connects LoginActivity's nine view fields to views in the inflated hierarchy and detaches them
 * again. bind uses the ButterKnife Finder to look up each view by its resource id in source and
 * cast it to the field's type; the quoted text names the field in any failure message. unbind sets
 * the same nine fields to null, so the activity stops referencing those views.
 */
package com.pridezo.vendorShop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.common.widgets.ClearEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup before the cast.
        View view;
        // findRequiredView fails rather than returning null when the id is absent, so a layout
        // missing any of these ids cannot bind.
        view = finder.findRequiredView(source, R.id.edUserPhone, "field 'edUserPhone'");
        target.edUserPhone = finder.castView(view, R.id.edUserPhone, "field 'edUserPhone'");
        view = finder.findRequiredView(source, R.id.edUserPwd, "field 'edUserPwd'");
        target.edUserPwd = finder.castView(view, R.id.edUserPwd, "field 'edUserPwd'");
        view = finder.findRequiredView(source, R.id.imgIsShowPwd, "field 'imgIsShowPwd'");
        target.imgIsShowPwd = finder.castView(view, R.id.imgIsShowPwd, "field 'imgIsShowPwd'");
        view = finder.findRequiredView(source, R.id.llShowPwd, "field 'llShowPwd'");
        target.llShowPwd = finder.castView(view, R.id.llShowPwd, "field 'llShowPwd'");
        view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin'");
        target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
        view = finder.findRequiredView(source, R.id.tvForgotPsd, "field 'tvForgotPsd'");
        target.tvForgotPsd = finder.castView(view, R.id.tvForgotPsd, "field 'tvForgotPsd'");
        view = finder.findRequiredView(source, R.id.cbTip, "field 'cbTip'");
        target.cbTip = finder.castView(view, R.id.cbTip, "field 'cbTip'");
        view = finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement'");
        target.tvAgreement = finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'");
        view = finder.findRequiredView(source, R.id.tvPolicy, "field 'tvPolicy'");
        target.tvPolicy = finder.castView(view, R.id.tvPolicy, "field 'tvPolicy'");
    }

    @Override
    public void unbind(T target) {
        // Must cover the same fields as bind; any field left out would keep its view after unbind.
        target.edUserPhone = null;
        target.edUserPwd = null;
        target.imgIsShowPwd = null;
        target.llShowPwd = null;
        target.btnLogin = null;
        target.tvForgotPsd = null;
        target.cbTip = null;
        target.tvAgreement = null;
        target.tvPolicy = null;
    }
}
