/*
 * Composable body that lays out the Quebec terms screen inside a host built with a
 * ConstraintLayoutScope. When not skipped, it builds a padded modifier, reads the density from the
 * composition locals and remembers a chain of objects: a w_2 built from that density, the scope, a
 * state starting at false, an n_2 tied to the scope, and a Unit-valued state. These remembered
 * objects feed a measure policy, a remeasure callback and a semantics callback. The captured terms
 * data, action callback, scroll state and Lottie value reach the child content through
 * QuebecTermsKt$o. Remembered slots are read by position, so the order of the remember steps must
 * stay the same between compositions.
 */
package ca.renlerix.retail.termscondition.quebec;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.foundation.p_2;
import androidx.compose.runtime.B0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.H1_2;
import androidx.compose.runtime.MutableState;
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

public final class QuebecTermsContent implements kotlin.jvm.functions.Function2 {
    /**
     * None of the four captured values is read directly by this class. Each is passed unchanged
     * into QuebecTermsKt$o when the child content lambda is built.
     */
    public final TermsContent termsData;
    public final OneArgFunction onAction;
    public final MutableState scrollState;
    public final com.airbnb.lottie.compose.n_2 lottieComposition;

    public QuebecTermsContent(TermsContent termsData, OneArgFunction onAction, MutableState scrollState,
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
        // Renders unless the low two bits of the mask equal 2 and the composer is skipping. For
        // example, mask 2 while skipping jumps to the group end, while mask 0 or 3 renders.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = p_2.b(ca.renlerix.retail.compose.components.ComponentHelpers.paddingHorizontal(Modifier.Companion.then(K0_2.c), Spacing.SMALL_16.getSpace_D9Ej5fM()),
                    Color.e, H0_2.a);
            // The group opened here is closed by the endReplaceGroup at the end of this branch.
            // The inner pair opened with 212064437 closes straight away.
            composer.startReplaceGroup(-1003410150);
            composer.startReplaceGroup(212064437);
            composer.endReplaceGroup();
            // Density is read before the first remember. The w_2 built from it is created only
            // when its slot is empty, so a later density change does not rebuild it in this
            // method.
            DensityHolder density = (DensityHolder) composer.consume(N0_2.h_4);
            // Each remembered slot is created once on first composition and reused afterwards.
            Object measurerValue = composer.rememberedValue();
            Composer.Companion.a empty = Composer.Companion.a;
            if (measurerValue == empty) {
                measurerValue = new w_2(density);
                composer.updateRememberedValue(measurerValue);
            }
            w_2 measurer = (w_2) measurerValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = new ConstraintLayoutScope();
                composer.updateRememberedValue(scopeValue);
            }
            ConstraintLayoutScope scope = (ConstraintLayoutScope) scopeValue;
            Object remeasureValue = composer.rememberedValue();
            if (remeasureValue == empty) {
                // Starts as false and is shared by the measure policy and by QuebecTermsKt$m,
                // which also holds the constraint set.
                remeasureValue = H1_2.f(Boolean.FALSE);
                composer.updateRememberedValue(remeasureValue);
            }
            MutableState remeasureRequested = (MutableState) remeasureValue;
            Object constraintSetValue = composer.rememberedValue();
            if (constraintSetValue == empty) {
                // Created once around the remembered scope, so it stays paired with that same
                // scope instance for the life of the composition.
                constraintSetValue = new androidx.constraintlayout.compose.n_2(scope);
                composer.updateRememberedValue(constraintSetValue);
            }
            androidx.constraintlayout.compose.n_2 constraintSet = (androidx.constraintlayout.compose.n_2) constraintSetValue;
            Object extraLayoutValue = composer.rememberedValue();
            if (extraLayoutValue == empty) {
                // A Unit-valued state created with B0_2.a. The same instance goes to the measure
                // policy and to the child content lambda.
                extraLayoutValue = H1_2.e(Unit.INSTANCE, B0_2.a);
                composer.updateRememberedValue(extraLayoutValue);
            }
            MutableState needsExtraLayout = (MutableState) extraLayoutValue;
            // Non-short-circuit | makes both calls run on every composition. Each call reads a
            // composer slot, and skipping one would shift later slots. Because measurer is
            // remembered once, composer.changed(measurer) compares the same instance after the
            // first pass.
            boolean changed = composer.changed(measurer) | composer.d(257);
            Object measurePolicyValue = composer.rememberedValue();
            // The policy is rebuilt when either check reports a change or on first composition. It
            // captures the extra-layout state, measurer, constraint set and remeasure state.
            if (changed || measurePolicyValue == empty) {
                measurePolicyValue = new QuebecTermsKt$QuebecTerms$lambda$5$$inlined$ConstraintLayout$2(needsExtraLayout,
                        measurer, constraintSet, remeasureRequested);
                composer.updateRememberedValue(measurePolicyValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) measurePolicyValue;
            Object onRemeasureValue = composer.rememberedValue();
            if (onRemeasureValue == empty) {
                // Remembered with no keys, so it keeps capturing the first remeasure state and
                // constraint set for as long as this group lives.
                onRemeasureValue = new QuebecTermsKt$m(remeasureRequested, constraintSet);
                composer.updateRememberedValue(onRemeasureValue);
            }
            Function0 onRemeasure = (Function0) onRemeasureValue;
            boolean measurerChanged = composer.changed(measurer);
            Object semanticsValue = composer.rememberedValue();
            // Rebuilt only on first composition or when measurer differs from its stored value.
            // The result wraps the padded modifier through r_2.b below.
            if (measurerChanged || semanticsValue == empty) {
                semanticsValue = new QuebecTermsKt$n(measurer);
                composer.updateRememberedValue(semanticsValue);
            }
            // The captured fields are read here on each composition and handed to a lambda made by
            // ComposableLambdaFactory with key 1200550679. A new QuebecTermsContent instance
            // therefore supplies new values to the child content.
            K_2.a(r_2.b(modifier, false, (OneArgFunction) semanticsValue),
                    ComposableLambdaFactory.composableLambda(1200550679,
                            new QuebecTermsKt$o(needsExtraLayout, scope, onRemeasure, termsData, onAction, scrollState,
                                    lottieComposition),
                            composer),
                    measurePolicy, composer, 48, 0);
            // Closes the group opened with -1003410150. Start and end calls must stay balanced on
            // this branch, or the composer's group structure goes out of step.
            composer.endReplaceGroup();
        } else {
            // No remembered slot or group is read on this path, and the composer keeps the content
            // from the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
