/*
 * Inflates layout cli_progress_indicator and keeps its label, step icons and connectors as fields.
 * The private constructor looks each view up with findViewById and stores whatever comes back,
 * without the presence check other bindings make. Only inflate can create an instance, and it
 * always supplies a freshly inflated root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;

/** The credit limit increase's step indicator (layout cli_progress_indicator): its label, icons and connectors. */
public final class CliProgressIndicatorBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView label;
    @NonNull
    public final View stepTwoIcon;
    @NonNull
    public final View stepTwoConnector;
    @NonNull
    public final View connectorIcon;
    @NonNull
    public final View connectorLine;
    @NonNull
    public final View stepThreeIcon;

    /**
     * Private, so the root always comes from inflate and so from cli_progress_indicator.
     */
    private CliProgressIndicatorBinding(@NonNull View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, and nothing here checks it, so a
        // missing view shows up only when a caller uses that field.
        label = root.findViewById(R.id.label);
        stepTwoIcon = root.findViewById(R.id.stepTwoIcon);
        stepTwoConnector = root.findViewById(R.id.stepTwoConnector);
        connectorIcon = root.findViewById(R.id.connectorIcon);
        connectorLine = root.findViewById(R.id.connectorLine);
        stepThreeIcon = root.findViewById(R.id.stepThreeIcon);
    }

    @NonNull
    public static CliProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root; attaching happens on
        // the next lines, and only when attachToParent is true and a parent is given.
        View root = inflater.inflate(R.layout.cli_progress_indicator, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CliProgressIndicatorBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
