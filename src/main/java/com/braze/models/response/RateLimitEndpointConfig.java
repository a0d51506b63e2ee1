/*
 * Immutable pair of capacity and refill rate that is compared, hashed and printed using both
 * fields together.
 */
package com.braze.models.response;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RateLimitEndpointConfig {
    public final int capacity;
    public final int refillRate;

    public RateLimitEndpointConfig(int capacity, int refillRate) {
        this.capacity = capacity;
        this.refillRate = refillRate;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RateLimitEndpointConfig)) {
            return false;
        }
        RateLimitEndpointConfig config = (RateLimitEndpointConfig) other;
        if (this.capacity != config.capacity) {
            return false;
        }
        // Equality holds only when both capacity and refillRate match, and the final class rules
        // out subclass mismatches.
        return this.refillRate == config.refillRate;
    }

    public int hashCode() {
        // For example, capacity 10 and refillRate 2 give 10*31+2 = 312, so configs that are equal
        // always hash alike.
        return (Integer.hashCode(this.capacity) * 31) + Integer.hashCode(this.refillRate);
    }

    public String toString() {
        return "RateLimitEndpointConfig(capacity=" + this.capacity + ", refillRate=" + this.refillRate + ')';
    }
}
