/*
 * Scans a QR code from a single camera frame and acts on the text according to the scan type given
 * at launch. scan() takes the frame, shows it and decodes it with ZXing. A goods code has its ids
 * checked by the server before FillOrderActivity opens with them. A promoter code is validated
 * against the stored city before being returned to the caller. Each server call opens a progress
 * dialog that both callbacks close; a failure only shows the server's message, and the user can
 * tap the preview to scan again.
 */
package com.pridezo.vendorShop.customerorder.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pridezo.lib.eventbus.EventCenter;
import com.pridezo.vendorShop.R;
import com.pridezo.vendorShop.base.BaseActivity;
import com.pridezo.vendorShop.common.network.rxrequest.RequestListener;
import com.pridezo.vendorShop.common.utils.CustomProgress;
import com.pridezo.vendorShop.common.utils.Sphelper;
import com.pridezo.vendorShop.constants.IntentKey;
import com.pridezo.vendorShop.customerorder.api.CustomerOrderApi;

import java.util.Collections;

import device.camera.CameraFrameSource;

/**
 * 扫一扫: scanType "1" reads a goods code (a URL whose query carries goodsId, standardId and
 * cityId) and opens FillOrderActivity; "2" reads a promoter code (the extendEmpId itself) and
 * returns it to the caller as extensionAgentId with result code 0.
 */
public class CaptureActivity extends BaseActivity {

    /**
     * Read once from the launch extras. Only "2" is tested, so null or any other value means a
     * goods scan.
     */
    private String scanType;
    private ImageView ivPreview;

    @Override
    protected void getBundleExtras(Bundle extras) {
        scanType = extras.getString(IntentKey.SCAN_TYPE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_capture;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("扫一扫");
        ivPreview = (ImageView) findViewById(R.id.ivPreview);
        findViewById(R.id.flPreview).setOnClickListener(this);
        // One scan runs as soon as the screen is set up; if it yields nothing, tapping the preview
        // frame runs another.
        scan();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.flPreview) {
            scan();
        }
    }

    /** Takes one camera frame; without a readable QR code the screen keeps waiting. */
    private void scan() {
        // A null frame ends this attempt silently, with nothing shown; the user retries by
        // tapping.
        Bitmap frame = CameraFrameSource.nextFrame();
        if (frame == null) {
            return;
        }
        // The frame is shown before decoding, so the user sees what was captured even when no code
        // is found.
        ivPreview.setImageBitmap(frame);
        String code = decode(frame);
        if (code == null) {
            return;
        }
        if ("2".equals(scanType)) {
            checkPromoter(code);
        } else {
            checkGoods(Uri.parse(code));
        }
    }

    /**
     * Copies the frame's ARGB pixels into an int array row by row (a 640x480 frame gives 307,200
     * ints). The array goes through ZXing's luminance source and hybrid binarizer to the QR reader
     * with TRY_HARDER. Returns the decoded text, or null when ZXing throws any ReaderException,
     * such as no code found or a bad checksum or format.
     */
    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * Pulls the three ids from the code's query string, and any of them may be null. Only when the
     * server accepts them does the screen move on to FillOrderActivity, carrying them in a Bundle.
     */
    private void checkGoods(Uri uri) {
        final String goodsId = param(uri, "goodsId");
        final String standardId = param(uri, "standardId");
        final String cityId = param(uri, "cityId");
        CustomProgress.openprogress(mContext, null);
        CustomerOrderApi.checkGoodsUrl(goodsId, standardId, cityId, new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String message) {
                CustomProgress.closeprogress();
                Bundle bundle = new Bundle();
                bundle.putString(IntentKey.CITYID, cityId);
                bundle.putString(IntentKey.STANDARDID, standardId);
                bundle.putString(IntentKey.GOODSID, goodsId);
                readyGoThenKill(FillOrderActivity.class, bundle);
            }

            @Override
            public void requestFail(String url, String data, int typeCode, String errorMessage) {
                CustomProgress.closeprogress();
                showToast(errorMessage);
            }
        });
    }

    /**
     * getQueryParameter throws UnsupportedOperationException on an opaque URI such as "tel:123",
     * so those give null instead.
     */
    private static String param(Uri uri, String name) {
        return uri.isHierarchical() ? uri.getQueryParameter(name) : null;
    }

    /**
     * Checks the scanned id together with the city id stored under "city_id" in Sphelper. On
     * failure the screen stays open and shows the server's message.
     */
    private void checkPromoter(final String extendEmpId) {
        CustomProgress.openprogress(mContext, null);
        CustomerOrderApi.validateExtendEmpId(this, extendEmpId, Sphelper.getInstance().getString("city_id"),
                new RequestListener() {
                    @Override
                    public void requestSuccess(String url, String data, String message) {
                        CustomProgress.closeprogress();
                        Intent intent = new Intent();
                        intent.putExtra(IntentKey.EXTENSION_AGENT_ID, extendEmpId);
                        // Result code 0 equals Activity.RESULT_CANCELED, so a caller must look for
                        // the EXTENSION_AGENT_ID extra rather than test for RESULT_OK.
                        setResult(0, intent);
                        finish();
                    }

                    @Override
                    public void requestFail(String url, String data, int typeCode, String errorMessage) {
                        CustomProgress.closeprogress();
                        showToast(errorMessage);
                    }
                });
    }

    /**
     * This screen receives no EventBus events, so eventComming below stays empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void eventComming(EventCenter eventCenter) {
    }
}
