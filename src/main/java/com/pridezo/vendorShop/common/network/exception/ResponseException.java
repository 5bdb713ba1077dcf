package com.pridezo.vendorShop.common.network.exception;

/**
 * A reply whose code is not 200; carries the reply's data text.
 */
public class ResponseException extends Exception {

    private final String json;
    private final int code;

    public ResponseException(String json, String msg, int code) {
        super(msg);
        this.json = json;
        this.code = code;
    }

    public String getJson() {
        return json;
    }

    public int getCode() {
        return code;
    }
}
