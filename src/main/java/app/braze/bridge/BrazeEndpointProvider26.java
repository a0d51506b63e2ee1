package app.braze.bridge;

import com.braze.IBrazeEndpointProvider;

/**
 * Stores the endpoint exactly as given; null is not rejected here.
 */
public final class BrazeEndpointProvider26 implements IBrazeEndpointProvider {
    public final String endpoint;

    public BrazeEndpointProvider26(final String endpoint) {
        this.endpoint = endpoint;
    }
}
