/*
 * Implements DataTransformer with no change at all: encode and decode hand back the very array
 * they receive, so caller and result share it and null stays null.
 */
package app.storage2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import security.DataTransformer;

/* Passes data through unchanged in both directions. */
@Instrumented
public final class IdentityTransform implements DataTransformer {

    @Override
    public final byte[] encode(byte[] bArr) {
        return bArr;
    }

    @Override
    public final byte[] decode(byte[] bArr) {
        return bArr;
    }
}
