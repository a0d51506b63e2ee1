/*
 * Composable lambda that shows the icon for the card held in a shared mutable state. The icon is
 * looked up from that card's product code, and nothing is drawn when the lookup returns null.
 */
package app.payment2;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import kotlin.Unit;
import functions.TwoArgFunction;
import resources.IconPainterFactory;
import ui.formatting.BankUiUtils;

public final class CardIconLambda implements TwoArgFunction {
    /**
     * Read inside the composable body, so this scope recomposes when a different card is written
     * to the state.
     */
    public final MutableState cardInfoState;

    public CardIconLambda(MutableState cardInfoState) {
        this.cardInfoState = cardInfoState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // The state value is cast to BankCardInfo, so the state must hold that type or the
            // cast throws.
            Number productIconRes = BankUiUtils.getProductIconRes(((BankCardInfo) this.cardInfoState.getValue()).productCode);
            // Each branch opens a replace group with its own key, so the composer treats the icon
            // and no-icon layouts as distinct when the result switches between null and a
            // resource.
            if (productIconRes == null) {
                composer.startReplaceGroup(-1378820658);
            } else {
                composer.startReplaceGroup(-1378820657);
                ImageKt.Image(IconPainterFactory.painter(productIconRes.intValue(), composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
