/*
 * Composable lambda that writes the card's last four digits in parentheses as semi-bold body text.
 * The card comes from a shared mutable state, and the text color is picked from the same card's
 * product code.
 */
package app.payment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.typography.AppTextComponents;
import app.bank.repository.BankCardStrings;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import kotlin.Unit;
import functions.TwoArgFunction;
import text.StringConcat;
import ui.formatting.BankUiUtils;

public final class CardNumberTextLambda implements TwoArgFunction {
    public final MutableState cardInfoState;

    public CardNumberTextLambda(MutableState cardInfoState) {
        this.cardInfoState = cardInfoState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits equal 2 and the composer is skipping, the text is not redrawn.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // The state is read twice, once for the number and once for the color, and both reads
            // take the current value.
            State state = this.cardInfoState;
            // Example: if lastFourDigits returns "1234", the text becomes "(1234)".
            String cardNumberText = StringConcat.concat("(", BankCardStrings.lastFourDigits(((BankCardInfo) state.getValue()).maskedCardNumber), ")");
            app.payment2.PayJavaCompose.bodyText(cardNumberText, BankUiUtils.getProductContentColor(((BankCardInfo) state.getValue()).productCode), FontWeight.Companion.getSemiBold(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
