/*
 * Label entry subtype that adds no fields and passes its position and label straight up.
 */
package parcel.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class NamedLabelEntry extends LabelEntry {
    public NamedLabelEntry(int i, CharSequence charSequence) {
        super(i, charSequence);
    }
}
