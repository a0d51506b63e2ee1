/*
 * Base IOException type that carries a string error code for its subclasses.
 */
package app.di

import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.IOException

@Instrumented
abstract class ApiException(val errorCode: String) : IOException()
