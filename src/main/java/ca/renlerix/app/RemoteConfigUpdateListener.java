package ca.renlerix.app;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.newrelic.agent.android.instrumentation.Instrumented;

import remoteconfig.ConfigUpdateError;
import remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import remoteconfig.FetchContinuation;

import logging.AppLogger;

import java.util.concurrent.Executors;

/**
 * Reacts to config updates by loading both config sources and continuing once both have completed.
 */
@Instrumented
public final class RemoteConfigUpdateListener implements ConfigUpdateListener {

    public final AccountViewModel configHolder;

    public RemoteConfigUpdateListener(AccountViewModel configHolder) {
        this.configHolder = configHolder;
    }

    /**
     * Starts the remote and local fetches together. Tasks.whenAllComplete waits for both to
     * finish, whether they succeed or fail, before the continuation runs.
     */
    @Override
    public final void onUpdate() {
        Task[] tasks = new Task[2];
        FirebaseRemoteConfig featureFlagClient = this.configHolder.firebaseConfig;
        // The continuation reads the remote and local tasks through these names, so each fetch
        // must stay at its own index in the array.
        Task remote = tasks[0] = featureFlagClient.remoteFetcher.get();
        Task local = tasks[1] = featureFlagClient.localFetcher.get();
        Tasks.whenAllComplete(tasks)
                .continueWithTask(featureFlagClient.executor, new FetchContinuation(featureFlagClient, remote, local))
                .addOnCompleteListener(Executors.newSingleThreadExecutor(), new RemoteConfigCompleteListener(this));
    }

    /**
     * The format has three %s slots, one for each of the code name, the code value and the
     * message, in that order.
     */
    @Override
    public final void onError(@NonNull ConfigUpdateError error) {
        Object[] objArr = new Object[]{error.getCode().name(), error.getCode().value(), error.getMessage()};
        String str = "addOnConfigUpdateListener - onError(): codeName = %s, codeValue = %s, message = %s";
        AppLogger.logger.w(str, objArr);
    }
}
