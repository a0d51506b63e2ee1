/*
 * Stand-in for the CA MAS SDK (not served): a request to the gateway, relative to the gateway URL. A public request
 * carries no user token; any other one gets the signed-in user's "Authorization: Bearer" header from MAS.invoke.
 * As in the SDK, MASRequest is an interface (a request may wrap another one); MASRequestBuilder builds the plain one.
 */
package com.ca.mas.foundation;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MASRequest {
    URL getURL();

    String getMethod();

    Map<String, List<String>> getHeaders();

    MASGrantProvider getGrantProvider();

    MASRequestBody getBody();

    MASConnectionListener getConnectionListener();

    MASResponseBody<?> getResponseBody();

    boolean isPublic();

    String getScope();

    /** Whether a cancelled request still reports to its callback. */
    boolean notifyOnCancel();

    class MASRequestBuilder {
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
            Uri uri = this.uri;
            String method = this.method;
            Map<String, List<String>> headers = new LinkedHashMap<>();
            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                if (header.getValue() != null) {
                    headers.put(header.getKey(), Collections.singletonList(header.getValue()));
                }
            }
            MASRequestBody body = this.body;
            boolean isPublic = this.isPublic;
            return new MASRequest() {
                @Override
                public URL getURL() {
                    try {
                        return MAS.resolve(uri.toString());
                    } catch (MalformedURLException e) {
                        throw new IllegalArgumentException(e);
                    }
                }

                @Override
                public String getMethod() {
                    return method;
                }

                @Override
                public Map<String, List<String>> getHeaders() {
                    return headers;
                }

                @Override
                public MASGrantProvider getGrantProvider() {
                    return null;
                }

                @Override
                public MASRequestBody getBody() {
                    return body;
                }

                // Always null, so no listener is ever told of the connection, unlike the SDK,
                // whose request builder can set one.
                @Override
                public MASConnectionListener getConnectionListener() {
                    return null;
                }

                // Always null, unlike the SDK's builder, which can set the response body; MAS.send
                // here turns JSON objects into a JSONObject and keeps anything else as text.
                @Override
                public MASResponseBody<?> getResponseBody() {
                    return null;
                }

                @Override
                public boolean isPublic() {
                    return isPublic;
                }

                // Always null, unlike the SDK, which returns the scope set on its request builder.
                @Override
                public String getScope() {
                    return null;
                }

                @Override
                public boolean notifyOnCancel() {
                    return false;
                }
            };
        }
    }
}
