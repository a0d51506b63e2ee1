/*
 * Stand-in for the CA MAS SDK (not served): a request body with its content type.
 */
package com.ca.mas.foundation;

import android.util.Pair;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;

public class MASRequestBody {
    final String contentType;
    final String content;

    MASRequestBody(String contentType, String content) {
        this.contentType = contentType;
        this.content = content;
    }

    public static MASRequestBody jsonBody(JSONObject json) {
        return new MASRequestBody("application/json", json.toString());
    }

    public static MASRequestBody stringBody(String text) {
        return new MASRequestBody("text/plain", text);
    }

    public static MASRequestBody urlEncodedFormBody(List<Pair<String, String>> form) {
        StringBuilder body = new StringBuilder();
        for (Pair<String, String> field : form) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.first, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(field.second, StandardCharsets.UTF_8));
        }
        return new MASRequestBody("application/x-www-form-urlencoded", body.toString());
    }
}
