package com.pridezo.vendorShop.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class IOImgUtils {

    /**
     * Opens a GET on url and returns the body stream (blocking: call off the main thread).
     */
    public InputStream getInpuStream(String url) throws IOException {
        return new URL(url).openStream();
    }
}
