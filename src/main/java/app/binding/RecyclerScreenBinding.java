/*
 * Holds a CoordinatorLayout root with a RecyclerView and two text views, all passed to the
 * constructor without lookup. ProductScreenBinding builds it from the listSection view's recycler,
 * primaryText and secondaryText children.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * primaryText and secondaryText share a type, so the compiler does not check their positions in
   * this call.
   */
  public RecyclerScreenBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final RecyclerView recycler, @NonNull final TextView primaryText,
      @NonNull final TextView secondaryText) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
