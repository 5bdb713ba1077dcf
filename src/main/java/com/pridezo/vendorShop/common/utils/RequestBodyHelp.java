package com.pridezo.vendorShop.common.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds a JSON request body member by member.
 */
public class RequestBodyHelp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private JSONObject object = new JSONObject();

    /** A null value removes the key. */
    public RequestBodyHelp put(String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
        return this;
    }

    /** The object built so far. */
    public JSONObject object() {
        return object;
    }

    /** A new empty array (to nest objects taken with object()). */
    public JSONArray array() {
        return new JSONArray();
    }

    /** Starts a new, empty object; the previous one stays with whoever took it. */
    public RequestBodyHelp refresh() {
        object = new JSONObject();
        return this;
    }

    public RequestBody build() {
        return RequestBody.create(JSON, object.toString());
    }
}
