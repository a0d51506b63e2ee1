/*
 * Binds a price row: bind requires a container, a text, an image and a subtext under the root
 * ConstraintLayout, then keeps the text as label and the image as icon. A missing child throws a
 * NullPointerException that names it.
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
public final class PriceRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView icon;

  /**
   * bind supplies label from hubIntegrationText and icon from imageHubIntegration; the container
   * and subtext it finds are required but not stored.
   */
  public PriceRowBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView label,
      @NonNull final ImageView icon) {
    this.rootView = rootView;
    this.label = label;
    this.icon = icon;
  }

  @NonNull
  public static PriceRowBinding bind(@NonNull final View rootView) {
    // id tracks the current lookup, so the message names the first absent child; with the
    // container and text present but no image, it reports imageHubIntegration.
    int id;
    id = R.id.details_view_container;
    final ConstraintLayout hubIntegrationRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (hubIntegrationRow != null) {
      id = R.id.hubIntegrationText;
      final TextView hubIntegrationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hubIntegrationText != null) {
        id = R.id.imageHubIntegration;
        final ImageView imageHubIntegration = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageHubIntegration != null) {
          id = R.id.hubIntegrationSubtext;
          final TextView hubIntegrationSubtext = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (hubIntegrationSubtext != null) {
            return new PriceRowBinding((ConstraintLayout) rootView, hubIntegrationText,
                imageHubIntegration);
          }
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
