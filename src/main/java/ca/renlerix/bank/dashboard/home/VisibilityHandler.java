/*
 * Whatever Boolean arrives, calls the fragment's navigateToHome and returns Unit; a null argument
 * throws NullPointerException when unboxed.
 */
package ca.renlerix.bank.dashboard.home;

import kotlin.Unit;
import functions.OneArgFunction;

public final class VisibilityHandler implements OneArgFunction {

    public final BankDashBoardHomeFragment fragment;

    public VisibilityHandler(BankDashBoardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        boolean isVisible = (boolean) o;
        fragment.navigateToHome();
        return Unit.INSTANCE;
    }
}
