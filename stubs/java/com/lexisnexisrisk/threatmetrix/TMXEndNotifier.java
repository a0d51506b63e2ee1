// Stand-in for the ThreatMetrix SDK's completion callback (the SDK is not served by a registry).
package com.lexisnexisrisk.threatmetrix;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
