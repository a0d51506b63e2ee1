/*
 * With kind 0, treats the target as the fragment. It calls isOffersAvailable.i with false on the
 * fragment's view model, then reads the stored user id and hands it to a SessionCallback wrapping
 * a CoachMarkDismisser. Any other kind passes the target to f_2.b and returns its result.
 */
package ca.renlerix.bank.dashboard.home;

import com.braze.dispatch.f_2;

import app.biometric.UserIdType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelLoader implements Function0 {

    public final int kind;

    public final Object target;

    public ViewModelLoader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BankDashBoardHomeFragment fragment = (BankDashBoardHomeFragment) this.target;
                BankDashBoardViewModel viewModel = fragment.getViewModel();
                viewModel.isOffersAvailable.i(Boolean.FALSE);

                CoachMarkDismisser onSuccess = new CoachMarkDismisser(viewModel);
                // For example, a triangle user reads UserIdType.TRIANGLE_USER_ID, and every other
                // user reads BANK_USER_ID.
                UserIdType type = viewModel.cttUserSettings.isTriangleUser() ? UserIdType.TRIANGLE_USER_ID : UserIdType.BANK_USER_ID;
                viewModel.credentialsStorage.readUserId(type, new SessionCallback(onSuccess));

                return Unit.INSTANCE;
            }

            default: {
                f_2 dispatchTarget = (f_2) this.target;
                return f_2.b(dispatchTarget);
            }
        }
    }
}
