/*
 * Holds the data of one metrics record: session type, total, duration, count, samples, offsets,
 * start and end times, and an enabled flag. Only the session type has a setter. The other fields
 * are protected, so only subclasses or code in this package can set them.
 */
package com.lanvotro.instrument.internal;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Arrays;

@Instrumented
public class MetricsSnapshot {

    protected boolean enabled;
    protected int sessionType;
    protected int total, duration, count;
    protected Float[] samples;
    protected int[] offsets;

    protected int startTime;
    protected int endTime;

    public final void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public final int getSessionType() {
        return sessionType;
    }

    public final int getTotal() {
        return total;
    }

    public final int getDuration() {
        return duration;
    }

    public final int getCount() {
        return count;
    }

    /**
     * Returns the stored array itself, so changes made by the caller also show in this snapshot.
     */
    public final Float[] getSamples() {
        return samples;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getStartTime() {
        return startTime;
    }

    public final int getEndTime() {
        return endTime;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins the fields with no separator, so a count of 3 followed by a total of 12 cannot be
        // told apart in the text. Arrays.toString prints "null" for an unset array.
        return "" + StringUtils2.toText(sessionType) + ""
            + count + ""
            + Arrays.toString(samples) + ""
            + total + ""
            + Arrays.toString(offsets);
    }

    public int[] getOffsets() {
        return offsets;
    }
}
