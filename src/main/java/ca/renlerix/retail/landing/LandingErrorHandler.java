package ca.renlerix.retail.landing;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LandingErrorHandler implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ LandingErrorHandler(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Class id 0 raises RewardsSignIn on a LandingViewModel. Any other id needs f$0 to be an
        // Exception, or the cast throws; its message is returned.
        switch (this.$r8$classId) {
            case 0:
                ((LandingViewModel) this.f$0).onEvent(LandingAction.RewardsSignIn.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((Exception) this.f$0).getMessage();
        }
    }
}
