package ca.renlerix.retail.termscondition.quebec;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.foundation.layout.r0_2;
import androidx.compose.foundation.p_2;
import androidx.compose.runtime.B0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.H1_2;
import androidx.compose.runtime.x0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.H0_2;
import androidx.compose.ui.layout.K_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.N0_2;
import androidx.compose.ui.semantics.r_2;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.w_2;

import composable.ComposableLambdaFactory;

import kotlin.Unit;

import eula.TermsContent;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import app.ui.typography.Spacing;

import app.units.DensityHolder;

public final class QuebecTermsContent implements TwoArgFunction {
    public final TermsContent termsData;
    public final OneArgFunction onAction;
    public final x0_2 scrollState;
    public final com.airbnb.lottie.compose.n_2 lottieComposition;

    public QuebecTermsContent(TermsContent termsData, OneArgFunction onAction, x0_2 scrollState,
            com.airbnb.lottie.compose.o_2 lottieComposition) {
        this.termsData = termsData;
        this.onAction = onAction;
        this.scrollState = scrollState;
        this.lottieComposition = lottieComposition;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            Modifier modifier = p_2.b(r0_2.h(Modifier.i0.then(K0_2.c), Spacing.SMALL_16.getSpace_D9Ej5fM(), 0.0F, 2),
                    Color.e, H0_2.a);
            composer.O(-1003410150);
            composer.O(212064437);
            composer.I();
            DensityHolder density = (DensityHolder) composer.P(N0_2.h_4);
            // Each remembered slot is created once on first composition and reused afterwards.
            Object measurerValue = composer.x();
            Composer.Companion.a empty = Composer.Companion.a;
            if (measurerValue == empty) {
                measurerValue = new w_2(density);
                composer.q(measurerValue);
            }
            w_2 measurer = (w_2) measurerValue;
            Object scopeValue = composer.x();
            if (scopeValue == empty) {
                scopeValue = new ConstraintLayoutScope();
                composer.q(scopeValue);
            }
            ConstraintLayoutScope scope = (ConstraintLayoutScope) scopeValue;
            Object remeasureValue = composer.x();
            if (remeasureValue == empty) {
                remeasureValue = H1_2.f(Boolean.FALSE);
                composer.q(remeasureValue);
            }
            x0_2 remeasureRequested = (x0_2) remeasureValue;
            Object constraintSetValue = composer.x();
            if (constraintSetValue == empty) {
                constraintSetValue = new androidx.constraintlayout.compose.n_2(scope);
                composer.q(constraintSetValue);
            }
            androidx.constraintlayout.compose.n_2 constraintSet = (androidx.constraintlayout.compose.n_2) constraintSetValue;
            Object extraLayoutValue = composer.x();
            if (extraLayoutValue == empty) {
                extraLayoutValue = H1_2.e(Unit.INSTANCE, B0_2.a);
                composer.q(extraLayoutValue);
            }
            x0_2 needsExtraLayout = (x0_2) extraLayoutValue;
            boolean changed = composer.z(measurer) | composer.d(257);
            Object measurePolicyValue = composer.x();
            if (changed || measurePolicyValue == empty) {
                measurePolicyValue = new QuebecTermsKt$QuebecTerms$lambda$5$$inlined$ConstraintLayout$2(needsExtraLayout,
                        measurer, constraintSet, remeasureRequested);
                composer.q(measurePolicyValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) measurePolicyValue;
            Object onRemeasureValue = composer.x();
            if (onRemeasureValue == empty) {
                onRemeasureValue = new QuebecTermsKt$m(remeasureRequested, constraintSet);
                composer.q(onRemeasureValue);
            }
            Function0 onRemeasure = (Function0) onRemeasureValue;
            boolean measurerChanged = composer.z(measurer);
            Object semanticsValue = composer.x();
            if (measurerChanged || semanticsValue == empty) {
                semanticsValue = new QuebecTermsKt$n(measurer);
                composer.q(semanticsValue);
            }
            K_2.a(r_2.b(modifier, false, (OneArgFunction) semanticsValue),
                    ComposableLambdaFactory.composableLambda(1200550679,
                            new QuebecTermsKt$o(needsExtraLayout, scope, onRemeasure, termsData, onAction, scrollState,
                                    lottieComposition),
                            composer),
                    measurePolicy, composer, 48, 0);
            composer.I();
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
