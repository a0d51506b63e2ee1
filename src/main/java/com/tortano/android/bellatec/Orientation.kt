/*
 * Lists the two layout orientations, each with its lowercase string value.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class Orientation(val value: String) {
  VERTICAL("vertical"),
  HORIZONTAL("horizontal")
}
