/*
 * View binding for a dialog layout whose root is a ConstraintLayout, with a button, close and
 * image icons, and title, description and action texts. The static bind() looks up each child by
 * id in the given root and passes them to the constructor in its parameter order. The constructor
 * then stores them under field names that differ from its parameter names.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.app.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull public final TextView labelText;
    @NonNull public final Button dialogButton;
    @NonNull public final ImageView dialogClose;
    @NonNull public final ImageView dialogImage;
    @NonNull public final TextView dialogDesc;
    @NonNull public final TextView dialogTitle;
    @NonNull public final TextView actionText;

    /**
     * The constructor stores button as dialogButton, icon as dialogClose, forwardIcon as
     * dialogImage, primaryText as dialogTitle, secondaryText as actionText and layout as
     * rootLayout, and it stores labelText in two fields.
     */
    public ToolbarBinding(@NonNull Button button,
                          @NonNull ImageView icon,
                          @NonNull ImageView forwardIcon,
                          @NonNull TextView labelText,
                          @NonNull TextView primaryText,
                          @NonNull TextView secondaryText,
                          @NonNull ConstraintLayout layout) {
        this.rootLayout = layout;
        this.labelText = labelText;
        this.dialogButton = button;
        this.dialogClose = icon;
        this.dialogImage = forwardIcon;
        this.dialogDesc = labelText;
        this.dialogTitle = primaryText;
        this.actionText = secondaryText;
    }

    /** Binds R.layout.dialog_add_phone_number (DialogUtils' dialog); the description is the label text. */
    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        // The root view itself is cast to ConstraintLayout, so bind() throws ClassCastException
        // when given any other view type.
        return new ToolbarBinding(view.findViewById(R.id.dialog_button), view.findViewById(R.id.dialog_close),
                view.findViewById(R.id.dialog_image), view.findViewById(R.id.label_text), view.findViewById(R.id.dialog_title),
                view.findViewById(R.id.action_text), (ConstraintLayout) view);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
