/*
 * View binding for a toolbar-like layout that exposes only its constraint layout root and a title
 * text view.
 */
package app.resetpassword.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Only the root and title are stored; the message, icon and button arguments are accepted but
     * not kept in any field.
     */
    public ToolbarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView title, @NonNull TextView message, @NonNull ImageView icon, @NonNull Button button) {
        this.rootView = constraintLayout;
        this.titleText = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
