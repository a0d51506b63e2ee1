package com.tortano.android.bellatec

/**
 * Forwards error, info and warning messages to the configured flyer logger.
 * Debug and verbose messages are dropped.
 */
internal object FLog {

  /**
   * Only e, i and w forward to flyerLogger.
   */
  fun d(message: String, vararg args: Any?, tag: String = "BellaTec") {
  }

  /**
   * The tag is prepended before formatting. Nothing is logged while flyerLogger is null.
   */
  fun e(message: String, vararg args: Any?, tag: String = "BellaTec") {
      flyerLogger?.error(String.format("$tag: $message", *args))
  }

  fun i(message: String, vararg args: Any?, tag: String = "BellaTec") {
      flyerLogger?.info(String.format("$tag: $message", *args))
  }

  fun v(message: String, vararg args: Any?, tag: String = "BellaTec") {
  }

  fun w(message: String, vararg args: Any?, tag: String = "BellaTec") {
      flyerLogger?.warning(String.format("$tag: $message", *args))
  }
}
