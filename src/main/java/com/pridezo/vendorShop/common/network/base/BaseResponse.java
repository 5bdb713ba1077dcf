/*
 * Holds one reply's results block with its return code and its typed data; nothing here sets
 * either field.
 */
package com.pridezo.vendorShop.common.network.base;

/**
 * A reply of the older form {"results":{"returnCode":200},"data":…}.
 */
public class BaseResponse<T> {

    private Results results;
    private T data;

    public Results getResults() {
        return results;
    }

    public T getData() {
        return data;
    }

    public static class Results {
        /**
         * Stays 0 when not filled.
         */
        private int returnCode;

        public int getReturnCode() {
            return returnCode;
        }
    }
}
