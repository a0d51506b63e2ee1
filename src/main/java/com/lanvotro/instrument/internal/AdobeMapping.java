/*
 * Holds one parsed Adobe mapping: the per-event field lists, the datastream id, and a tenant and
 * prefix that qualify builds dotted field paths from. A non-empty tenant always begins with "_".
 * For example, tenant "shop" and prefix "qm" make qualify("pageName") return "_shop.qm.pageName";
 * with an empty prefix it returns "_shop.pageName", and with both empty it returns "pageName".
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;

@Instrumented
public final class AdobeMapping {
    @NonNull
    public final Map<String, List<MappingEntry>> contextMap;
    @NonNull
    public final String datastreamId;
    @NonNull
    private String tenant;
    @NonNull
    private String prefix;

    public AdobeMapping(@NonNull String tenant, @NonNull String prefix, @NonNull String datastreamId, @NonNull Map<String, List<MappingEntry>> contextMap) {
        // An empty tenant stays empty, so qualify adds no tenant segment; a tenant that already
        // starts with "_" is not prefixed a second time.
        if (tenant.isEmpty() || tenant.startsWith("_")) {
            this.tenant = tenant;
        } else {
            this.tenant = "_" + tenant;
        }
        this.prefix = prefix;
        this.datastreamId = datastreamId;
        this.contextMap = contextMap;
    }

    public final String qualify(String fieldName) {
        // Each insert at index 0 goes in front of what is already there, so the separator and then
        // the segment are added in that order, working from the field name outwards.
        StringBuilder builder = new StringBuilder(fieldName);
        if (!this.prefix.isEmpty()) {
            builder.insert(0, ".");
            builder.insert(0, this.prefix);
        }
        if (!this.tenant.isEmpty()) {
            builder.insert(0, ".");
            builder.insert(0, this.tenant);
        }
        return builder.toString();
    }
}
