// Stand-in for the Adobe Edge Network extension's response handle (the SDK is not served by a registry).
package com.adobe.marketing.mobile;

import java.util.List;
import java.util.Map;

public final class EdgeEventHandle {
    private final String type;
    private final List<Map<String, Object>> payload;

    public EdgeEventHandle(String type, List<Map<String, Object>> payload) {
        this.type = type;
        this.payload = payload;
    }

    public String getType() {
        return type;
    }

    public List<Map<String, Object>> getPayload() {
        return payload;
    }
}
