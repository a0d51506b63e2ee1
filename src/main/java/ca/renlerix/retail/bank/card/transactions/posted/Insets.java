/*
 * Immutable holder for four edge offsets.
 */
package ca.renlerix.retail.bank.card.transactions.posted;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class Insets {

    public final int top;

    public final int left;

    public final int right;

    public final int bottom;

    /**
     * The parameters come in the order left, top, right, bottom, which differs from the order the
     * fields are declared in.
     */
    public Insets(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
