/*
 * Static guard helpers for arithmetic code. Each throws when its check fails and returns normally
 * otherwise.
 */
package app.math;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MathPreconditions {
    public static void checkNoOverflow(String method, int a, int b, boolean overflow) {
        // The flag throws when it is false, so callers pass true when the result fits.
        if (!overflow) {
            throw new ArithmeticException(
                    "overflow: " + method + "(" + a + ", " + b + ")");
        }
    }

    public static void checkNonNegative(long x, String role) {
        // Zero passes; only strictly negative values throw. For example, role "a" with x -3 gives
        // "a (-3) must be >= 0".
        if (x < 0) {
            throw new IllegalArgumentException(role + " (" + x + ") must be >= 0");
        }
    }

    public static void checkNoRounding(boolean isMathematicalInteger) {
        // LongMath.divide and DoubleMath.log2Rounded pass their exactness test here in UNNECESSARY
        // mode.
        if (!isMathematicalInteger) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
