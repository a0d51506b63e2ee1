/*
 * Holds a ConstraintLayout root with its heading and body text views, all set once by the
 * constructor with no lookup or checks; getRoot returns the root for the view-binding contract.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CaptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView body;

  public CaptionBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView heading,
      @NonNull final TextView body) {
    this.rootView = rootView;
    this.heading = heading;
    this.body = body;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
