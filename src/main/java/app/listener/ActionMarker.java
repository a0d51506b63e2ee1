/*
 * Declares no methods, so implementing it adds a type tag and no behavior.
 */
package app.listener;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface ActionMarker {}
