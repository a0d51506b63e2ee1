/*
 * Binds a layout holding a button and a text view to typed fields. bind finds the two children by
 * resource ID, button first, and throws a NullPointerException that names the first one missing.
 * Otherwise the constructor stores both views with the root.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView messageText;

    /**
     * The parameter order differs from the field order: the root comes last here.
     */
    public ButtonTextBinding(@NonNull final Button actionButton,
                             @NonNull final TextView messageText,
                             @NonNull final ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull final View rootView) {
        // Set before each lookup so that the exit path below can name the view that failed.
        int id;
        missingId: {
            id = 2131363434;
            final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = 2131363436;
                final TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (messageText != null) {
                    // The root is cast only after both children are found. A root that is not a
                    // ConstraintLayout therefore throws ClassCastException here rather than at
                    // entry.
                    return new ButtonTextBinding(actionButton, messageText, (ConstraintLayout) rootView);
                }
            }
        }
        // If the button is missing, the message names the button. Otherwise it names the text
        // view, since id last held that ID.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
