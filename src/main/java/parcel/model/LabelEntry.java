/*
 * Pairs an int position with a label CharSequence, both fixed once the constructor has set them.
 */
package parcel.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class LabelEntry {
    public final int position;
    public final CharSequence label;

    public LabelEntry(int position, CharSequence charSequence) {
        this.position = position;
        this.label = charSequence;
    }
}
