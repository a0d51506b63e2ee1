/*
 * Holds final references to a root ConstraintLayout and its label, error text, button and close
 * icon. bind finds the four children by id and the constructor maps them to fields, while getRoot
 * returns the root.
 */
package app.screens2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * The failure dialog's views: title label, message, button and close icon.
 */
@Instrumented
public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label;

    @NonNull
    public final CttButton button;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView errorText;

    /**
     * Parameter names differ from the fields: icon is stored in closeIcon and value in errorText.
     * bind passes button, close_icon, label and error_text in exactly this order.
     */
    public TextPairBinding(@NonNull final ConstraintLayout root,
                           @NonNull final CttButton button,
                           @NonNull final ImageView icon,
                           @NonNull final TextView label,
                           @NonNull final TextView value) {
        this.root = root;
        this.label = label;
        this.button = button;
        this.closeIcon = icon;
        this.errorText = value;
    }

    /** Binds the failure_dialog layout. */
    @NonNull
    public static TextPairBinding bind(@NonNull View view) {
        // findViewById returns null for any id the layout lacks. The cast needs the passed view to
        // be the ConstraintLayout root itself, not a parent of it.
        return new TextPairBinding((ConstraintLayout) view, view.findViewById(R.id.button), view.findViewById(R.id.close_icon),
                view.findViewById(R.id.label), view.findViewById(R.id.error_text));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
