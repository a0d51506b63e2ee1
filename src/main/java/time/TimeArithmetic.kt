package time

/**
 * Returns the infinite duration with the sign of [long]: negative infinity for negative values,
 * positive infinity otherwise.
 */
internal fun overflowValue(long: Long): Long =
    if (long < 0) Duration.NEG_INFINITE else Duration.INFINITE

/**
 * Returns the result of subtracting [otherMillis] from [wallMillis] as a duration in [unit].
 *
 * If the raw subtraction overflows and [unit] is finer than milliseconds, the operands are split
 * into a millisecond part and a remainder in [unit]; otherwise the result saturates to an infinite duration.
 */
internal fun minusDurationMillisUnchecked(wallMillis: Long, otherMillis: Long, unit: DurationUnit): Long {
    // Overflow happens only when the operands differ in sign and the result's sign differs from
    // wallMillis.
    val result = wallMillis - otherMillis
    return if (((result xor wallMillis) and (result xor otherMillis).inv()) < 0) {
        // Overflow occurred.
        if (unit >= DurationUnit.MILLISECONDS) {
            // A wrapped result has the opposite sign of the true difference, so its infinity is
            // negated.
            return Duration.negate(overflowValue(result))
        }
        /* Subtract using split into loWallMillis and hiWallMillis parts */
        val factor = convertDurationUnit(1L, DurationUnit.MILLISECONDS, unit)
        // Example in nanoseconds: 3_000_001 minus 1_000_002 gives 2 ms and -1 ns, so 1_999_999 ns.
        val hiWallMillis = wallMillis / factor - otherMillis / factor
        val loWallMillis = wallMillis % factor - otherMillis % factor
        val lowHeadDuration = hiWallMillis.toDuration(DurationUnit.MILLISECONDS)
        val tailDuration = loWallMillis.toDuration(unit)
        return Duration.plus(lowHeadDuration, tailDuration)
    } else {
        result.toDuration(unit)
    }
}
