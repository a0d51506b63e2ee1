/*
 * Holds a single Date in a final field; the Date instance is stored as passed, not copied.
 */
package app.network.cache;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Date;

@Instrumented
public final class Timestamp {
    public final Date date;

    public Timestamp(Date date) {
        this.date = date;
    }
}
