/*
 * Abstract module type bound to JobContext, forwarding the host and id unchanged to Module.
 */
package jobs;

import com.newrelic.agent.android.instrumentation.Instrumented;

import host.JobHost;
import module.Module;

@Instrumented
public abstract class BaseJob extends Module<JobContext> implements JobContract {
    public BaseJob(JobHost job, String id) {
        super(job, id);
    }
}
