/*
 * Builds and holds a row of a ConstraintLayout with a title, a CheckBox and a subtitle. The static
 * inflate creates the row from the checkbox_row layout, adds it to the parent only when asked, and
 * looks up the three children by id before passing them to the constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CheckBoxRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView subtitleText;

    public CheckBoxRowBinding(
        @NonNull ConstraintLayout root,
        @NonNull TextView titleText,
        @NonNull CheckBox checkBox,
        @NonNull TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CheckBoxRowBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while leaving attachment to the next step.
        View view = inflater.inflate(ca.renlerix.retail.common.R.layout.checkbox_row, parent, false);
        // A null parent leaves the row detached even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new CheckBoxRowBinding((ConstraintLayout) view, (TextView) view.findViewById(ca.renlerix.retail.common.R.id.checkRowTitle),
                (CheckBox) view.findViewById(ca.renlerix.retail.common.R.id.checkRowBox), (TextView) view.findViewById(ca.renlerix.retail.common.R.id.checkRowSubtitle));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
