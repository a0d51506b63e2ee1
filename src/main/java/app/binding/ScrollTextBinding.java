/*
 * Binds a layout whose root is a ScrollView holding one message text. bind looks up the message
 * and throws a NullPointerException naming its resource if absent; otherwise it wraps both.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class ScrollTextBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView message;

  public ScrollTextBinding(@NonNull final ScrollView rootView, @NonNull final TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  /** Binds a ScrollView root holding the message text. */
  @NonNull
  public static ScrollTextBinding bind(@NonNull final View rootView) {
    final TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
    if (message == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message)));
    }
    // The root cast happens after the lookup, so a root that is not a ScrollView fails with
    // ClassCastException only once the message has been found.
    return new ScrollTextBinding((ScrollView) rootView, message);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
