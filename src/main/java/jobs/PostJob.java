/*
 * Abstract job base fixed to the JobContext context type, leaving the post-data type to
 * subclasses. Both constructors forward every argument unchanged to Job.
 */
package jobs;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import host.JobHost;
import job.Job;
import job.JobPersistence;
import task.TaskQueue;

import java.util.List;

@Instrumented
public abstract class PostJob<JobHostPostDataType> extends Job<JobContext, JobHostPostDataType> implements PostJobContract {
    public PostJob(@NonNull String id, @NonNull List<String> groups, @NonNull JobPersistence persistence, @NonNull TaskQueue threading, @NonNull JobHost job) {
        // This constructor takes no name and passes an empty string in its place, so jobs built
        // through it have a blank name.
        super(id, "", groups, persistence, threading, job);
    }

    /**
     * The raw List type means the compiler does not check that the groups are strings.
     */
    public PostJob(String id, String name, List groups, JobPersistence persistence, TaskQueue threading, JobHost job) {
        super(id, name, groups, persistence, threading, job);
    }
}
