package ca.renlerix.retail.loyalty.offers.v3.offers;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.res.StringResources_androidKt;
import ca.renlerix.retail.loyalty.compose.widget.OffersJavaCompose;
import androidx.compose.runtime.Composer;

import app.button.AppBarComponents;

import kotlin.Unit;

import app.ui.typography.Spacing;

import kotlin.jvm.functions.Function2;

/**
 * Composable body for the offers title bar. It keeps the view model and action callback so the
 * centred bar content can be rebuilt from them.
 */
public final class OffersContentLambda implements Function2 {
    public final androidx.navigation.NavController onAction;
    public final OffersScreen viewModel;

    public OffersContentLambda(OffersScreen viewModel, androidx.navigation.NavController onAction) {
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Draws the title bar only when the composer has to execute this group
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Padding comes from Spacing.NONE, so the bar gets no extra inset from this call.
            WindowInsets paddingValues = OffersJavaCompose.windowInsets(Spacing.NONE.getSpace_D9Ej5fM());
            String string = StringResources_androidKt.stringResource(2132019326, composer, 0);
            // A new StandardCenteredAppBarContent is built on every run of this branch, capturing
            // the current viewModel and onAction; it is a composable lambda already, so it goes to the bar as it is.
            AppBarComponents.TitleBar(string, 0L, 0L, null, 0, 0.0f, StandardCenteredAppBarContentKt.StandardCenteredAppBarContent(viewModel, onAction), paddingValues, composer, 1572864, 62);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
