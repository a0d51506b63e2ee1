/*
 * Restart callback for ConfirmationSheet. It keeps the view model, the preferences and the
 * caller's changed flags, and replays the sheet call with the Composer given on recomposition.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;

import app.prefs.AppPreferences;

public final class ViewModelUpdateRestartContent implements kotlin.jvm.functions.Function2 {

    public final BankDashBoardViewModel viewModel;

    public final AppPreferences contentCard;

    public final int updateFlags;

    public ViewModelUpdateRestartContent(final BankDashBoardViewModel viewModel, final AppPreferences contentCard, final int updateFlags) {
        this.viewModel = viewModel;
        this.contentCard = contentCard;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object __composer, Object __changed) {
        final Composer composer = (Composer) __composer;
        final int intValue = ((Integer) __changed).intValue();

        // flags | 1 sets the force bit so the sheet runs instead of skipping, for example 2
        // becomes 3. The mask given to invoke is ignored.
        DashboardHomeKt.ConfirmationSheet(viewModel, contentCard, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updateFlags | 1));

        return kotlin.Unit.INSTANCE;
    }

}
