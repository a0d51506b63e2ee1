package app.math;

import com.google.common.base.Preconditions;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.math.RoundingMode;

@Instrumented
public final class DoubleMath {
  public static final int ZERO;

  static {
    ZERO = 0;
    Math.log(2.0);
  }

  /*
   * Returns whether x is finite and has no fractional part.
   */
  public static boolean isMathematicalInteger(double x) {
    // Zero needs its own test because its scaled value has 64 trailing zeros. Example: 3.0 leaves
    // 52 - 51 = 1 <= 1, so true; 2.5 leaves 52 - 50 = 2 > 1, so false.
    return DoubleUtils.isFinite(x) && (x == 0.0 || 52 - Long.numberOfTrailingZeros(DoubleUtils.toScaledLong(x)) <= Math.getExponent(x));
  }

  /**
   * Returns whether {@code x} is a positive, finite power of two.
   */
  public static boolean isPowerOfTwo(double x) {
    if (x > 0.0 && DoubleUtils.isFinite(x)) {
      long scaled = DoubleUtils.toScaledLong(x);
      // A power of two has only the implicit bit set, so clearing the lowest set bit leaves zero.
      return (scaled & (scaled - 1)) == 0;
    }
    return false;
  }
  /**
   * Returns the base-2 logarithm of {@code x}, rounded up.
   */
  @SuppressWarnings("fallthrough")
  public static int log2Rounded(double x) {
    // The mode is fixed here, so only the CEILING branch runs.
    RoundingMode mode = RoundingMode.CEILING;
    Preconditions.checkArgument(x > 0 && DoubleUtils.isFinite(x), "x must be positive and finite");
    int exponent = Math.getExponent(x);
    // Subnormals report MIN_EXPONENT - 1. They are scaled into the normal range first, and the 52
    // is subtracted back afterwards.
    if (exponent < Double.MIN_EXPONENT) {
      // Step 1: x is subnormal
      return log2Rounded(x * 4.503599627370496E15 /* 2^52 */) - 52;
    }

    boolean increment;
    switch (mode) {
      case UNNECESSARY:
        MathPreconditions.checkNoRounding(isPowerOfTwo(x));
      // fall through
      case FLOOR:
        increment = false;
        break;

      case CEILING:
        // Example: 8.0 gives 3. 9.0 has exponent 3 but is not a power of two, so it gives 4.
        increment = !isPowerOfTwo(x);
        break;

      case DOWN:
        increment = exponent < 0 & !isPowerOfTwo(x);
        break;

      case UP:
        increment = exponent >= 0 & !isPowerOfTwo(x);
        break;

      case HALF_DOWN:
      case HALF_UP:
      case HALF_EVEN:
        // x scaled into [1, 2)
        double xScaled = Double.longBitsToDouble(
                Double.doubleToRawLongBits(x) & DoubleUtils.SIGNIFICAND_MASK | DoubleUtils.ONE_BITS);
        // sqrt(2) is irrational, and the spec is relative to the "exact numerical result," so there
        // is never a tie.
        increment = xScaled * xScaled > 2.0;
        break;

      default:
        throw new AssertionError();
    }
    return increment ? exponent + 1 : exponent;
  }
}
