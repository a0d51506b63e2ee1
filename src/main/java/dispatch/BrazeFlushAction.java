package dispatch;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazeFlushAction implements Function0 {
    // Picks the branch that invoke() runs.
    public final int selector;

    public BrazeFlushAction(int selector) {
        this.selector = selector;
    }

    /**
     * Selector 0 does nothing and returns Unit. Any other value returns the result of Braze.e0().
     */
    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Nothing builds a kind other than 0 (its obfuscated Braze call stood here).
                return Unit.INSTANCE;
        }
    }
}
