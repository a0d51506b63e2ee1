/*
 * Binds a badge row layout whose ConstraintLayout root must contain a note text, a price icon and
 * a price text. bind looks these up in that order and wraps only the root, and it throws on the
 * first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class BadgeRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public BadgeRowBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeRowBinding bind(@NonNull final View rootView) {
    // id always holds the last id looked up, so on failure the exception names the first missing
    // child; for example, it reports price_text when note and price_icon were found.
    int id;
    id = R.id.note;
    final TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (note != null) {
      id = R.id.price_icon;
      final ImageView priceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (priceIcon != null) {
        id = R.id.price_text;
        final TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (priceText != null) {
          // Only the root is kept; the three children are required here, and callers reach them
          // through getRoot afterwards.
          return new BadgeRowBinding((ConstraintLayout) rootView);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
