package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ca.renlerix.retail.talratro.utils.GenericErrorRegisterView;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Screen-level binding made of nested bindings and standalone widgets under a ConstraintLayout
 * root. Callers build every part.
 */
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

  /**
   * Argument order differs from field order: summary comes before divider and listSection.
   * errorSection is a nested SingleTextBinding, while errorView is the GenericErrorRegisterView
   * widget itself.
   */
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
