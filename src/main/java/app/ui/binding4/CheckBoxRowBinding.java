package app.ui.binding4;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Constraint root with a CheckBox and two TextViews.
 */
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

    /**
     * The text views are split around checkBox in the parameter list: titleText comes second and
     * subtitleText fourth.
     */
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

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
