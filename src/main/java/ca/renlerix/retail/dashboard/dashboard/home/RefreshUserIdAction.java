package ca.renlerix.retail.dashboard.dashboard.home;

import app.biometric.UserIdType;

import kotlin.jvm.functions.Function0;

public final class RefreshUserIdAction implements Function0 {
    public final TriangleDashBoardHomeFragment fragment;

    public RefreshUserIdAction(TriangleDashBoardHomeFragment triangleDashBoardHomeFragment) {
        this.fragment = triangleDashBoardHomeFragment;
    }

    @Override
    public final Object invoke() {
        TriangleDashBoardViewModel viewModel = this.fragment.getViewModel();
        // offersLoading is set to false before the user id load starts, not after it completes.
        viewModel.offersLoading.i(Boolean.FALSE);
        CoachMarkDismisser coachMarkDismisser = new CoachMarkDismisser(viewModel);
        // The stored preference picks the id type. Anything other than the triangle id falls back
        // to BANK_USER_ID.
        UserIdType userIdType = viewModel.preferences.usesTriangleUserId() ? UserIdType.TRIANGLE_USER_ID : UserIdType.BANK_USER_ID;
        viewModel.credentialsStorage.loadUserId(userIdType, new ResultConsumerAdapter(coachMarkDismisser));
        return kotlin.Unit.INSTANCE;
    }
}
