/*
 * Composable content that prints the last four digits of the card in a state object, wrapped in
 * parentheses, in semibold text coloured for its product.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import kotlin.Unit;
import ui.formatting.BankUiUtils;
import functions.TwoArgFunction;
import app.bank.repository.BankCardStrings;
import text.StringConcat;
import app.ui.typography.AppTextComponents;

public final class CardNumberLambda implements TwoArgFunction {
    public final MutableState cardInfoState;

    public CardNumberLambda(MutableState cardInfoState) {
        this.cardInfoState = cardInfoState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits equal 2 and the composer may skip. A
        // forced or changed pass always redraws the text.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            State state = this.cardInfoState;
            // If lastFourDigits returns 5678, the text becomes (5678). The state is read here, so
            // changing the card recomposes the label.
            String cardSuffix = StringConcat.concat("(", BankCardStrings.lastFourDigits(((BankCardInfo) state.getValue()).maskedCardNumber), ")");
            // Both the digits and the colour come from the same state value, so they stay in step
            // when the card changes.
            app.payment2.PayJavaCompose.bodyText(cardSuffix, BankUiUtils.getProductContentColor(((BankCardInfo) state.getValue()).productCode), FontWeight.Companion.getSemiBold(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
