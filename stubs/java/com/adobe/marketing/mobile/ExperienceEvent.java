// Stand-in for the Adobe Experience Platform Edge SDK's experience event (the SDK is not served by a registry).
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public final class ExperienceEvent {
    private final Map<String, Object> xdmSchema;

    private ExperienceEvent(Map<String, Object> xdmSchema) {
        this.xdmSchema = xdmSchema;
    }

    public static final class Builder {
        private Map<String, Object> xdmSchema;

        public Builder setXdmSchema(Map<String, ?> xdmSchema) {
            this.xdmSchema = xdmSchema == null ? null : new HashMap<>(xdmSchema);
            return this;
        }

        /** Fails like the SDK does when no XDM schema was set. */
        public ExperienceEvent build() {
            if (xdmSchema == null) throw new IllegalStateException("ExperienceEvent requires an XDM schema");
            return new ExperienceEvent(xdmSchema);
        }
    }
}
