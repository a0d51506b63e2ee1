package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.R;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for a LinearLayout root with a MainScreenCenteredToolbar and one AppCompatButton. The
 * constructor stores what it is given; bind looks the views up by id.
 */
@Instrumented
public final class ToolbarScreenBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final MainScreenCenteredToolbar toolbar;
    @NonNull public final AppCompatButton actionButton;

    public ToolbarScreenBinding(@NonNull LinearLayout rootView, @NonNull MainScreenCenteredToolbar toolbar, @NonNull AppCompatButton actionButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

    /** Binds a layout that holds R.id.toolbar and R.id.action_button under its LinearLayout root. */
    @NonNull
    public static ToolbarScreenBinding bind(@NonNull View view) {
        return new ToolbarScreenBinding((LinearLayout) view, view.findViewById(R.id.toolbar), view.findViewById(R.id.action_button));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
