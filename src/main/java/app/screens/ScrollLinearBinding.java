/*
 * Stores a ScrollView root and two LinearLayouts given to its constructor, with no lookup of its
 * own.
 */
package app.screens;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/** Binding of view elements to a {@link ScrollView} root view */
public final class ScrollLinearBinding implements ViewBinding {
  @NonNull public final ScrollView scrollView;

  @NonNull public final LinearLayout firstLinearLayout;
  @NonNull public final LinearLayout secondLinearLayout;

  /** New instance of view bindings. */
  public ScrollLinearBinding(
      @NonNull ScrollView scrollView,
      @NonNull LinearLayout first,
      @NonNull LinearLayout second) {
    // first becomes firstLinearLayout and second becomes secondLinearLayout, in argument order.
    this.scrollView = scrollView;
    this.firstLinearLayout = first;
    this.secondLinearLayout = second;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ScrollView, not either inner layout.
    return scrollView;
  }
}
