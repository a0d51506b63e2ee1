/*
 * Defers a call on two captured Strings, chosen by selector. 0 passes first and second, in that
 * order, to com.braze.triggers.managers.b_2.a, and every other value passes them in the same order
 * to BrazeNotificationUtils.R.
 */
package braze.callables;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeTwoStringCallable implements Function0 {
    public final int selector;
    public final String first;
    public final String second;

    public BrazeTwoStringCallable(String first, String second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Swapping first and second at construction changes the arguments each callee receives.
        switch (selector) {
            case 0: return com.braze.triggers.managers.b_2.a(this.first, this.second);
            default: return BrazeNotificationUtils.R(this.first, this.second);
        }
    }
}
