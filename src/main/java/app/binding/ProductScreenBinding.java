/*
 * Inflates and binds the product screen layout. inflate builds the view from
 * R.layout.product_screen, optionally adds it to the parent, and hands it to bind. bind finds the
 * section roots, builds the detail, title bar and list bindings directly from their children, and
 * delegates the error section and divider pair to those classes' own bind methods. The result
 * exposes the root, scroll container, error view, parent panel, submit button and every nested
 * section.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import ca.renlerix.retail.talratro.utils.GenericErrorRegisterView;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ProductScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final DetailBinding detail;

  @NonNull
  public final DividerPairBinding divider;

  @NonNull
  public final SingleTextBinding errorSection;

  @NonNull
  public final GenericErrorRegisterView errorView;

  @NonNull
  public final FrameLayout parentPanel;

  @NonNull
  public final RecyclerScreenBinding listSection;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TitleBarBinding summary;

  public ProductScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final NestedScrollView container, @NonNull final DetailBinding detail,
      @NonNull final SingleTextBinding errorSection, @NonNull final GenericErrorRegisterView errorView,
      @NonNull final FrameLayout parentPanel, @NonNull final TitleBarBinding summary,
      @NonNull final DividerPairBinding divider, @NonNull final RecyclerScreenBinding listSection,
      @NonNull final MaterialButton submitButton) {
    this.rootView = rootView;
    this.container = container;
    this.detail = detail;
    this.errorSection = errorSection;
    this.errorView = errorView;
    this.parentPanel = parentPanel;
    this.summary = summary;
    this.divider = divider;
    this.listSection = listSection;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ProductScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the add is
    // done explicitly below; when attachToParent is true, parent must be non-null.
    final View root = inflater.inflate(R.layout.product_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so the view is already in the parent when its children are
    // looked up.
    return bind(root);
  }

  /** Builds the nested bindings from their roots' children (product_screen). */
  @NonNull
  public static ProductScreenBinding bind(@NonNull final View rootView) {
    // These findViewById lookups have no null checks: if detail, footer, summary or listSection is
    // absent, the first call made on it throws a NullPointerException whose message carries no id.
    final ConstraintLayout detail = rootView.findViewById(R.id.detail);
    // details and footer are searched only within detail's subtree, so matching ids elsewhere on
    // the screen are not picked up.
    final ConstraintLayout details = detail.findViewById(R.id.details);
    final ConstraintLayout footer = detail.findViewById(R.id.footer);
    final ConstraintLayout summary = rootView.findViewById(R.id.summary);
    final CoordinatorLayout listSection = rootView.findViewById(R.id.listSection);
    // Arguments follow the constructor order: container, detail, error section, error view, parent
    // panel, summary, divider, list section, submit button. DetailBinding receives footer before
    // details, matching its constructor, and DividerPairBinding.bind throws if the divider section
    // lacks its panel or either divider.
    return new ProductScreenBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.container),
        new DetailBinding(detail, new TwoTextBinding(footer, footer.findViewById(R.id.firstText),
            footer.findViewById(R.id.secondText)), new TwoLineItemBinding(details,
            details.findViewById(R.id.value), details.findViewById(R.id.label))),
        SingleTextBinding.bind(rootView.findViewById(R.id.errorSection)), rootView.findViewById(R.id.errorView),
        rootView.findViewById(R.id.parentPanel),
        new TitleBarBinding(summary, summary.findViewById(R.id.title), summary.findViewById(R.id.list)),
        DividerPairBinding.bind(rootView.findViewById(R.id.divider)),
        new RecyclerScreenBinding(listSection, listSection.findViewById(R.id.recycler),
            listSection.findViewById(R.id.primaryText), listSection.findViewById(R.id.secondaryText)),
        rootView.findViewById(R.id.submitButton));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
