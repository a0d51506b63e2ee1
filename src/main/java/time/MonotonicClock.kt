package time

/**
 * Reads [System.nanoTime] relative to the moment this object was initialized.
 */
object MonotonicClock : TimeSource {

  /**
   * Captured once, on first access to this object.
   */
  @JvmField
  val origin: Long = System.nanoTime()

  @JvmStatic
  fun readNanos(): Long {
    // Readings count from origin, not from the raw nanoTime value.
    return System.nanoTime() - origin
  }

  override fun markNow(): TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.ValueTimeMark(readNanos())
}
