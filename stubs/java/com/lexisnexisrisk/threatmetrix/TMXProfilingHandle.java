// Stand-in for the ThreatMetrix SDK's profiling handle (the SDK is not served by a registry).
package com.lexisnexisrisk.threatmetrix;

public class TMXProfilingHandle {
    public static class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        public Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() {
            return sessionID;
        }

        public TMXStatusCode getStatus() {
            return status;
        }
    }

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    boolean isCancelled() {
        return cancelled;
    }
}
