// Stand-in for the ThreatMetrix device-profiling SDK's entry class (the SDK is not served by a registry).
// A plain stand-in: no device data is collected or sent; each profile call ends on a background thread with a
// fresh local session id, or with a configuration error when init was not given an org id.
package com.lexisnexisrisk.threatmetrix;

import java.util.UUID;

public final class TMXProfiling {
    private static final TMXProfiling instance = new TMXProfiling();
    private volatile TMXConfig config;

    public static TMXProfiling getInstance() {
        return instance;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    public TMXProfilingHandle profile(TMXEndNotifier notifier) {
        TMXProfilingHandle handle = new TMXProfilingHandle();
        TMXConfig current = config;
        new Thread(() -> {
            if (handle.isCancelled() || notifier == null) return;
            if (current == null || current.orgId == null || current.orgId.isEmpty()) {
                notifier.complete(new TMXProfilingHandle.Result(null, TMXStatusCode.TMX_ConfigurationError));
            } else {
                String sessionId = UUID.randomUUID().toString().replace("-", "");
                notifier.complete(new TMXProfilingHandle.Result(sessionId, TMXStatusCode.TMX_OK));
            }
        }, "tmx-profile").start();
        return handle;
    }
}
