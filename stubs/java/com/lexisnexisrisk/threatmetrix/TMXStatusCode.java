// Stand-in for the ThreatMetrix SDK's profiling status (the SDK is not served by a registry).
package com.lexisnexisrisk.threatmetrix;

public enum TMXStatusCode {
    TMX_OK("Okay", "Completed successfully"),
    TMX_NotYet("NotYet", "Profiling has not finished"),
    TMX_ConfigurationError("ConfigurationError", "The profiling settings are incomplete");

    private final String label;
    private final String desc;

    TMXStatusCode(String label, String desc) {
        this.label = label;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return label;
    }
}
