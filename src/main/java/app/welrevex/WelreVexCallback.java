package app.welrevex;

import ca.renlerix.retail.simplifiedregistration.join_or_link.CtcWelreVexFragment;

import kotlin.jvm.functions.Function0;

public final class WelreVexCallback implements Function0 {
    // Selects which of the shared lambda bodies runs.
    public final int kind;
    public final Object target;

    public WelreVexCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 hands back the target itself. Any other value, negative included, fetches the
        // fragment's widget contract, ignores it and returns true.
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if the target passed with kind 0 is not a
                // WelreVexFlow.
                return (WelreVexFlow) this.target;
            default:
                ((CtcWelreVexFragment) this.target).getWidgetContract();
                return true;
        }
    }
}
