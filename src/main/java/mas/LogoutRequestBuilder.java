/*
 * Builds the logout request, or returns null when the profile has no token from profile.d(). The
 * endpoint path comes from the configuration entry "msso.url.usersession_logout_endpoint_path".
 * The token and a "refresh_token" type hint are added as query parameters. The request method is
 * set to the name of u_2.b_2.DELETE, and an "authorization" header is built from the client ID and
 * secret in the same way as BasicAuthHeaderSetter. The builder's a() produces the returned object.
 */
package mas;

import android.net.Uri;

import com.ca.mas.foundation.C_2;
import com.ca.mas.foundation.i_2;
import com.ca.mas.foundation.t_2;
import com.ca.mas.foundation.u_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LogoutRequestBuilder {
    public static t_2 createLogoutRequest() {
        lg.c_2 profile = lg.d_2.a().c;
        String token = profile.d();

        if (token != null) {
            // The result is discarded. The call only runs i_2.a() and throws NullPointerException
            // if it returns null.
            i_2.a().getClass();
            com.ca.mas.core.conf.b_2 instance = com.ca.mas.core.conf.b_2.j;
            instance.h();
            com.ca.mas.core.conf.d_2 config = instance.a;

            String path = (String) config.d.get("msso.url.usersession_logout_endpoint_path");
            // Specify the query string parameters included in the URL.
            Uri.Builder uriBuilder = new Uri.Builder().encodedPath(path);
            // profile.d() is read a second time here instead of reusing token.
            // appendQueryParameter encodes each value, while encodedPath treats the path as
            // already encoded.
            uriBuilder.appendQueryParameter("token", profile.d())
                    .appendQueryParameter("token_type_hint", "refresh_token");
            Uri build = uriBuilder.build();
            u_2.a_2 requestBuilder =
                    new u_2.a_2(build);

            // Field b holds the method name string. It is separate from the method b(...) used
            // below to add a header.
            requestBuilder.b = u_2.b_2.DELETE.name();
            requestBuilder.d = null;
            requestBuilder.e = new C_2();
            StringBuilder s = new StringBuilder("Basic ");
            StringBuilder stringBuilder = new StringBuilder();
            lg.a_2 profile2 = lg.d_2.a().d;
            instance.h();
            com.ca.mas.core.conf.d_2 config2 = instance.a;
            // Each part prefers the profile value and falls back to the configuration.
            // instance.h() runs again before each read of instance.a.
            String primaryClientId = profile2.b() != null ? profile2.b() : config2.a;
            stringBuilder
                    .append(primaryClientId)
                    .append(":");
            lg.a_2 profile3 = lg.d_2.a().d;
            instance.h();
            com.ca.mas.core.conf.d_2 config3 = instance.a;

            Xf.b_2<String, String> store = profile3.a;
            lg.a_2.a_3 secretKey = lg.a_2.a_3.PREF_CLIENT_SECRET;
            String credentials = stringBuilder
                    .append(store.get(lg.a_2.c(secretKey.name())) != null ?
                            profile3.a.get(lg.a_2.c(secretKey.name())) :
                            config3.b).toString();

            String encodedCredentials = ag.b_2.a(credentials, ag.a_2.b);
            s.append(encodedCredentials);
            // The header is added last, after the method and the other builder fields are set,
            // just before a() builds the request.
            requestBuilder.b("authorization", s.toString());
            return requestBuilder.a();
        } else {
            return null;
        }
    }
}
