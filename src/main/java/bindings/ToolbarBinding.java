package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Exposes the toolbar root and its label text.
 */
@Instrumented
public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull public final TextView labelText;

    public ToolbarBinding(@NonNull Button button,
                          @NonNull ImageView icon,
                          @NonNull ImageView forwardIcon,
                          @NonNull TextView labelText,
                          @NonNull TextView primaryText,
                          @NonNull TextView secondaryText,
                          @NonNull ConstraintLayout layout) {
        this.rootLayout = layout;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
