/*
 * Groups layout numbers as immutable values: four float edges and integer column, row and gap
 * counts.
 */
package parcel.model;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class LayoutMetrics {
    @Instrumented
    public static class Metrics {
        public final float bottom;
        public final int columns;
        public final int gap;
        public final float left;
        public final int rows;
        public final float right;
        public final float top;

        public Metrics(float left, float top, float right, float bottom, int columns, int rows, int gap) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.columns = columns;
            this.rows = rows;
            this.gap = gap;
        }
    }
}
