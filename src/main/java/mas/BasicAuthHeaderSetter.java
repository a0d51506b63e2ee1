/*
 * Adds an "authorization: Basic …" header to an HTTP connection. Both the client ID and the client
 * secret prefer a value stored on the profile and otherwise fall back to the configuration object.
 * The ID, ":" and the secret go to AddressFormatter.join, and the result is passed with ag.a_2.b
 * through ag.a_2's sibling ag.b_2.a. That output is appended after "Basic ".
 */
package mas;

import text.AddressFormatter;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.net.HttpURLConnection;

@Instrumented
public final class BasicAuthHeaderSetter {
    public final void setBasicAuthHeader(HttpURLConnection connection) {
        lg.a_2 profile = lg.d_2.a().d;
        com.ca.mas.core.conf.b_2 instance = com.ca.mas.core.conf.b_2.j;
        // instance.h() is called before every read of instance.a, here and again before config2.
        instance.h();
        com.ca.mas.core.conf.d_2 config = instance.a;
        String primaryClientId = profile.b() != null ? profile.b() : config.a;
        lg.a_2 profile2 = lg.d_2.a().d;
        instance.h();
        com.ca.mas.core.conf.d_2 config2 = instance.a;
        Xf.b_2 store = profile2.a;

        lg.a_2.a_3 secretKey = lg.a_2.a_3.PREF_CLIENT_SECRET;
        // The store is read twice with the same key, once to test for null and once for the value.
        // If it holds nothing, config2.b is used.
        String secret = (String) store.get(lg.a_2.c(secretKey.name())) != null ?
                profile2.a.get(lg.a_2.c(secretKey.name()))
                : config2.b;

        String credentials = AddressFormatter.join(
                primaryClientId,
                ":",
                secret
        );
        String encodedCredentials = ag.b_2.a(
                credentials,
                ag.a_2.b
        );

        // The request property is set on the connection passed in, so it must be called before the
        // connection sends its request.
        connection.setRequestProperty("authorization",
                "Basic " + encodedCredentials);
    }
}
