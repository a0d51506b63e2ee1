/*
 * Binds a LinearLayout whose descendants include a message TextView. The root is used twice, as
 * rootView and as contentLayout, so both fields refer to the same object. bind throws
 * NullPointerException with the resource name when message_text is absent.
 */
package app.verification.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class LinearLayoutTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView messageText;

    public LinearLayoutTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearLayoutTextBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root of another type throws ClassCastException
        // whatever its children are.
        LinearLayout contentLayout = (LinearLayout) view;
        int id = R.id.message_text;
        // findChildViewById checks only descendants, so a root that is itself message_text does
        // not count.
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.message_text);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new LinearLayoutTextBinding(contentLayout, contentLayout, messageText);
    }
}
