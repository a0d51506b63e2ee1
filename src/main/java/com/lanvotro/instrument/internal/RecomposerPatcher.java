/*
 * Wraps the applier of every composition a view's Recomposer knows, including compositions
 * registered later. replaceKnownCompositions finds the recomposer and swaps its known-compositions
 * list for an ObservableList whose listener patches each added composition. It then patches the
 * compositions already present, holding the recomposer's stateLock when one is found. initialized
 * turns true once those existing compositions are patched.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.compose.runtime.Recomposer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;

@Instrumented
final class RecomposerPatcher {
    private final ComposeViewLookup host;

    private boolean initialized;

    public RecomposerPatcher(ComposeViewLookup host) {
        this.host = host;
    }

    @Instrumented
    public final class CompositionAddListener implements ObservableList.Listener<Object> {
        private RecomposerPatcher owner = RecomposerPatcher.this;

        @Override
        public final void onComplete() {

        }

        @Override
        public final void onAdded(Object obj) {
            try {
                if (obj instanceof androidx.compose.runtime.x_2) {
                    RecomposerPatcher.patchComposition(this.owner, (androidx.compose.runtime.x_2) obj);
                }
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Replaces the composition's "applier" field with an ApplierWrapper. Appliers that are null or
     * already wrapped are skipped, which makes repeated patching harmless.
     */
    private static final void patchApplier(Object compositionObj) throws IllegalAccessException, NoSuchFieldException {
        Field applierField = compositionObj.getClass().getDeclaredField("applier");
        applierField.setAccessible(true);
        Object applierObj = applierField.get(compositionObj);
        if (applierObj != null && !(applierObj instanceof ApplierWrapper)) {
            ApplierWrapper patched = ApplierWrapper.wrap((androidx.compose.runtime.c_2) applierObj);
            if (patched != null) {
                applierField.set(compositionObj, patched);
            }
        }
    }

    /**
     * Patches only compositions for which a composer can be found.
     */
    public static final void patchComposition(
            RecomposerPatcher receiver,
            androidx.compose.runtime.x_2 compositionObj
    ) throws IllegalAccessException, NoSuchFieldException {
        Object composer = ComposeViewLookup.findComposer(compositionObj);
        if (compositionObj != null && composer != null) {
            patchApplier(compositionObj);
        }
    }

    private void patchCompositions(
            ArrayList<?> list
    ) throws IllegalAccessException, NoSuchFieldException {
        for (androidx.compose.runtime.x_2 composition : (ArrayList<androidx.compose.runtime.x_2>) list) {
            patchComposition(this, composition);
        }
        this.initialized = true;
    }

    private void wrapCompositions(
            Recomposer recomposer,
            Field field,
            ArrayList<?> list
    ) throws IllegalAccessException, NoSuchFieldException {
        ObservableList<Object> patched = new ObservableList(new CompositionAddListener());
        // If addAll notifies the listener, the existing compositions are patched twice, which
        // patchApplier tolerates by skipping wrapped appliers.
        patched.addAll(list);
        field.set(recomposer, patched);
        patchCompositions(list);
    }

    public final void replaceKnownCompositions(
            View containerView
    ) throws IllegalAccessException, NoSuchFieldException {
        Recomposer recomposerObj = ComposeViewLookup.findRecomposer(containerView);
        if (recomposerObj != null) {
            Class<?> recomposerClass = Recomposer.class;
            Field knownField;
            try {
                // The field is looked up as "knownCompositions" first, then as
                // "_knownCompositions".
                knownField = recomposerClass.getDeclaredField("knownCompositions");
            } catch (Throwable minified) {
                knownField = recomposerClass.getDeclaredField("_knownCompositions");
            }
            knownField.setAccessible(true);
            ArrayList<Object> knownList = (ArrayList<Object>) knownField.get(recomposerObj);
            // A list that is already observable is left in place, so repeated calls do not wrap it
            // again.
            if (!(knownList instanceof ObservableList)) {
                Object stateLocked = ReflectionHelper.getField(
                        recomposerObj,
                        "stateLock"
                );
                if (stateLocked != null) {
                    synchronized (stateLocked) {
                        wrapCompositions(recomposerObj, knownField, knownList);
                    }
                } else {
                    wrapCompositions(recomposerObj, knownField, knownList);
                }
            }
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }
}
