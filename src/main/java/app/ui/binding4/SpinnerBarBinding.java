/*
 * Holds a LinearLayoutCompat root and the Spinner inside it, both set once by the constructor;
 * there is no lookup here, so the caller finds both views and passes them in.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class SpinnerBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final Spinner spinner;

    public SpinnerBarBinding(
        @NonNull LinearLayoutCompat root,
        @NonNull Spinner spinner) {
        this.root = root;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
