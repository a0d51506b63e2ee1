package app.math;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.math.RoundingMode;
import java.util.Objects;

@Instrumented
public final class LongMath {
    /** Returns the sum, throwing an {@link ArithmeticException} if the result overflows a long. */
    public static long checkedAdd(long left, long right) {
        // The sum may wrap; overflow is detected afterwards from the signs.
        long result = left + right;
        boolean leftPositive = left >= 0;
        boolean rightPositive = right >= 0;
        boolean resultPositive = result >= 0;

        // Overflow needs two operands of the same sign and a result of the other sign. Example:
        // Long.MAX_VALUE + 1 wraps negative and throws.
        boolean overflow = !((leftPositive ^ rightPositive) | (leftPositive == resultPositive));
        if (!overflow) {
            return result;
        } else {
            throw new ArithmeticException("overflow: checkedAdd(" + left + ", " + right + ")");
        }
    }

    /**
     * Divide {@code p} by {@code q}, rounding according to the specified rounding mode.
     *
     * @throws ArithmeticException if {@code mode} is {@link RoundingMode#UNNECESSARY} and {@code
     *     p} is not an integer multiple of {@code q}
     */
    public static long divide(long p, long q, RoundingMode mode) {
        Objects.requireNonNull(mode);
        long div = p / q; // throws if q == 0
        long rem = p - q * div; // equals p % q

        // An exact quotient needs no rounding, so every mode, UNNECESSARY included, returns here.
        if (rem == 0) {
            return div;
        }

        /*
         * Normal Java division rounds towards 0, consistently with RoundingMode.DOWN. We just have to
         * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
         * p / q.
         *
         * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
         */
        int signum = 1 | (int) ((p ^ q) >> (Long.SIZE - 1));
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                // rem is nonzero by this point, so this always throws.
                MathPreconditions.checkNoRounding(rem == 0);
                // fall through
            case DOWN:
                increment = false;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case FLOOR:
                increment = signum < 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                long absRem = Math.abs(rem);
                long cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                // subtracting two nonnegative longs can't overflow
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                    // Example 7 / 2: div 3, rem 1, cmpRemToHalfDivisor 0. HALF_UP gives 4,
                    // HALF_DOWN gives 3, and HALF_EVEN gives 4 because 3 is odd.
                    increment = (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN & (div & 1) != 0));
                } else {
                    increment = cmpRemToHalfDivisor > 0; // closer to the UP value
                }
                break;
            default:
                throw new AssertionError();
        }
        // signum moves one step away from zero toward the true quotient. Example: -7 / 2 with
        // FLOOR gives div -3 and signum -1, so the result is -4.
        return increment ? div + signum : div;
    }
    /**
     * Returns the greatest common divisor of {@code a, b}. Returns {@code 0} if {@code a == 0 && b ==
     * 0}.
     *
     * @throws IllegalArgumentException if {@code a < 0} or {@code b < 0}
     */
    public static long gcd(long a, long b) {
        // Negative inputs are rejected before any shift or subtraction.
        MathPreconditions.checkNonNegative(a, "a");
        MathPreconditions.checkNonNegative(b, "b");
        if (a == 0) {
            // 0 % b == 0, so b divides a.
            return b;
        } else if (b == 0) {
            return a; // similar logic
        }
        /*
         * Uses the binary GCD algorithm.
         */
        int aTwos = Long.numberOfTrailingZeros(a);
        a >>= aTwos; // divide out all 2s
        int bTwos = Long.numberOfTrailingZeros(b);
        b >>= bTwos; // divide out all 2s
        // Each pass replaces a with the halved difference, which is never larger than the old
        // maximum, so the pair shrinks until both are equal.
        while (a != b) { // both a, b are odd
            // The key to the binary GCD algorithm is as follows:
            // Both a and b are odd. Assume a > b; then gcd(a - b, b) = gcd(a, b).
            // But in gcd(a - b, b), a - b is even and b is odd, so we can divide out powers of two.

            long delta = a - b; // can't overflow, since a and b are nonnegative

            long minDeltaOrZero = delta & (delta >> (Long.SIZE - 1));
            // equivalent to Math.min(delta, 0)

            a = delta - minDeltaOrZero - minDeltaOrZero; // sets a to Math.abs(a - b)
            // a is now nonnegative and even

            b += minDeltaOrZero; // sets b to min(old a, b)
            a >>= Long.numberOfTrailingZeros(a); // divide out all 2s, since 2 doesn't divide b
        }
        // Restores the shared power of two removed at the start. Example gcd(12, 18): the odd
        // parts 3 and 9 give 3, shifted left by min(2, 1), which is 6.
        return a << Math.min(aTwos, bTwos);
    }
    /**
     * Returns the result of multiplying {@code a} and {@code b}, unless the result is above {@link
     * Long#MAX_VALUE} or below {@link Long#MIN_VALUE}, in which case {@link Long#MAX_VALUE} or {@link
     * Long#MIN_VALUE} is returned, respectively.
     */
    public static long saturatedMultiply(long a, long b) {
        // Each value adds its count of redundant sign bits plus one. A total above Long.SIZE + 1
        // means the product surely fits, so it is returned without a check.
        int leadingZeros =
                Long.numberOfLeadingZeros(a)
                        + Long.numberOfLeadingZeros(~a)
                        + Long.numberOfLeadingZeros(b)
                        + Long.numberOfLeadingZeros(~b);
        if (leadingZeros > Long.SIZE + 1) {
            return a * b;
        }
        // limit is MAX_VALUE when the signs agree and MIN_VALUE when they differ, because
        // MAX_VALUE + 1 wraps to MIN_VALUE.
        long limit = Long.MAX_VALUE + ((a ^ b) >>> (Long.SIZE - 1));
        // Fewer than 64 leading zeros means the product surely overflows. A negative value times
        // MIN_VALUE also overflows, toward the positive limit.
        if (leadingZeros < Long.SIZE | (a < 0 & b == Long.MIN_VALUE)) {
            return limit;
        }
        long result = a * b;
        // Borderline cases are verified by dividing back. The a == 0 test comes first, so the
        // check never divides by zero.
        if (a == 0 || result / a == b) {
            return result;
        }
        return limit;
    }
}
