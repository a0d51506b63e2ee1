/*
 * Holds a ConstraintLayout root with a tab strip, two text views and a Material card, all set once
 * by the constructor with no lookup or checks; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TabbedCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView second;

  @NonNull
  public final MaterialCardView card;

  /**
   * first and second are both TextViews, so callers must keep them in order because the compiler
   * cannot tell them apart.
   */
  public TabbedCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TabLayout tabs, @NonNull final TextView first, @NonNull final TextView second,
      @NonNull final MaterialCardView card) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.first = first;
    this.second = second;
    this.card = card;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
