/*
 * Stand-in for the legacy Gigya Socialize SDK class com.gigya.socialize.GSObject (not served):
 * a key/value object backed by org.json, with the members the app calls.
 */
package com.gigya.socialize;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JSONObject and stores a nested GSObject as its JSONObject; a getter without a default
 * throws GSKeyNotFoundException for a missing key, and getObject also throws when the value is not
 * an object.
 */
public class GSObject {

    private final JSONObject json;

    public GSObject() {
        json = new JSONObject();
    }

    public GSObject(String jsonText) throws Exception {
        json = new JSONObject(jsonText);
    }

    GSObject(JSONObject json) {
        this.json = json;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value instanceof GSObject ? ((GSObject) value).json : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public boolean containsKey(String key) {
        return json.has(key);
    }

    public String getString(String key) throws GSKeyNotFoundException {
        if (!json.has(key)) {
            throw new GSKeyNotFoundException(key);
        }
        return json.optString(key);
    }

    public String getString(String key, String defaultValue) {
        return json.has(key) ? json.optString(key) : defaultValue;
    }

    public boolean getBool(String key) throws GSKeyNotFoundException {
        if (!json.has(key)) {
            throw new GSKeyNotFoundException(key);
        }
        return json.optBoolean(key);
    }

    public boolean getBool(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public GSObject getObject(String key) throws GSKeyNotFoundException {
        JSONObject child = json.optJSONObject(key);
        if (child == null) {
            throw new GSKeyNotFoundException(key);
        }
        return new GSObject(child);
    }

    public String toJsonString() {
        return json.toString();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
