/*
 * Validates an item row layout: bind requires a details container, a list label, a list icon and a
 * text label under the root, then wraps only the root ConstraintLayout. None of the found children
 * are kept, so callers reach them through getRoot.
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
public final class ItemRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemRowBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull final View rootView) {
    // Lookups run in a fixed order and stop at the first absence; id then still holds that child's
    // id, which the throw turns into a resource name such as the list icon's.
    int id;
    id = R.id.details_view_container;
    final ConstraintLayout list = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (list != null) {
      id = R.id.list_label;
      final TextView listLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listLabel != null) {
        id = R.id.list_icon;
        final ImageView listIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (listIcon != null) {
          id = R.id.text_label;
          final TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (textLabel != null) {
            return new ItemRowBinding((ConstraintLayout) rootView);
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
