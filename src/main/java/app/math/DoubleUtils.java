package app.math;

import com.google.common.base.Preconditions;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DoubleUtils {
    public static boolean isFinite(double d) {
      // NaN and the infinities report MAX_EXPONENT + 1, so only they fail this test.
      return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    /**
     * The mask to extract the significand.
     */
    static final long SIGNIFICAND_MASK = 0xFFFFFFFFFFFFFL;

    /**
     * Exponent bits of 1.0.
     */
    static final long ONE_BITS = 0x3FF0000000000000L;

    /**
     * Returns the significand of x including the implicit leading bit. x must be finite.
     */
    public static long toScaledLong(double x) {
      Preconditions.checkArgument(isFinite(x), "not a normal value");
      int exponent = Math.getExponent(x);
      long bits = Double.doubleToRawLongBits(x);
      long significand = bits & SIGNIFICAND_MASK;

      // If exponent is the minimum, so the normalized value is denormalized,
      // multiply significand by two.
      if (exponent == Double.MIN_EXPONENT - 1) {
        return significand << 1;
      } else {
        // Normal values get the implicit leading 1 at bit 52, so 1.0 yields 2^52.
        return significand | 0x10000000000000L;
      }
    }
}
