package time

/**
 * A source of time whose current instant is read by [markNow].
 */
interface TimeSource {
  /**
   * Returns the current instant in time.
   */
  fun markNow(): Monotonic.ValueTimeMark


  /**
   * A time source backed by [System.nanoTime] through [MonotonicClock].
   */
  object Monotonic : TimeSource {
    override fun toString(): String = "TimeSource(System.nanoTime())"
    override fun markNow(): ValueTimeMark = ValueTimeMark(MonotonicClock.readNanos())

    /**
     * A time mark holding a [MonotonicClock] reading in nanoseconds.
     *
     * Marks can only be compared with marks of the same time source.
     */
    class ValueTimeMark(@JvmField val reading: Long) : TimeMark {
      override fun elapsedNow(): Long {
        val now = MonotonicClock.readNanos()
        // Long.MAX_VALUE and Long.MIN_VALUE readings are treated as infinite
        if ((reading - 1 or 1) == Long.MAX_VALUE) {
          // Time elapsed since an infinite reading is the opposite infinity.
          return Duration.negate(overflowValue(reading))
        }
        return minusDurationMillisUnchecked(now, reading, DurationUnit.NANOSECONDS)
      }

      override fun compareTo(other: TimeMark): Int {
        // Throws IllegalArgumentException for marks of any other class.
        require(other is ValueTimeMark) { "Subtracting or comparing time marks from different time sources is not possible: $this and $other" }

        // The sign of the difference gives the ordering.
        return Duration.compareTo(diff(reading, other.reading), 0L)
      }

      // Equal readings mean equal marks, matching hashCode.
      override fun equals(other: Any?): Boolean =
        other is ValueTimeMark && this.reading == other.reading

      override fun hashCode(): Int = reading.hashCode()

      override fun toString(): String = "ValueTimeMark(reading=$reading)"

      companion object {
        @JvmStatic
        fun diff(nanos1: Long, nanos2: Long): Long {
          // Long.MAX_VALUE and Long.MIN_VALUE readings are treated as infinite
          if ((nanos2 - 1 or 1) == Long.MAX_VALUE) {
            // Two equal infinite readings differ by zero, not by infinity.
            return if (nanos1 == nanos2) 0L else Duration.negate(overflowValue(nanos2))
          }
          if ((nanos1 - 1 or 1) == Long.MAX_VALUE) {
            return overflowValue(nanos1)
          }
          return minusDurationMillisUnchecked(nanos1, nanos2, DurationUnit.NANOSECONDS)
        }
      }
    }
  }
}
