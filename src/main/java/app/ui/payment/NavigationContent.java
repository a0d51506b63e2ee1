/*
 * Compose lambda whose behavior is chosen by kind. With kind 0 it treats the captured object as a
 * map, remembers a MakePaymentBackAction built from it, and shows a test-tagged IconButton that
 * runs that action, with the shared body lambda as its content. With any other kind it treats the
 * captured object as a MakePaymentWebFragment and shows TermsScaffold with a one-entry map that
 * pairs the back-action key with a new PopBackStackWebHandler for that fragment.
 */
package app.ui.payment;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentWebFragment;
import ca.renlerix.retail.bank.selnomex.digital_payment.compose.InteracTermsWebScreenKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.makepayment.PopBackStackWebHandler;
import bellarix.interac.MakePaymentBackAction;


public final class NavigationContent implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the branch in invoke: 0 for the back button, every other value for the terms
     * scaffold.
     */
    public final int kind;

    /**
     * Its runtime type must match kind, a Map for 0 and a MakePaymentWebFragment otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object captured;

    public NavigationContent(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        Composer composer2;
        int intValue;
        switch (kind) {
            case 0:
                Composer composer3 = (Composer) composer;
                int intValue2 = (Integer) num;
                // Both branches skip only when the low two bits of num equal 2 and the composer
                // reports it may skip.
                if (((intValue2 & 3) != 2 || !composer3.getSkipping())) {
                    Object map = captured;
                    boolean changed = composer3.changed(map);
                    Object rememberedValue = composer3.rememberedValue();
                    // Builds the back action once and rebuilds it only when the map changes
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new MakePaymentBackAction((Map) map);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue, TestTagKt.testTag(Modifier.Companion, "bellaRix:reviewPayment:backButton"), false, null, ReviewComposables.INSTANCE.getBodyLambda(), composer3, 24624, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                MakePaymentWebFragment fragment = (MakePaymentWebFragment) captured;
                composer2 = (Composer) composer;
                intValue = (Integer) num;
                if (((intValue & 3) != 2 || !composer2.getSkipping())) {
                    // Nothing is remembered in this branch, so a fresh handler and map are built
                    // on every recomposition that reaches it.
                    PopBackStackWebHandler handler = new PopBackStackWebHandler(fragment);
                    InteracTermsWebScreenKt.TermsScaffold(MapsKt.mapOf(new Pair<>("make_payment_back_action", handler)), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
