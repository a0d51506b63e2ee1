/*
 * A FrameLayout that inflates a layout with two text views into itself and acts as its own
 * LifecycleOwner, driving a LifecycleRegistry from window events. Attaching moves the registry to
 * CREATED, window visibility toggles START and STOP, and window focus toggles RESUME and PAUSE.
 * Detaching sends DESTROY and drops the registry. On the next attach a fresh registry is built and
 * the two stored strings are written into the binding's text views.
 */
package ca.renlerix.bank.brilanix.widget;

import views.bindings.ConstraintDualTextBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import ca.renlerix.bank.brilanix.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public class BrilaNixStatementWidget extends FrameLayout implements LifecycleOwner {

    /**
     * Read only in onAttachedToWindow when the registry is rebuilt, so changing these strings
     * shows nothing until the view is detached and attached again.
     */
    public String primaryText = "";
    public String secondaryText = "";
    /**
     * Built with the view, so the first attach uses this instance. It is set to null on detach and
     * recreated on the next attach, and LiveData observers bound to this owner are removed when it
     * reaches DESTROYED.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public final ConstraintDualTextBinding binding;

    public BrilaNixStatementWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflated with attachToRoot false and then added by hand. The layout's root must be a
        // ConstraintLayout, or the cast when the binding is built fails.
        View childView = LayoutInflater.from(context).inflate(R.layout.widget_promise_to_pay_statement, this, false);
        addView(childView);

        // id tracks the ID being looked up, so the exception names the first view found missing.
        int id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(childView, R.id.title_text);
        if (titleText != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(childView, R.id.subtitle_text);
            if (subtitleText != null) {
                binding = new ConstraintDualTextBinding((ConstraintLayout)childView, titleText, subtitleText);
                return;
            }
        }

        // Reached only when one of the two text views is absent; getResourceName turns the int ID
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + childView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            binding.secondaryText.setText(primaryText);
            binding.primaryText.setText(secondaryText);
        }
        // On the first attach this is the registry from the field initializer; ON_CREATE moves it
        // from INITIALIZED to CREATED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final void onDetachedFromWindow() {
        // ON_DESTROY is sent before the reference is dropped so that observers bound to this owner
        // are cleaned up.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any value other than VISIBLE, such as INVISIBLE or GONE, counts as stopped.
        if (visibility == VISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
