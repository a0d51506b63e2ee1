package ca.renlerix.retail.termscondition.quebec;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.TwoArgFunction;

import resources.IconPainterFactory;

import app.ui.typography.Spacing;

public final class QuebecTermsSpacerLambda implements TwoArgFunction {

    public QuebecTermsSpacerLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            j1_2.a(48, 8, 0L, composer, K0_2.m(Modifier.Companion, Spacing.MEDIUM_24.getSpace_D9Ej5fM()),
                    IconPainterFactory.painterResource(2131231819, composer, 0), "");
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
