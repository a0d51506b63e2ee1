/*
 * Lists the deployment environments, each carrying its lowercase string value.
 */
package com.tortano.android.bellatec

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public enum class Environment(val value: String) {
    STAGING("staging"),
    UAT("uat"),
    LIVE("live")
}
