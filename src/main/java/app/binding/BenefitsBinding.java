/*
 * Holds direct references to the views of the membership benefits layout so the fragment can read
 * them without repeated lookups. inflate builds the view tree detached, adds it to the parent only
 * when asked, and hands the root to the private constructor, which finds each view by id from that
 * root. Nested holder classes group the section views. ChartContentBinding in turn builds its
 * SummaryBinding and PendingBinding, so one root fills the whole tree. Each holder searches the
 * same screen root rather than its own section view, so ids must be unique across the whole
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.talratro.R;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the membership benefits screen (fragment_benefits_select): the refreshable scroll content with its
 * member-since line, message rows, benefits chart section, reimbursement row, largest order, shop content and legal
 * link, plus the error view and list view beside it.
 */
public final class BenefitsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final MemberSinceBinding memberSinceBinding;
  @NonNull
  public final MessageRowsBinding rowsBinding;
  @NonNull
  public final ChartContentBinding chartContent;
  @NonNull
  public final PriceRowBinding priceBinding;
  @NonNull
  public final OrderSummaryBinding orderSummary;
  @NonNull
  public final ShopContentBinding contentBinding;
  @NonNull
  public final TextView legalInfoView;
  @NonNull
  public final TextView infoView;
  @NonNull
  public final ConstraintLayoutBinding listView;

  /**
   * Only reachable through inflate, whose cast makes the root a FrameLayout. The lookups are plain
   * findViewById calls, which match the root itself or any descendant carrying the id.
   */
  private BenefitsBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
    refreshLayout = rootView.findViewById(R.id.benefits_refresh_layout);
    scrollView = rootView.findViewById(R.id.benefits_scroll_view);
    // The member-since holder receives its text view already found. The rows, chart and content
    // holders take the whole root and search it themselves.
    memberSinceBinding = new MemberSinceBinding(rootView.findViewById(R.id.benefits_member_since_text));
    rowsBinding = new MessageRowsBinding(rootView);
    chartContent = new ChartContentBinding(rootView);
    // The price row and order summary holders get their views passed in, in the order given here:
    // row, label, icon; then container, subtitle, title, total.
    priceBinding = new PriceRowBinding(rootView.findViewById(R.id.benefits_price_row),
        rootView.findViewById(R.id.benefits_price_label), rootView.findViewById(R.id.benefits_price_icon));
    orderSummary = new OrderSummaryBinding(rootView.findViewById(R.id.benefits_order_summary),
        rootView.findViewById(R.id.benefits_order_subtitle), rootView.findViewById(R.id.benefits_order_title),
        rootView.findViewById(R.id.benefits_order_total));
    contentBinding = new ShopContentBinding(rootView);
    legalInfoView = rootView.findViewById(R.id.benefits_legal_info);
    infoView = rootView.findViewById(R.id.benefits_info_view);
    // listView wraps the view found under benefits_list_view in a ConstraintLayoutBinding, as the
    // chart's empty state and the shop card also do.
    listView = new ConstraintLayoutBinding(rootView.findViewById(R.id.benefits_list_view));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params but leaves the root
    // detached, so the binding adds it itself only when asked. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_benefits_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast needs the layout's root element to be a FrameLayout. Any other root type throws
    // ClassCastException here.
    return new BenefitsBinding((FrameLayout) root);
  }

  /** The "member since" line. */
  public static final class MemberSinceBinding {
    @NonNull
    public final TextView memberSinceText;

    /**
     * Package-private: created only by BenefitsBinding's constructor.
     */
    MemberSinceBinding(@NonNull TextView memberSinceText) {
      this.memberSinceText = memberSinceText;
    }
  }

  /** The subscription rows: end date title, renewal subtitle, manage-account action and the message box. */
  public static final class MessageRowsBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final LinearLayoutCompat leftContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView badgeView;

    /**
     * Looks up the row views from the screen root, not from benefits_rows, so root here is just
     * one more of the found views.
     */
    MessageRowsBinding(@NonNull View rootView) {
      root = rootView.findViewById(R.id.benefits_rows);
      titleView = rootView.findViewById(R.id.benefits_rows_title);
      subtitleView = rootView.findViewById(R.id.benefits_rows_subtitle);
      actionView = rootView.findViewById(R.id.benefits_rows_action);
      leftContainer = rootView.findViewById(R.id.benefits_rows_left_container);
      iconView = rootView.findViewById(R.id.benefits_rows_icon);
      badgeView = rootView.findViewById(R.id.benefits_rows_badge);
    }
  }

  /** The period summary with its tabs and dates. */
  public static final class SummaryBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout row;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * Created only by ChartContentBinding, which passes the screen root. The tab layout and
     * summary texts are found by their own ids.
     */
    SummaryBinding(@NonNull View rootView) {
      tabLayout = rootView.findViewById(R.id.benefits_tab_layout);
      row = rootView.findViewById(R.id.benefits_summary_row);
      firstText = rootView.findViewById(R.id.benefits_summary_first);
      secondText = rootView.findViewById(R.id.benefits_summary_second);
    }
  }

  /** The pending amount line. */
  public static final class PendingBinding {
    @NonNull
    public final TextView pendingText;

    PendingBinding(@NonNull TextView pendingText) {
      this.pendingText = pendingText;
    }
  }

  /** The earned-benefits section: summary, bar chart, empty state and the three benefit amounts. */
  public static final class ChartContentBinding {
    @NonNull
    public final SummaryBinding summary;
    @NonNull
    public final BarChart chart;
    @NonNull
    public final ConstraintLayoutBinding emptyState;
    @NonNull
    public final LinearLayout benefitsRow;
    @NonNull
    public final LinearLayout subRowA;
    @NonNull
    public final LinearLayout subRowB;
    @NonNull
    public final TextView firstBenefitValue;
    @NonNull
    public final TextView secondBenefitValue;
    @NonNull
    public final TextView thirdBenefitValue;
    @NonNull
    public final PendingBinding pending;

    /**
     * Builds the nested summary holder before its own lookups and the pending holder after them,
     * all from the same root. emptyState wraps the view under benefits_empty_state.
     */
    ChartContentBinding(@NonNull View rootView) {
      summary = new SummaryBinding(rootView);
      chart = rootView.findViewById(R.id.benefits_chart);
      emptyState = new ConstraintLayoutBinding(rootView.findViewById(R.id.benefits_empty_state));
      benefitsRow = rootView.findViewById(R.id.benefits_row);
      subRowA = rootView.findViewById(R.id.benefits_sub_row_a);
      subRowB = rootView.findViewById(R.id.benefits_sub_row_b);
      firstBenefitValue = rootView.findViewById(R.id.benefits_first_value);
      secondBenefitValue = rootView.findViewById(R.id.benefits_second_value);
      thirdBenefitValue = rootView.findViewById(R.id.benefits_third_value);
      pending = new PendingBinding(rootView.findViewById(R.id.benefits_pending_text));
    }
  }

  /** The shop header of the content section. */
  public static final class HeaderBinding {
    @NonNull
    public final Button shopButton;

    /**
     * The button is found by ShopContentBinding and passed in ready.
     */
    HeaderBinding(@NonNull Button shopButton) {
      this.shopButton = shopButton;
    }
  }

  /** The content section: shop header and voucher card. */
  public static final class ShopContentBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final ConstraintLayoutBinding card;

    /**
     * root, the shop button and the voucher card are all searched from the screen root, not from
     * the benefits_content container.
     */
    ShopContentBinding(@NonNull View rootView) {
      root = rootView.findViewById(R.id.benefits_content);
      header = new HeaderBinding(rootView.findViewById(R.id.benefits_shop_button));
      card = new ConstraintLayoutBinding(rootView.findViewById(R.id.benefits_voucher_card));
    }
  }
}
