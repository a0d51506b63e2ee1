/*
 * Composable content for the filter screen's top bar: it draws a titled bar whose action icon
 * calls onRetry and whose trailing content is a ClearAllButtonContent built from onClose and the
 * view model.
 */
package app.offers.filter;

import androidx.compose.foundation.layout.Q_2;
import androidx.compose.foundation.layout.Y0_2;

import app.button.AppBarComponents;
import app.compose.lambda.ComposableLambdaFactory;
import app.compose.res.StringResources;
import app.ui.typography.Spacing;

import kotlin.Unit;
import functions.OneArgFunction;

import kotlin.jvm.functions.Function0;

public final class OffersTopBarLambda implements functions.TwoArgFunction {
    public final OneArgFunction onRetry;
    public final OneArgFunction onClose;
    public final OffersFilterViewModel viewModel;

    public OffersTopBarLambda(OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, OffersFilterViewModel offersFilterViewModel) {
        this.onRetry = oneArgFunction;
        this.onClose = oneArgFunction2;
        this.viewModel = offersFilterViewModel;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
		// Both masks come from the caller's int; when composer.p returns false, nothing is drawn
		// and the group is skipped to its end.
		if (composer.p(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
			Q_2 padding = Y0_2.a(Spacing.NONE.getSpace_D9Ej5fM());
			String title = StringResources.getString(composer, 2132019280);
			OneArgFunction oneArgFunction = this.onRetry;
			boolean changed = composer.changedInstance(oneArgFunction);
			Object it = composer.rememberedValue();
			// The UnitCallbackThunk is remembered across recompositions and rebuilt only when
			// onRetry is a different instance or no value has been stored yet, so the icon
			// receives a stable function.
			if (changed || it == androidx.compose.runtime.Composer.Companion.getEmpty()) {
				it = new UnitCallbackThunk(oneArgFunction);
				composer.updateRememberedValue(it);
			}
			AppBarComponents.TitleBar(title, 0L, 0L, AppBarComponents.createActionIcon((Function0) it, composer), 0, 0.0f, ComposableLambdaFactory.create(-2120085028, new ClearAllButtonContent(this.onClose, this.viewModel), composer), padding, composer, 1576960, 54);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
