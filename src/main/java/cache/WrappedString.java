/*
 * Wraps a possibly null string so it can act as a value-compared key, with equality and hashing
 * based only on the wrapped text.
 */
package cache;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class WrappedString {

    public final String value;

    public WrappedString(@Nullable String value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof WrappedString)) {
            return false;
        } else {
            // Two wrappers are equal when both values are null or the strings are equal; for
            // example, two wrappers of null are equal, but a null wrapper and one holding "a" are
            // not.
            String ownValue = this.value;
            String otherValue = ((WrappedString) other).value;
            if (ownValue == null) {
                return otherValue == null;
            } else {
                return this.value.equals(otherValue);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same single field that equals compares.
        return Objects.hashCode(this.value);
    }
}
