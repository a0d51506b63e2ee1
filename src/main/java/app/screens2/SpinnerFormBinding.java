/*
 * Holds final references to a form layout with two text inputs, two spinners, four
 * GenericErrorLayoutColor views, a title, a submit button, a toolbar and a loader. The static
 * inflate method builds the view tree, attaches it to a parent if asked, finds each child by id
 * and passes them to the constructor, which stores them unchanged. getRoot returns the inflated
 * root. Each inflate call yields a new view tree and a new binding.
 */
package app.screens2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;
import ca.renlerix.retail.common.widget.CttTextInputEditText;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class SpinnerFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CttTextInputEditText input1;

    @NonNull
    public final GenericErrorLayoutColor error2;

    @NonNull
    public final GenericErrorLayoutColor error3;

    @NonNull
    public final AppCompatSpinner spinner1;

    @NonNull
    public final TextView title;

    @NonNull
    public final CttTextInputEditText input2;

    @NonNull
    public final GenericErrorLayoutColor error1;

    @NonNull
    public final GenericErrorLayoutColor error4;

    @NonNull
    public final AppCompatSpinner spinner2;

    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;

    @NonNull
    public final CTCLottieLoaderView loader;

    /**
     * Parameters follow the layout order: error1 and error2 come after input1 and before spinner1,
     * and error3 and error4 come after input2 and before spinner2. Each field gets the parameter
     * of the same name, so the field declaration order above has no effect.
     */
    public SpinnerFormBinding(@NonNull final ConstraintLayout root,
                              @NonNull final TextView title,
                              @NonNull final Button submitButton,
                              @NonNull final CttTextInputEditText input1,
                              @NonNull final GenericErrorLayoutColor error1,
                              @NonNull final GenericErrorLayoutColor error2,
                              @NonNull final AppCompatSpinner spinner1,
                              @NonNull final CttTextInputEditText input2,
                              @NonNull final GenericErrorLayoutColor error3,
                              @NonNull final GenericErrorLayoutColor error4,
                              @NonNull final AppCompatSpinner spinner2,
                              @NonNull final CttCenteredBackClickListenerToolbar toolbar,
                              @NonNull final CTCLottieLoaderView loader) {
        this.root = root;
        this.title = title;
        this.submitButton = submitButton;
        this.input1 = input1;
        this.error2 = error2;
        this.error3 = error3;
        this.spinner1 = spinner1;
        this.input2 = input2;
        this.error1 = error1;
        this.error4 = error4;
        this.spinner2 = spinner2;
        this.toolbar = toolbar;
        this.loader = loader;
    }

    /** Inflates and binds the fragment_personal_information layout. */
    @NonNull
    public static SpinnerFormBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // With attachToRoot false, a non-null parent still supplies the root's LayoutParams, but
        // inflate returns the inflated root itself rather than the parent. The ConstraintLayout
        // cast below needs that inflated root.
        View v = inflater.inflate(ca.renlerix.app.R.layout.fragment_personal_information, parent, false);
        // The view is added by hand only when attach is true and a parent exists. With a null
        // parent the flag is ignored and the view comes back detached, without LayoutParams from a
        // parent.
        if (attach && parent != null) {
            parent.addView(v);
        }
        // Each lookup runs findViewById on the new root, which returns null for an id the layout
        // lacks, and that null is stored as is. The cast throws ClassCastException unless the
        // layout's root is a ConstraintLayout.
        return new SpinnerFormBinding((ConstraintLayout) v, v.findViewById(ca.renlerix.app.R.id.title),
                v.findViewById(ca.renlerix.app.R.id.submit_button), v.findViewById(ca.renlerix.app.R.id.input1),
                v.findViewById(ca.renlerix.app.R.id.error1), v.findViewById(ca.renlerix.app.R.id.error2),
                v.findViewById(ca.renlerix.app.R.id.spinner1), v.findViewById(ca.renlerix.app.R.id.input2),
                v.findViewById(ca.renlerix.app.R.id.error3), v.findViewById(ca.renlerix.app.R.id.error4),
                v.findViewById(ca.renlerix.app.R.id.spinner2), v.findViewById(ca.renlerix.app.R.id.toolbar),
                v.findViewById(ca.renlerix.app.R.id.loader));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
