/*
 * Draws the icon that CardIconMapper picks for a transaction's banner type, at size MEDIUM_50 and
 * tagged "transactionDetailsLogo" for tests.
 */
package app.transactions.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.compose.semantics.JavaCompose;

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction;
import app.ui.typography.Spacing;
import resources.IconPainterFactory;

import functions.TwoArgFunction;

import kotlin.Unit;

import payment.card.CardIconMapper;

public final class TransactionLogo implements TwoArgFunction {
    public final Transaction $transaction;

    public TransactionLogo(Transaction transaction) {
        this.$transaction = transaction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawing is skipped when the low bits equal 2 and skipping is allowed.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Transaction transaction = this.$transaction;
            // A null transaction passes a null banner type to CardIconMapper, so whatever icon it
            // returns for null is shown. The content description is null, so the image carries no
            // spoken label. The size is applied before the test tag in the modifier chain.
            ImageKt.Image(IconPainterFactory.getPainter(CardIconMapper.getCardIcon(transaction != null ? transaction.getBannerType() : null), composer, 0), null, TestTagKt.testTag(JavaCompose.size(Modifier.Companion, Spacing.MEDIUM_50.getSpace_D9Ej5fM()), "transactionDetailsLogo"), null, null, 0.0f, null, composer, 48, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
