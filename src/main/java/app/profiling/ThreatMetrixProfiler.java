/*
 * Runs TMX device profiling and reports a session id string to the caller's callback.
 * profileDevice builds the SDK config from application string resources, initialises the
 * TMXProfiling singleton and starts a profile. The end of that profile reaches a wrapper callback
 * through a ThreatMetrixEndListener. The wrapper uses the profiler's retryCount field to re-run
 * profileDevice after failures, and it falls back to a random id.
 */
package app.profiling;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lexisnexisrisk.threatmetrix.TMXConfig;
import com.lexisnexisrisk.threatmetrix.TMXProfiling;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import app.auth.callbacks.ApiClient2;
import app.callbacks.ResultCallback;
import app.di.ThreatMetrixEndListener;
import security.profiling.TmxProfilingComponents;

@Instrumented
public final class ThreatMetrixProfiler {

    @NonNull
    public final ApiClient2 configProvider;

    @NonNull
    public final TmxProfilingComponents profileHandle;
    /**
     * Kept on the profiler instance, so every profileDevice call on one instance shares it. It is
     * set back to 0 on success and after the fallback.
     */
    public int retryCount = 0;

    public ThreatMetrixProfiler(@NonNull ApiClient2 apiClient, @NonNull TmxProfilingComponents tmxProfilingComponents) {
        this.configProvider = apiClient;
        this.profileHandle = tmxProfilingComponents;
    }

    public final void profileDevice(@NonNull final ResultCallback<String> callback) {
        ResultCallback<String> callbackWrapper = new ResultCallback<String>() {
            @Override
            public synchronized void onFailure(@NonNull Throwable throwable) {
                callback.onFailure(throwable);
                retryCount++;
                // Counting from 0, failures one to three each start a new attempt and the fourth
                // takes the fallback, so a request makes at most four profiling runs. Each failure
                // is also forwarded to the caller before the retry.
                if (retryCount <= 3) {
                    profileDevice(callback);
                } else {
                    // After three failed retries, fall back to a random numeric session id
                    long upperbound = 1000000000000000L;
                    // longs(0, upperbound + 1) draws from 0 up to and including 10^15, because the
                    // upper bound is exclusive.
                    String generatedId = String.valueOf(new SecureRandom().longs(0L, upperbound + 1).findFirst()
                            .orElse(upperbound));
                    retryCount = 0;
                    callback.onSuccess(generatedId);
                }
            }

            @Override
            public void onSuccess(String s) {
                retryCount = 0;
                callback.onSuccess(s);
            }
        };

        TmxProfilingComponents components = this.profileHandle;
        Context applicationContext = components.application;
        String orgId;
        String fpServerName;
        // A case-insensitive match of this resource against Prod selects the first pair of org id
        // and fingerprint server resources. Any other value uses the second pair.
        if (applicationContext.getApplicationContext().getString(2132018587).equalsIgnoreCase("Prod")) {
            orgId = applicationContext.getApplicationContext().getString(2132018591);
            fpServerName = applicationContext.getApplicationContext().getString(2132018589);
        } else {
            orgId = applicationContext.getApplicationContext().getString(2132018590);
            fpServerName = applicationContext.getApplicationContext().getString(2132018588);
        }

        TMXConfig config = new TMXConfig()
                .setProfileTimeout(20, TimeUnit.SECONDS)
                .setContext(applicationContext.getApplicationContext())
                .setOrgId(orgId)
                .setFPServer(fpServerName);

        TMXProfiling.getInstance().init(config);
        // Re-run on every retry, so this handle replaces the one from any earlier attempt.
        components.profilingHandle = TMXProfiling.getInstance().profile(new ThreatMetrixEndListener(callbackWrapper));
    }
}
