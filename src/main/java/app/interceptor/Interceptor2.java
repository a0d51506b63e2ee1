/*
 * Interceptor base whose apply ignores the given step and descriptor and always returns a new
 * PassThroughInterceptor. The before and after hooks are empty.
 */
package app.interceptor;

import com.newrelic.agent.android.instrumentation.Instrumented;

import descriptor.ExecutionDescriptor;
import step.ExecutionStep;

@Instrumented
public abstract class Interceptor2 {
    private ExecutionStep statement(ExecutionStep base) {
        return new PassThroughInterceptor();
    }

    public void after() {
    }

    public ExecutionStep apply(ExecutionStep base, ExecutionDescriptor method) {
        return statement(base);
    }

    public void before() throws Throwable {
    }
}
