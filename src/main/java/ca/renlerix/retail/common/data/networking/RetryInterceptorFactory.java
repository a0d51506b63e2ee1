/*
 * Makes a new HttpExceptionHandler on each get call; the holder shares one factory instance, not
 * one handler.
 */
package ca.renlerix.retail.common.data.networking;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;

@Instrumented
public final class RetryInterceptorFactory implements Factory {

    @Override
    public Object get() {
        return new HttpExceptionHandler();
    }

    @Instrumented
    public static final class RetryInterceptorHolder {
        public static final RetryInterceptorFactory instance = new RetryInterceptorFactory();
    }

}
