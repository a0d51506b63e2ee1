/*
 * Binds an order summary layout. bind checks ten children of the root in a fixed order, from the
 * number label down to the logo. If all exist it keeps three of the text views plus the root; any
 * absent child ends the walk with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class OrderSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * All three texts share the TextView type and are positional, so the compiler cannot catch a
   * swap between subtitle, title and total.
   */
  public OrderSummaryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView subtitle, @NonNull final TextView title,
      @NonNull final TextView total) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryBinding bind(@NonNull final View rootView) {
    // id is reassigned before each lookup; when one fails it still holds that child's id, for
    // example R.id.detailsViewOrderSelect if the first six children were found.
    int id;
    id = R.id.details_number_label;
    final TextView detailsNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (detailsNumberLabel != null) {
      id = R.id.details_view_container;
      final ConstraintLayout detailsViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsViewContainer != null) {
        id = R.id.detailsViewFromType;
        final TextView detailsViewFromType = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailsViewFromType != null) {
          id = R.id.detailsViewOrderDate;
          final TextView detailsViewOrderDate = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (detailsViewOrderDate != null) {
            id = R.id.detailsViewOrderNumber;
            final TextView detailsViewOrderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailsViewOrderNumber != null) {
              id = R.id.detailsViewOrderLabel;
              final TextView detailsViewOrderLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (detailsViewOrderLabel != null) {
                id = R.id.detailsViewOrderSelect;
                final LinearLayout detailsViewOrderSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (detailsViewOrderSelect != null) {
                  id = R.id.detailsViewOrderSummaryView;
                  // The summary view is cast to LinearLayoutCompat while the order-select view
                  // above is a plain LinearLayout; a type mismatch in the layout raises
                  // ClassCastException instead of the missing-id error.
                  final LinearLayoutCompat detailsViewOrderSummaryView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                  if (detailsViewOrderSummaryView != null) {
                    id = R.id.detailsViewTotal;
                    final TextView detailsViewTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (detailsViewTotal != null) {
                      id = R.id.logo;
                      final ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                      if (logo != null) {
                        // The argument order maps detailsViewFromType to subtitle,
                        // detailsViewOrderDate to title and detailsViewTotal to total.
                        return new OrderSummaryBinding((ConstraintLayout) rootView,
                            detailsViewFromType, detailsViewOrderDate, detailsViewTotal);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after some lookup returned null; getResourceName turns the int id into its full
    // resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
