/*
 * Immutable description of one mapped field: where its value comes from, where it is written, how
 * it is converted, and, for arrays, an element type or nested entries.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class MappingEntry {
    @NonNull
    public final String sourceKey;
    @NonNull
    public final String targetName;
    @NonNull
    public final String explicitKey;
    @NonNull
    public final FieldType valueType;
    /**
     * When non-null, this is used as the value and sourceKey is ignored.
     */
    public final Object constantValue;
    public final List<MappingEntry> nestedEntries;
    public final FieldType itemType;

    public MappingEntry(@NonNull String sourceKey, @NonNull String targetName, @NonNull String explicitKey, @NonNull FieldType valueType, Object constantValue, List<MappingEntry> nestedEntries, FieldType itemType) {
        this.sourceKey = sourceKey;
        this.targetName = targetName;
        this.explicitKey = explicitKey;
        this.valueType = valueType;
        this.constantValue = constantValue;
        this.nestedEntries = nestedEntries;
        this.itemType = itemType;
    }
}
