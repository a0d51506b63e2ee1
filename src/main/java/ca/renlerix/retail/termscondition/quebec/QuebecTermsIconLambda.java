package ca.renlerix.retail.termscondition.quebec;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

import functions.TwoArgFunction;

import resources.IconPainterFactory;
import resources.ResourceColors;

import app.ui.typography.Spacing;

public final class QuebecTermsIconLambda implements TwoArgFunction {

    public QuebecTermsIconLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Painter painter = IconPainterFactory.painterResource(2131231607, composer, 0);
            j1_2.a(48, 0, ResourceColors.colorResource(composer, 2131099991), composer,
                    K0_2.m(Modifier.Companion, Spacing.SMALL_20.getSpace_D9Ej5fM()), painter, "");
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
