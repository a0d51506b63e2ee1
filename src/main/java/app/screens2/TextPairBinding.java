package app.screens2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root and label views.
 */
@Instrumented
public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView label;

    /**
     * Callers must still pass button, icon and value. Only root and label are kept, so nothing
     * else can be reached through this object.
     */
    public TextPairBinding(@NonNull final ConstraintLayout root,
                           @NonNull final CttButton button,
                           @NonNull final ImageView icon,
                           @NonNull final TextView label,
                           @NonNull final TextView value) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
