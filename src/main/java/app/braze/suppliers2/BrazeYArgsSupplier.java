/*
 * Captures a flag and two strings when constructed, then on each invoke passes them to y_2.a and
 * returns the result.
 */
package app.braze.suppliers2;

import com.braze.managers.y_2;

import kotlin.jvm.functions.Function0;

    public final class BrazeYArgsSupplier implements Function0 {
        public final boolean flag;
        public final String firstText;
        public final String secondText;

        public BrazeYArgsSupplier(String firstText, String secondText, boolean flag) {
            this.flag = flag;
            this.firstText = firstText;
            this.secondText = secondText;
        }

        @Override
        public final Object invoke() {
            boolean flag = this.flag;
            String firstText = this.firstText;
            String secondText = this.secondText;
            // The argument order here differs from the constructor: flag comes first in this call
            // but last when constructing, so keep the two straight when editing.
            return y_2.a(flag, firstText, secondText);
        }
    }
