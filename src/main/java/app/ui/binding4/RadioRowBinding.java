/*
 * Builds and holds a row of a LinearLayout with one RadioButton. inflate creates it from the
 * radio_row layout, adds it to the parent only when asked, and finds the button by id.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class RadioRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RadioButton radioButton;

    public RadioRowBinding(
        @NonNull LinearLayout root,
        @NonNull RadioButton radioButton) {
        this.root = root;
        this.radioButton = radioButton;
    }

    @NonNull
    public static RadioRowBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params; a null parent leaves the
        // row detached whatever attachToParent says.
        View view = inflater.inflate(ca.renlerix.retail.common.R.layout.radio_row, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new RadioRowBinding((LinearLayout) view, (RadioButton) view.findViewById(ca.renlerix.retail.common.R.id.radioButton));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
