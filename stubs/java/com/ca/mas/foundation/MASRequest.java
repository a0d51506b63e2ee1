/*
 * Stand-in for the CA MAS SDK (not served): a request to the gateway, relative to the gateway URL. A public request
 * carries no user token; any other one gets the signed-in user's "Authorization: Bearer" header from MAS.invoke.
 */
package com.ca.mas.foundation;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class MASRequest {
    final Uri uri;
    final String method;
    final Map<String, String> headers;
    final MASRequestBody body;
    final boolean isPublic;

    MASRequest(MASRequestBuilder builder) {
        this.uri = builder.uri;
        this.method = builder.method;
        this.headers = builder.headers;
        this.body = builder.body;
        this.isPublic = builder.isPublic;
    }

    public static class MASRequestBuilder {
        final Uri uri;
        String method = "GET";
        final Map<String, String> headers = new LinkedHashMap<>();
        MASRequestBody body;
        boolean isPublic;

        public MASRequestBuilder(Uri uri) {
            this.uri = uri;
        }

        public MASRequestBuilder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public MASRequestBuilder post(MASRequestBody body) {
            this.method = "POST";
            this.body = body;
            return this;
        }

        public MASRequestBuilder setPublic() {
            this.isPublic = true;
            return this;
        }

        public MASRequest build() {
            return new MASRequest(this);
        }
    }
}
