package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding with a LinearLayout root. Of the constructor arguments, only the root and the mandatory
 * title text are kept as fields.
 */
@Instrumented
public final class EditFieldsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView editMandatoryTitleText;

    public EditFieldsBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout editMandatoryLayout,
            @NonNull CtcTextInputEditText editMandatoryText,
            @NonNull CtcTextInputLayout editMandatoryTextLayout,
            @NonNull TextView editMandatoryTitleText,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText,
            @NonNull TextView version) {
        this.root = root;
        this.editMandatoryTitleText = editMandatoryTitleText;
    }

    /**
     * Returns the LinearLayout root, typed as View as ViewBinding requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
