/*
 * Handles live Remote Config updates from Firebase. onUpdate reads the FirebaseRemoteConfig held
 * by the AccountViewModel, starts activate(), and gives the task's completion to a
 * RemoteConfigCompleteListener built around this listener. onError only logs a warning.
 */
package ca.renlerix.app;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import logging.AppLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reacts to config updates by activating the new values, then checking the minimum version again.
 */
@Instrumented
public final class RemoteConfigUpdateListener implements ConfigUpdateListener {

    /**
     * Static, so one single-thread executor serves every instance; completion listeners run on its
     * worker thread one at a time, in the order they were queued, not on the main thread.
     */
    private static final ExecutorService COMPLETE_EXECUTOR = Executors.newSingleThreadExecutor();

    public final AccountViewModel configHolder;

    public RemoteConfigUpdateListener(AccountViewModel configHolder) {
        this.configHolder = configHolder;
    }

    @Override
    public final void onUpdate(@NonNull ConfigUpdate configUpdate) {
        FirebaseRemoteConfig featureFlagClient = this.configHolder.firebaseConfig;
        featureFlagClient.activate()
                .addOnCompleteListener(COMPLETE_EXECUTOR, new RemoteConfigCompleteListener(this));
    }

    @Override
    public final void onError(@NonNull FirebaseRemoteConfigException error) {
        // Array order matches the three %s placeholders: code name, code value, message.
        Object[] objArr = new Object[]{error.getCode().name(), error.getCode().value(), error.getMessage()};
        String str = "addOnConfigUpdateListener - onError(): codeName = %s, codeValue = %s, message = %s";
        AppLogger.w(str, objArr);
    }
}
