/*
 * Job with no post data whose lifecycle hooks are all fixed and final: it always runs, uses the
 * default config, completes at once, and does nothing in prepare or handleResult. Subclasses
 * supply only the id, groups and host.
 */
package jobs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import host.JobHost;
import job.JobAction;
import job.JobConfig;
import job.JobPersistence;
import job.JobResult;
import job.JobResults;
import task.TaskQueue;

import java.util.List;

@Instrumented
public abstract class VoidJob extends PostJob<Void> {
    public VoidJob(@NonNull String id, @NonNull List<String> groups, @NonNull JobHost job) {
        // Persistence is fixed to Persistent and the queue to IO, so no subclass can change
        // either.
        super(id, groups, JobPersistence.Persistent, TaskQueue.IO, job);
    }

    @Override
    public final @NonNull
    JobConfig getConfig(@NonNull JobContext context) {
            return JobConfig.defaults();
    }

    @Override
    public final boolean shouldRun(@NonNull JobContext context) {
            return true;
    }

    @Override
    public final @NonNull
    JobResult doAction(@NonNull JobContext context, @NonNull JobAction dependencies) {
        // Reports completion at once without reading the context or the dependencies.
        return JobResults.complete();
    }

    @Override
    public final void prepare(@NonNull JobContext context) {
    }

    /**
     * The response can only be null because its type is Void, and the success and billable flags
     * are ignored.
     */
    @Override
    public final void handleResult(@NonNull JobContext context, @Nullable Void response, boolean success, boolean billable) {
    }
}
