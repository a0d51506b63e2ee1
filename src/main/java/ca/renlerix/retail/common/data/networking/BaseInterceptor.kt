/*
 * Abstract OkHttp Interceptor base that adds no behavior of its own.
 */
package ca.renlerix.retail.common.data.networking

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor

@Instrumented
abstract class BaseInterceptor: Interceptor
