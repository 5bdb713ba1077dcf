package com.pridezo.vendorShop.common.utils;

import org.json.JSONObject;

/**
 * Writes one JSON object by hand: put pairs, then close it with putEnd, or with
 * putJsonToArrayWithNameStart(name) + addJsonToArrayEnd(json) for a last array member holding
 * already written JSON. Strings are quoted, numbers and booleans written as they are.
 */
public class JsonBuilder {

    private final StringBuilder json = new StringBuilder("{");

    public JsonBuilder put(String key, Object value) {
        pair(key, value).append(',');
        return this;
    }

    public JsonBuilder putEnd(String key, Object value) {
        pair(key, value).append('}');
        return this;
    }

    public JsonBuilder putJsonToArrayWithNameStart(String name) {
        json.append(JSONObject.quote(name)).append(":[");
        return this;
    }

    public JsonBuilder addJsonToArrayEnd(String element) {
        json.append(element).append("]}");
        return this;
    }

    public JsonBuilder clear() {
        json.setLength(0);
        json.append('{');
        return this;
    }

    private StringBuilder pair(String key, Object value) {
        json.append(JSONObject.quote(key)).append(':');
        return json.append(value instanceof Number || value instanceof Boolean
                ? String.valueOf(value) : JSONObject.quote(String.valueOf(value)));
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
