/*
 * Mutable holder for a token's header, payload and signature strings, plus a nullable boxed
 * expiry.
 */
package token;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TokenData {
    public String header;
    public String payload;
    public String signature;
    public Long expiresAt;
}
