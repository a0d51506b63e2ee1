/*
 * Holds a single shared int constant, NONE, equal to zero.
 */
package token;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TokenConstants {
    public static final int NONE = 0;
}
