/*
 * Holds the main screen's view tree: a LinearLayout root plus a scroll view, a swipe-to-refresh
 * layout, a toolbar, a status text, an error view and several nested section bindings. Everything
 * is passed in through the constructor and stored as is, with no lookup here, so the caller must
 * supply every child already resolved. getRoot returns the LinearLayout root for the view-binding
 * contract.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;
import ca.renlerix.retail.talratro.utils.GenericErrorRegisterView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ContentBinding contentSection;

  @NonNull
  public final AlertSettingsViewModel actionBar;

  @NonNull
  public final DividerPairBinding dividers;

  @NonNull
  public final SingleTextBinding errorSection;

  @NonNull
  public final GenericErrorRegisterView errorView;

  /**
   * An OrderSummaryBinding, whose title, subtitle and total are the only children it exposes.
   */
  @NonNull
  public final OrderSummaryBinding header;

  @NonNull
  public final ArrayWiper listSection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MainScreenCenteredToolbar toolbar;

  @NonNull
  public final PriceRowBinding priceRow;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView statusText;

  /**
   * The parameter order differs from the field declaration order; for example, scrollView comes
   * second while its field sits near the end. Each parameter has a distinct type, so a swapped
   * argument fails to compile.
   */
  public MainScreenBinding(@NonNull final LinearLayout rootView,
      @NonNull final NestedScrollView scrollView, @NonNull final SingleTextBinding errorSection,
      @NonNull final ContentBinding contentSection, @NonNull final GenericErrorRegisterView errorView,
      @NonNull final OrderSummaryBinding header, @NonNull final AlertSettingsViewModel actionBar,
      @NonNull final TextView statusText, @NonNull final PriceRowBinding priceRow,
      @NonNull final DividerPairBinding dividers, @NonNull final ArrayWiper listSection,
      @NonNull final SwipeRefreshLayout refresh, @NonNull final MainScreenCenteredToolbar toolbar) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.errorSection = errorSection;
    this.contentSection = contentSection;
    this.errorView = errorView;
    this.header = header;
    this.actionBar = actionBar;
    this.statusText = statusText;
    this.priceRow = priceRow;
    this.dividers = dividers;
    this.listSection = listSection;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
