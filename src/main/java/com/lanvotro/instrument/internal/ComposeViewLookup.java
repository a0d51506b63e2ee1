package com.lanvotro.instrument.internal;

import androidx.compose.runtime.Composer;
import android.util.SparseArray;
import android.view.View;

import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionImpl;
import androidx.compose.runtime.Recomposer;

import com.newrelic.agent.android.instrumentation.Instrumented;

// a few places to look for a reference to a Composer
@Instrumented
public final class ComposeViewLookup {

    // gets a composer instance from a composition
    public static androidx.compose.runtime.Composer findComposer(Composition composition) {
        // A null composition returns null before any reflection.
        if (composition == null) {
            return null;
        }
        // The field is read as declared on CompositionImpl; a missing value or any other type
        // gives null.
        Object composer = ReflectionHelper.getFieldValue(
                composition,
                CompositionImpl.class,
                new String[]{"composer"});
        if (composer instanceof androidx.compose.runtime.Composer) {
            return (androidx.compose.runtime.Composer) composer;
        }
        return null;
    }

    // looks for composition on the view
    public static Composition findComposition(View view) {
        // The cast expects the field to hold a SparseArray or null.
        Object mKeyedTags = ReflectionHelper.getFieldValue(view, View.class, new String[]{"mKeyedTags"});
        return unwrapComposition(findCompositionTag((SparseArray<?>) mKeyedTags));
    }

    // Traverses the SparseArray<Composition> looking for the first mapped Composition
    private static Composition findCompositionTag(SparseArray<?> keyedTags) {
        if (keyedTags != null) {
            // SparseArray iterates in ascending key order, and only the first Composition found is
            // used.
            for (int index = 0, length = keyedTags.size(); index < length; ++index) {
                Object tag = keyedTags.valueAt(index);
                if (tag instanceof Composition) {
                    return (Composition) tag;
                }
            }
        }
        return null;
    }

    // if it's a wrapper, go inside so we can get to the object with stuff in it
    // (e.g., to find the composer later)
    private static Composition unwrapComposition(Composition compositionTag) {
        if (compositionTag != null) {
            String name = compositionTag.getClass().getSimpleName();
            // Matched by simple class name; the "original" field replaces the wrapper, so a null
            // there returns null.
            if (name.equals("WrappedComposition")) {
                // We found a hidden composition
                compositionTag = (Composition)
                        ReflectionHelper.getFieldValue(compositionTag, "original");
            }
        }
        return compositionTag;
    }

    // reads the parent context of the view's composer
    public static Recomposer findRecomposer(View rootView) {
        Composition composition = findComposition(rootView);
        // The result is non-null only when the composer's parentContext is a Recomposer.
        Object recomposerContext = ReflectionHelper.getFieldValue(
                findComposer(composition),
                "parentContext");
        if (recomposerContext instanceof Recomposer) {
            return (Recomposer) recomposerContext;
        }
        return null;
    }
}
