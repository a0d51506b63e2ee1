package com.dratabex.trianglelib.util;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Gson conversion of the wallet's request and response objects, and reading of raw JSON text.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** Reads every line of the reader and returns them joined, without line breaks. */
    public static String parseReader(BufferedReader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            text.append(line);
        }
        return text.toString();
    }
}
