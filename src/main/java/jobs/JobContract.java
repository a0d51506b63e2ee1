/*
 * Marker interface fixing the module API's context type to JobContext.
 */
package jobs;

import com.newrelic.agent.android.instrumentation.Instrumented;

import module.ModuleApi;

@Instrumented
public interface JobContract extends ModuleApi<JobContext> {
}
