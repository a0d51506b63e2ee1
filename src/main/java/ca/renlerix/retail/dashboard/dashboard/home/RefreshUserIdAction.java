/*
 * Clears the offers loading flag, then asynchronously reads the stored secret for the current
 * login type, handing the result to a CoachMarkDismisser through a ResultConsumerAdapter.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import app.biometric.UserIdType;

import kotlin.jvm.functions.Function0;

public final class RefreshUserIdAction implements Function0<kotlin.Unit> {
    public final TriangleDashBoardHomeFragment fragment;

    public RefreshUserIdAction(TriangleDashBoardHomeFragment triangleDashBoardHomeFragment) {
        this.fragment = triangleDashBoardHomeFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        TriangleDashBoardViewModel viewModel = this.fragment.getViewModel();
        // postValue queues the false value for the main thread instead of setting it
        // synchronously.
        viewModel.getOffersLoading().postValue(Boolean.FALSE);
        CoachMarkDismisser coachMarkDismisser = new CoachMarkDismisser(viewModel);
        // A triangle login reads TRIANGLE_USER_ID; any other login reads BANK_USER_ID.
        UserIdType userIdType = viewModel.getCttUserSettings().isTriangleLogin() ? UserIdType.TRIANGLE_USER_ID : UserIdType.BANK_USER_ID;
        viewModel.getCredentialsStorage().readSecretAsync(userIdType, new ResultConsumerAdapter(coachMarkDismisser));
        return kotlin.Unit.INSTANCE;
    }
}
