/*
 * Interface narrowing the generic job API to the JobContext context type.
 */
package jobs;

import com.newrelic.agent.android.instrumentation.Instrumented;

import job.JobApi;

@Instrumented
public interface PostJobContract extends JobApi<JobContext> {
}
