/*
 * Empty ExecutionStep subclass, returned by Interceptor2.apply, that adds no behaviour.
 */
package app.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;

import step.ExecutionStep;

@Instrumented
public final class PassThroughInterceptor extends ExecutionStep {
}
