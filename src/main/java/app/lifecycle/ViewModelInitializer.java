/*
 * Function0 that builds a fresh SavedStateHandlesVM on each invoke, with no shared instance.
 */
package app.lifecycle;

import androidx.lifecycle.SavedStateHandlesVM;

import kotlin.jvm.functions.Function0;

public final class ViewModelInitializer implements Function0 {
    @Override
    public final Object invoke() {
        return new SavedStateHandlesVM();
    }
}
