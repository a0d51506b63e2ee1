/*
 * Lists three signing algorithms, each paired with a private int value of 1, 2 or 3.
 */
package token;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum SigningAlgorithm {
    HS256(1),
    RSA(2),
    RS256(3);

    private int value;

    private SigningAlgorithm(int v) {
        this.value = v;
    }
}
