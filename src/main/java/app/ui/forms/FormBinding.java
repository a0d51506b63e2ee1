package app.ui.forms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a form layout: a container, an icon, a title and nested NumberFieldBinding instances. Each
 * nested binding wraps its own LinearLayout and EditText.
 */
@Instrumented
public final class FormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NumberFieldBinding firstForm;

    @NonNull
    public final NumberFieldBinding secondForm;

    public FormBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView titleText,
                        @NonNull NumberFieldBinding firstForm, @NonNull NumberFieldBinding secondForm, @NonNull NumberFieldBinding thirdForm,
                        @NonNull NumberFieldBinding fourthForm, @NonNull NumberFieldBinding fifthForm, @NonNull NumberFieldBinding sixthForm) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.firstForm = firstForm;
        this.secondForm = sixthForm;
    }

    /**
     * Returns the outer ConstraintLayout. Nested form roots are reached through their own
     * bindings.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
