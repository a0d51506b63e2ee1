/*
 * Binds a layout whose root holds a panel and two divider views, looking them up in the order
 * panel, top divider, bottom divider. Only the dividers and the root are kept, while the panel
 * lookup serves as a presence check. Any absent child throws a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class DividerPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  public DividerPairBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View dividerTop, @NonNull final View dividerBottom) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public static DividerPairBinding bind(@NonNull final View rootView) {
    // id is overwritten before each lookup, so the throw below reports the first child not found;
    // for example, it reports dividerTop when the panel exists but that divider does not.
    int id;
    id = R.id.hubIntegrationPanel;
    final LinearLayout hubIntegrationPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (hubIntegrationPanel != null) {
      id = R.id.dividerTop;
      final View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop != null) {
        id = R.id.dividerBottom;
        final View dividerBottom = ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom != null) {
          return new DividerPairBinding((ConstraintLayout) rootView, dividerTop, dividerBottom);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
