/*
 * Holds a ConstraintLayout root with a title text and a LinearLayoutCompat list, passed in through
 * the constructor. ProductScreenBinding builds it from the summary view's title and list children.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes title before list, the reverse of the field order.
   */
  public TitleBarBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView title, @NonNull final LinearLayoutCompat list) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
