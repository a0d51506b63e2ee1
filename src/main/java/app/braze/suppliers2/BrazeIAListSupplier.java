/*
 * Binds a list to a deferred i0_2.a call behind Kotlin's Function0; each invoke passes the stored
 * list.
 */
package app.braze.suppliers2;

import com.braze.managers.i0_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

    public final class BrazeIAListSupplier implements Function0 {
        /**
         * The list is stored by reference, not copied, so any change made to it before invoke
         * reaches i0_2.a.
         */
        public final List items;

        public BrazeIAListSupplier(ArrayList arrayList) {
            this.items = arrayList;
        }

        @Override
        public final Object invoke() {
            return i0_2.a(this.items);
        }
    }
