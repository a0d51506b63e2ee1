/*
 * View binding for a ConstraintLayout root with a single message TextView.
 * LinearButtonStatementBinding also holds one as a nested binding.
 */
package views.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ConstraintTextBinding implements ViewBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Both references are stored as given and never change afterwards.
     */
    public ConstraintTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
