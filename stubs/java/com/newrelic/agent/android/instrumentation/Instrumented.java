// Stand-in for the New Relic Android agent's @Instrumented marker (the agent is not served by a registry).
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class or method that the agent's build step has instrumented. Carries no behaviour. */
@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
