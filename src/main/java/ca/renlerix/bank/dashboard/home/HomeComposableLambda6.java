package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Map;

/**
 * Restart lambda for the account summary section: it holds the argument map and dashboard view
 * model from construction and passes them to AccountSummarySection, with changed flags rebuilt
 * from 1, on each call.
 */
public final class HomeComposableLambda6 implements Function2 {

    public final Object params;
    public final BankDashBoardViewModel state;


    public HomeComposableLambda6(int flags, BankDashBoardViewModel bankDashBoardViewModel, Map map) {
        this.params = map;
        this.state = bankDashBoardViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // params is stored as Object, so it is cast back to Map here.
        DashboardHomeKt.AccountSummarySection((Map) params, state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
