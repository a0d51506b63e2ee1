/*
 * Lists the supported languages, each with its two-letter language code as value.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class Language(val value: String) {
  ENGLISH("en"),
  FRENCH("fr")
}
