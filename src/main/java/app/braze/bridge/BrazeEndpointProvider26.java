package app.braze.bridge;

import android.net.Uri;

import com.braze.IBrazeEndpointProvider;

import kotlin.text.StringsKt;

/**
 * Stores the endpoint exactly as given; null is not rejected here.
 */
public final class BrazeEndpointProvider26 implements IBrazeEndpointProvider {
    public final String endpoint;

    public BrazeEndpointProvider26(final String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * Puts the endpoint's scheme and authority on Braze's endpoint; an endpoint that lacks either is taken whole as the authority.
     */
    @Override
    public final Uri getApiEndpoint(final Uri brazeEndpoint) {
        final Uri endpointUri = Uri.parse(endpoint);
        final String scheme = endpointUri.getScheme();
        final String authority = endpointUri.getEncodedAuthority();
        final Uri.Builder builder = brazeEndpoint.buildUpon();
        if (scheme == null || StringsKt.isBlank(scheme) || authority == null || StringsKt.isBlank(authority)) {
            return builder.encodedAuthority(endpoint).build();
        }
        return builder.encodedAuthority(authority).scheme(scheme).build();
    }
}
