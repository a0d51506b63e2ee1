/*
 * Completion callback that asks the owning RemoteConfigUpdateListener's configHolder to run
 * checkMinimumVersion, whatever the task's outcome. The task itself is never inspected.
 */
package ca.renlerix.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigCompleteListener implements OnCompleteListener {

    public final RemoteConfigUpdateListener owner;

    public RemoteConfigCompleteListener(RemoteConfigUpdateListener remoteConfigUpdateListener) {
        owner = remoteConfigUpdateListener;
    }

    @Override
    public void onComplete(Task task) {
        owner.configHolder.checkMinimumVersion();
    }
}
