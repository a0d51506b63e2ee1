/*
 * Restart callback for DashboardBody. It stores the view model, the tracking map, the preferences
 * and the original changed flags, and replays the body call with the Composer handed to invoke
 * when recomposition restarts this scope.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;

import java.util.Map;

import app.prefs.AppPreferences;

public final class ViewModelRestartContent implements kotlin.jvm.functions.Function2 {

    public final Object trackingData;

    public final int updateFlags;

    public final BankDashBoardViewModel viewModel;

    public final AppPreferences contentCard;

    public ViewModelRestartContent(final BankDashBoardViewModel viewModel, final Map<String, String> trackingData, final AppPreferences contentCard, final int updateFlags) {
        this.viewModel = viewModel;
        this.trackingData = trackingData;
        this.contentCard = contentCard;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object __composer, Object __changed) {
        final Composer composer = (Composer) __composer;
        final int intValue = ((Integer) __changed).intValue();

        // OR-ing 1 into the saved flags forces DashboardBody to execute. For example, saved flags
        // 8 become 9. The changed value received by invoke is unused.
        DashboardHomeKt.DashboardBody(viewModel, (Map) trackingData, contentCard, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updateFlags | 1));

        return kotlin.Unit.INSTANCE;
    }

}
