/*
 * Composable content that shows the product icon for the card held in a state object. It draws
 * nothing when the product code maps to no icon.
 */
package app.ui.cards;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import kotlin.Unit;
import ui.formatting.BankUiUtils;
import functions.TwoArgFunction;
import resources.IconPainterFactory;

public final class CardImageLambda implements TwoArgFunction {
    public final MutableState cardInfoState;

    public CardImageLambda(MutableState cardInfoState) {
        this.cardInfoState = cardInfoState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits equal 2, meaning nothing was forced or
        // changed, and the composer allows skipping. Otherwise the icon is resolved and drawn.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // Reading the state value inside composition subscribes this scope, so replacing the
            // BankCardInfo recomposes the icon.
            Number productIconRes = BankUiUtils.getProductIconRes(((BankCardInfo) this.cardInfoState.getValue()).productCode);
            if (productIconRes == null) {
                // Distinct group keys for the empty and the image branches make Compose replace
                // the slot contents when the icon appears or disappears, instead of reusing them.
                composer.startReplaceGroup(1713654655);
            } else {
                composer.startReplaceGroup(1713654656);
                ImageKt.Image(IconPainterFactory.painter(productIconRes.intValue(), composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
