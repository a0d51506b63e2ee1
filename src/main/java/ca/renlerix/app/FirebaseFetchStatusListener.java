/*
 * Completion callback that saves whether a Task<Void> succeeded, as the boolean
 * firebaseFetchStatus in the owning AccountViewModel's preferences.
 */
package ca.renlerix.app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FirebaseFetchStatusListener implements OnCompleteListener<Void> {

    public final AccountViewModel owner;

    public FirebaseFetchStatusListener(AccountViewModel accountViewModel) {
        owner = accountViewModel;
    }

    @Override
    public void onComplete(Task<Void> task) {
        owner.appVersionConfig.preferences.edit().putBoolean("firebaseFetchStatus", task.isSuccessful()).apply();
        // Runs after that write, on success and failure alike.
        owner.checkMinimumVersion();
    }
}
