/*
 * Drives a RecyclerView of two or three rows for one bank card: a statement header at position 0,
 * then a nested transactions list, an empty-state button row or a button card. Callers assign the
 * public fields directly and let RecyclerView call the adapter. getItemViewType maps each position
 * to one of four view types, onCreateViewHolder inflates and checks the matching layout, and
 * onBindViewHolder dispatches on the holder's class to copy fields into it. promiseFragment,
 * bannerFragment, cardFragment, statementFragment and the seven show…Section flags are read only
 * when a holder is created, so changing them reaches only holders built later. Every other field
 * is read on each bind.
 */
package app.card.observers;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BankCardTransactionHandler;
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto;
import ca.renlerix.bank.brilanix.networking.model.PromiseInfo;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;
import ca.renlerix.retail.bank.card.transactions.posted.Insets;
import ca.renlerix.retail.bank.card.transactions.posted.MonthSelectClickListener;
import ca.renlerix.retail.bank.card.transactions.posted.StatementClickListener;
import ca.renlerix.retail.bank.card.transactions.posted.VhMasterCardStatement;
import ca.renlerix.retail.bank.card.transactions.posted.VhMasterCardStatement.StatementTypeMapping;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.retail.loyalty.widget.BankAccountWidget;
import app.card.toggle.BankCardViewModel;
import app.card.toggle.BooleanItemHolder;
import app.card.toggle.MasterCardItemHolder;
import app.brilator.ViewInflater;
import product.ProductCode;
import app.ui.binding4.AccountWidgetBinding;
import app.ui.binding4.ButtonCardBinding;
import app.ui.binding4.ButtonLayoutBinding;
import app.ui.binding4.CardImageBinding;
import app.ui.binding4.DetailCardBinding;
import app.ui.binding4.FiveSectionBinding;
import app.ui.binding4.LinearPairBinding;
import app.ui.binding4.RecyclerBinding;
import app.ui.binding4.ScrollFormBinding;
import app.ui.binding4.SpinnerBarBinding;
import app.ui.binding4.StatementContentBinding;
import app.ui.binding4.SummaryCardBinding;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import app.util.date.CurrencyFormat;
import app.util.date.DateFormatUtils;
import app.bank.repository.BankCardStrings;
import brilanix.listeners.PromiseBannerClickListener;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * There is no constructor: every field is public and starts as null, 0 or 0.0, so the owner must
 * fill the ones a bind or create path reads before the list is first laid out. The Boolean fields
 * are unboxed where they are used, and a null one throws NullPointerException there. cards,
 * transactions, transactionInfos and paymentInfo are dereferenced without null checks.
 */
@Instrumented
public final class CardTransactionsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed by position when the header is bound. Its size also decides between the
     * card-selector layout (more than one card) and the single-card label. A single-card list is
     * always read at index 0.
     */
    public List<BankCardInfo> cards;
    /**
     * Raw list whose elements are cast to BankCardTransactionInfo in sumTransactions. It is also
     * tested for emptiness to pick the view type and the button card's section visibility, and is
     * handed by reference to the nested TransactionsAdapter as postedItems.
     */
    public ArrayList transactions;
    /**
     * Passed to the header holder as its viewModel. The alert and promise banners read the
     * selected card and the minimum payment from its selectedCard and paymentInfo, not from the
     * adapter's own paymentInfo.
     */
    public BankCardViewModel clickListener;
    public BankCardOffer offer;
    /**
     * Given to the nested TransactionsAdapter as allItems. It is also one of the three emptiness
     * tests that turn position 1 into the empty-state row.
     */
    public List<BankCardTransactionInfo> transactionInfos;
    /**
     * Its state string chooses the button card over the list at position 1 and is copied into
     * MasterCardItemHolder. The whole object is handed to the header holder's bind.
     */
    public BankPaymentInfo paymentInfo;
    /**
     * Controls both the row count (3 when true, 2 when false) and the nested list's showAll flag,
     * so one value sets the row count and the list's mode together.
     */
    public Boolean hasHeader;
    /**
     * Read on every header bind. When true, offer and paymentFragment are copied into the holder;
     * the value itself is also passed as showOffer.
     */
    public Boolean showDetails;
    /**
     * Copied through the loader's loaded field into the nested adapter's expanded field.
     */
    public Boolean expanded;
    public MasterCardFragment paymentFragment;
    /**
     * The seven section flags go only to the VhMasterCardStatement constructor in
     * onCreateViewHolder, so a recycled header keeps the flags it was created with.
     */
    public Boolean showFirstSection;
    public Boolean showSecondSection;
    public Boolean showThirdSection;
    public Boolean showFourthSection;
    public Boolean showFifthSection;
    public Boolean showSixthSection;
    public Boolean showSeventhSection;
    /**
     * Chooses between two button labels on the button card and becomes hasMore on the nested
     * TransactionsAdapter.
     */
    public Boolean hasOffers;
    /**
     * Copied into the header holder on each bind. null skips both banners, and an empty promise
     * list shows the alert card instead of the promise card.
     */
    public PaymentPromisesDto promises;
    public MasterCardFragment promiseFragment;
    /**
     * Read twice: when the list holder is created and again on each bind, where it overwrites the
     * holder's cardNumber before the nested adapter is built.
     */
    public String referenceId;
    /**
     * When true, only the alert card is hidden, and the promise card keeps whatever visibility it
     * had from an earlier bind.
     */
    public Boolean bannerHidden;
    public MasterCardFragment bannerFragment;
    /**
     * Holds the sum from sumTransactions and is pushed into the header as balance on the next
     * header bind. Nothing here recomputes it automatically.
     */
    public double total;
    /**
     * A value above zero keeps position 1 a list even when both lists are empty. It is also passed
     * on as the loader's pageIndex and the nested adapter's loadCount.
     */
    public int pendingCount;
    /**
     * Index into cards for the header's product styling and card digits when there is more than
     * one card. It must be a valid index into cards.
     */
    public int position;
    public MasterCardFragment cardFragment;
    public MasterCardFragment statementFragment;
    public MasterCardFragment offersFragment;

    /**
     * Resets total and adds each element's amount parsed as a double. For amounts "12.50" and
     * "-2.50", total ends at 10.0, and an empty list leaves it at 0. A non-numeric amount throws
     * NumberFormatException, and a non-BankCardTransactionInfo element throws ClassCastException,
     * partway through the loop with total holding a partial sum.
     */
    public final void sumTransactions(ArrayList list) {
        total = 0;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            BankCardTransactionInfo info = (BankCardTransactionInfo) iterator.next();
            total = total + Double.parseDouble(info.getAmount());
        }
    }

    @Override
    public final int getItemCount() {
        // With a header, position 2 is always the button card. Without one, only the statement
        // header and the position-1 row exist.
        return hasHeader ? 3 : 2;
    }

    @Override
    public final int getItemViewType(int i) {
        // Position 0 is always the statement header.
        if (i == 0) {
            return 0;
        }
        // Because of the short-circuit, position 2 (or any position other than 1) returns type 2
        // without consulting the card state. Position 1 becomes type 2 only when
        // BankCardStrings.isDisabledOrClosed reports true for paymentInfo.state. For example,
        // hasHeader true on a disabled card gives types 0, 2, 2.
        if (i != 1 || BankCardStrings.isDisabledOrClosed(paymentInfo.state)) {
            return 2;
        }
        // nothing loaded and nothing pending: show the empty row instead of the list
        return (transactionInfos.isEmpty() && transactions.isEmpty() && pendingCount <= 0) ? 3 : 1;
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
        // Statement header: the holder's fields are set first, then the card styling and digits,
        // then the bind of paymentInfo, and last the alert and promise banners, which read the
        // holder's paymentPromises and viewModel.
        if (holder instanceof VhMasterCardStatement) {
            // offer and the fragment (as the offer dialog's handler) are copied only when showDetails is true. Otherwise the
            // holder keeps the values from its previous bind. showDetails is unboxed here, so null
            // throws NullPointerException.
            if (showDetails) {
                final VhMasterCardStatement detailsHolder = (VhMasterCardStatement) holder;
                detailsHolder.offer = offer;
                detailsHolder.clickHandler = paymentFragment;
            }

            // These assignments run on every bind, so a recycled header always shows the current
            // position, total, view model and card list, unlike offer and clickHandler above.
            final VhMasterCardStatement statementHolder = (VhMasterCardStatement) holder;
            final AccountWidgetBinding binding = statementHolder.binding;
            statementHolder.position = position;
            statementHolder.balance = total;
            statementHolder.showOffer = showDetails;
            statementHolder.viewModel = clickListener;
            final List cards_ = cards;
            statementHolder.cards = cards_;
            final View rootLayout = binding.rootView;
            final DetailCardBinding promoCard = binding.detailCardBinding;
            final SummaryCardBinding alertCard = binding.summaryCardBinding;
            final StatementContentBinding balanceBinding = binding.balanceCard;
            final TextView amountView = balanceBinding.amountView;
            final TextView dateView = balanceBinding.singleCardLabel;
            final CardView cardView = balanceBinding.cardSelector;
            final Context context = rootLayout.getContext();
            // With no context, the colours, logo, icon and card digits are left as they were, but
            // the holder's bind and the banners below still run.
            if (context != null) {
                Insets insets;
                // ProductCode.valueOf throws IllegalArgumentException for a productCode that is
                // not an enum constant name. The constant's ordinal indexes productCodeMap, and
                // the mapped value picks a set of four resources: mapping values 1 and 2 share one
                // set, 3, 5, 6 and 7 share another, 4 and 8 each have their own, and anything else
                // uses the default set.
                switch (StatementTypeMapping.productCodeMap[ProductCode.valueOf(statementHolder.cards.get(statementHolder.position).productCode).ordinal()]) {
                    case 1: {
                        insets = new Insets(2131099755, 2131099778, 2131231146, 2131100407);
                        break;
                    }
                    case 2: {
                        insets = new Insets(2131099755, 2131099778, 2131231146, 2131100407);
                        break;
                    }
                    case 3: {
                        insets = new Insets(2131099785, 2131099801, 2131231146, 2131100407);
                        break;
                    }
                    case 4: {
                        insets = new Insets(2131099794, 2131099768, 2131231146, 2131100407);
                        break;
                    }
                    case 5: {
                        insets = new Insets(2131099785, 2131099801, 2131231146, 2131100407);
                        break;
                    }
                    case 6: {
                        insets = new Insets(2131099785, 2131099801, 2131231146, 2131100407);
                        break;
                    }
                    case 7: {
                        insets = new Insets(2131099785, 2131099801, 2131231146, 2131100407);
                        break;
                    }
                    case 8: {
                        insets = new Insets(2131099792, 2131099754, 2131231147, 2131101537);
                        break;
                    }
                    default: {
                        insets = new Insets(2131099760, 2131099760, 2131231146, 2131100407);
                        break;
                    }
                }
                int icon;
                // The Insets fields are used as resource ids, not as spacing: left is the card
                // background colour, top the selector card colour, right the logo drawable and
                // bottom the amount text colour.
                balanceBinding.cardBackground.setBackgroundColor(ContextCompat.getColor(context, insets.left));
                cardView.setCardBackgroundColor(ContextCompat.getColor(context, insets.top));
                balanceBinding.logoView.setImageDrawable(ContextCompat.getDrawable(context, insets.right));
                amountView.setTextColor(ContextCompat.getColor(context, insets.bottom));

                // This repeats the lookup above; only mapping values 4 and 8 carry an icon. For
                // any other value the icon view is cleared.
                switch (StatementTypeMapping.productCodeMap[ProductCode.valueOf(statementHolder.cards.get(statementHolder.position).productCode).ordinal()]) {
                    case 4: {
                        icon = 2131231217;
                        break;
                    }
                    case 8: {
                        icon = 2131231218;
                        break;
                    }
                    default: {
                        icon = -1;
                    }
                }
                // -1 is the no-icon sentinel chosen in the default case. Clearing the drawable
                // stops a recycled holder from keeping the icon of a previously shown product.
                if (icon != -1) {
                    balanceBinding.iconView.setImageDrawable(ContextCompat.getDrawable(rootLayout.getContext(), icon));
                } else {
                    balanceBinding.iconView.setImageDrawable(null);
                }
                // With several cards, the digits go in amountView and cardView gets a
                // MonthSelectClickListener. With one card they go in dateView. The single-card
                // branch hides cardView and clears its click listener.
                if (cards_.size() > 1) {
                    // The digits are wrapped in brackets, so if lastFourDigits returns 1234 the
                    // text is "(1234)". MonthSelectClickListener receives the holder and the whole
                    // card list.
                    final StringBuilder sb = new StringBuilder();
                    sb.append("(").
                            append(BankCardStrings.lastFourDigits(((BankCardInfo) cards_.get(statementHolder.position)).maskedCardNumber)).append(")");
                    amountView.setText(sb.toString());
                    cardView.setVisibility(View.VISIBLE);
                    cardView.setOnClickListener(new MonthSelectClickListener(statementHolder, cards_));
                    dateView.setVisibility(View.GONE);
                } else {
                    // Position is ignored here and element 0 is shown. An empty cards list throws
                    // IndexOutOfBoundsException at this call.
                    final BankCardInfo bankCardInfo = (BankCardInfo) cards_.get(0);
                    cardView.setVisibility(View.GONE);
                    cardView.setOnClickListener(null);
                    // A null first card leaves dateView with its previous text and visibility.
                    if (bankCardInfo != null) {
                        final StringBuilder sb2 = new StringBuilder();
                        sb2.append("(").
                                append(BankCardStrings.lastFourDigits(bankCardInfo.maskedCardNumber)).append(")");
                        dateView.setText(sb2.toString());
                        dateView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // bind receives the adapter's paymentInfo, while the banner text below takes the
            // minimum payment from the view model's paymentInfo.
            statementHolder.bind(paymentInfo);
            // The banner checks below read the holder's copy, so this assignment has to come
            // before them.
            statementHolder.paymentPromises = promises;
            if (bannerHidden) {
                alertCard.rootView.setVisibility(View.GONE);
            } else if (statementHolder.paymentPromises != null && statementHolder.paymentPromises.getPromiseInfo().isEmpty()) {
                alertCard.rootView.setVisibility(View.VISIBLE);
                promoCard.rootView.setVisibility(View.GONE);

                final TextView titleView = alertCard.titleView;
                final BankCardInfo bankCardInfo2 = statementHolder.viewModel.selectedCard;
                final Context context2 = statementHolder.itemContext();
                // The three values are computed before the string lookup because they fill its
                // placeholders.
                final String formatCurrency = CurrencyFormat.formatCurrency(statementHolder.viewModel.paymentInfo.minPaymentDueAmt);
                final String lastFourDigits = BankCardStrings.lastFourDigits(bankCardInfo2.maskedCardNumber);
                // Argument order must match the string's placeholders: card label, last four
                // digits, formatted minimum payment.
                titleView.setText(Html.fromHtml(context2.getString(2132017748, new Object[]{BankCardStrings.bankCardLabel(bankCardInfo2, context2), lastFourDigits, formatCurrency}), Html.FROM_HTML_MODE_LEGACY));
                // The second argument, 0, is handed to StatementClickListener as given; the
                // promise banner below uses 1 with its own listener.
                alertCard.contentLayout.setOnClickListener(new StatementClickListener(statementHolder, 0));
            } else {
                // Reached when promises is null or has at least one entry. With null, only the
                // alert card is hidden and the promise card's visibility is left unchanged.
                final View rootView = promoCard.rootView;
                alertCard.rootView.setVisibility(View.GONE);
                final NumberFormat numberFormat = statementHolder.currencyFormat;
                final DecimalFormatSymbols decimalFormatSymbols = statementHolder.decimalFormatSymbols;
                double d = 0.0;
                // These defaults (0.0 and two empty strings) are used only if the promise list
                // yields no element, which the emptiness check above already rules out.
                String string = "";
                String promiseDate = "";

                if (statementHolder.paymentPromises != null && !statementHolder.paymentPromises.getPromiseInfo().isEmpty()) {
                    // Sets "$" on the holder's shared DecimalFormatSymbols and reapplies them. The
                    // cast requires currencyFormat to be a DecimalFormat, otherwise
                    // ClassCastException is thrown.
                    decimalFormatSymbols.setCurrencySymbol("$");
                    ((DecimalFormat) numberFormat).setDecimalFormatSymbols(decimalFormatSymbols);
                    if (statementHolder.paymentPromises != null && !statementHolder.paymentPromises.getPromiseInfo().isEmpty()) {
                        // Only the first promise is read; any later entries are ignored.
                        final Iterator<PromiseInfo> iterator = statementHolder.paymentPromises.getPromiseInfo().iterator();
                        if (iterator.hasNext()) {
                            final PromiseInfo promiseInfo = iterator.next();
                            final String id = promiseInfo.getId();

                            if (id != null) {
                                TextUtils.isEmpty(id);
                            }
                            d = promiseInfo.getPromiseAmt();
                            promiseDate = promiseInfo.getPromiseDate();
                            string = promiseInfo.getPromisePaid();
                        }
                    }

                    String s3;
                    TextView textBox;
                    final TextView valueView = promoCard.titleView;
                    // French uses a day-first pattern without a comma ("EEEE dd MMMM"), and every
                    // other language uses "EEEE, MMMM dd". Both reformat the raw promise date
                    // string through DateFormatUtils.
                    if (Locale.getDefault().getLanguage().equals("fr")) {
                        s3 = DateFormatUtils.reformatDate("EEEE dd MMMM", promiseDate);
                    } else {
                        s3 = DateFormatUtils.reformatDate("EEEE, MMMM dd", promiseDate);
                    }
                    // A promisePaid value of "true" in any letter case hides the promise card, and
                    // no text or click listener is set.
                    if (string.equalsIgnoreCase("true")) {
                        rootView.setVisibility(View.GONE);
                    } else {
                        textBox = valueView;

                        rootView.setVisibility(View.VISIBLE);

                        // The alternate title is used only when both stored preferences match: the
                        // banner type must equal the collection-offer value and the stored
                        // transient reference must equal the holder's transientReference. Missing
                        // keys default to "", which fails the first test.
                        if (statementHolder.preferences.preferences.getString("bank_dashboard_commitment_banner_type", "").equals("Collection_Offer_Banner")
                                && statementHolder.preferences.preferences.getString("transientReferenceId", "").equals(statementHolder.transientReference)) {
                            textBox.setText(statementHolder.stringOf(2132017702));
                        } else {
                            textBox.setText(statementHolder.stringOf(2132017769));
                        }

                        final TextView labelView = promoCard.subtitleView;
                        final BankCardInfo bankCardInfo3 = statementHolder.viewModel.selectedCard;
                        final Context context3 = statementHolder.itemContext();
                        // The promise amount is formatted with the holder's currencyFormat after
                        // its symbol was set to "$" above.
                        final String format = numberFormat.format(d);
                        final String lastFourDigits2 = BankCardStrings.lastFourDigits(bankCardInfo3.maskedCardNumber);
                        // Argument order must match the string's placeholders: formatted amount,
                        // reformatted date, card label, last four digits.
                        labelView.setText(Html.fromHtml(context3.getString(2132017767, new Object[]{format, s3, BankCardStrings.bankCardLabel(bankCardInfo3, context3), lastFourDigits2}), Html.FROM_HTML_MODE_LEGACY));
                        promoCard.contentLayout.setOnClickListener(new PromiseBannerClickListener(statementHolder, 1));
                    }
                }
            }
        } else if (holder instanceof TransactionListLoader) {
            TransactionListLoader transactionListLoader = (TransactionListLoader) holder;
            transactionListLoader.pageIndex = pendingCount;
            transactionListLoader.cardNumber = referenceId;
            // Overwrites the fragment the loader was created with (promiseFragment) with
            // offersFragment, so the nested adapter built below always uses offersFragment.
            transactionListLoader.fragment = offersFragment;

            transactionListLoader.loaded = expanded;
            transactionListLoader.expanded = hasHeader;

            ArrayList transactions_ = transactions;
            String cardNumber_ = transactionListLoader.cardNumber;
            MasterCardFragment tragmentUsed_ = transactionListLoader.fragment;
            BankCardTransactionHandler navigationListener = transactionListLoader.navigator;
            // The nested adapter is built from the loader's fields just set plus the loader's own
            // navigator. A new instance replaces the old one each time this row is bound.
            TransactionsAdapter adapted = new TransactionsAdapter(cardNumber_, tragmentUsed_, navigationListener);
            transactionListLoader.adapter = adapted;
            // showAll takes the header flag, so a list with a header row and one without configure
            // the nested adapter differently.
            transactionListLoader.adapter.showAll = transactionListLoader.expanded;

            TransactionsAdapter originalAdapter = transactionListLoader.adapter;
            // The nested adapter shares these list objects with this adapter, not copies, so later
            // changes to transactions or transactionInfos are seen by it on its next refresh.
            originalAdapter.postedItems = transactions_;
            originalAdapter.listener = transactionListLoader.repository;
            originalAdapter.loadCount = transactionListLoader.pageIndex;

            originalAdapter.allItems = this.transactionInfos;
            originalAdapter.expanded = transactionListLoader.loaded;

            RecyclerBinding recyclerBinding = transactionListLoader.binding;
            // The cache size and fixed-size setting are applied on each bind, together with a
            // fresh vertical LinearLayoutManager.
            recyclerBinding.recyclerView.setItemViewCacheSize(20);
            RecyclerView recycleDisplay = recyclerBinding.recyclerView;
            recycleDisplay.setHasFixedSize(true);
            // Nested scrolling is disabled for the inner list.
            recycleDisplay.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(transactionListLoader.itemContext(), LinearLayoutManager.VERTICAL, false);
            recycleDisplay.setLayoutManager(linearLayoutManager);
            recycleDisplay.setAdapter(transactionListLoader.adapter);

            // hasOffers is unboxed here and throws NullPointerException when null. hasMore is set
            // after setAdapter, so notifyDataSetChanged is what makes the nested list pick it up.
            boolean oldHasOffers = hasOffers;
            TransactionsAdapter transactionsAdapter = transactionListLoader.adapter;
            transactionsAdapter.hasMore = oldHasOffers;
            transactionsAdapter.notifyDataSetChanged();
        } else if (holder instanceof MasterCardItemHolder) {
            // Button card: the container's visibility follows the card state, and the holder's
            // section visibility follows the transactions and pending count.
            MasterCardItemHolder masterCardItemHolder = (MasterCardItemHolder) holder;
            // The holder's cardNumber field receives the payment state string, and that state
            // decides disabled or closed below.
            masterCardItemHolder.cardNumber = paymentInfo.state;
            String cardNumber_disabledClosedTest = masterCardItemHolder.cardNumber;
            Boolean hasOffers = this.hasOffers;
            ButtonCardBinding buttonCardBinding = masterCardItemHolder.binding;

            // This branch hides the container. The other branch shows it and sets the button
            // text.
            if (BankCardStrings.isDisabledOrClosed(cardNumber_disabledClosedTest)) {
                ConstraintLayout constraintLayout = buttonCardBinding.container;
                constraintLayout.setVisibility(View.GONE);
            } else {
                buttonCardBinding.container.setVisibility(View.VISIBLE);
                String buttonText;
                // Unboxing happens only on this branch, so a null hasOffers throws only when the
                // card is neither disabled nor closed.
                if (hasOffers) {
                    buttonText = masterCardItemHolder.itemContext().getString(2132017316);
                    buttonCardBinding.actionButton.setText(buttonText);
                } else {
                    buttonText = masterCardItemHolder.itemContext().getString(2132017466);
                    buttonCardBinding.actionButton.setText(buttonText);
                }
            }
            // The section is shown only when there are no transactions and nothing is pending. For
            // example, pending 0 with an empty list gives true, pending 3 with an empty list gives
            // false, and any non-empty list gives false.
            int pendingCount_ = pendingCount;
            if (pendingCount_ > 0 && transactions.isEmpty()) {
                masterCardItemHolder.setSectionVisible(false);
                return;
            }
            boolean transactionsEmpty_ = transactions.isEmpty();
            masterCardItemHolder.setSectionVisible(transactionsEmpty_);
        } else if (holder instanceof BooleanItemHolder) {
            // Empty-state row: the button is re-enabled on every bind, so a recycled holder does
            // not stay disabled.
            BooleanItemHolder booleanItemHolder = (BooleanItemHolder) holder;
            final ButtonLayoutBinding binding_ = booleanItemHolder.binding;
            binding_.button.setEnabled(true);
        }
    }

    /**
     * Types 0 to 3 match getItemViewType; any other value throws IllegalArgumentException. Each
     * layout is inflated against the parent without attaching. Required children are then looked
     * up in order, and the first missing one throws NullPointerException with its resource name.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup viewGroup, final int n) {
        switch (n) {
            default: {
                throw new IllegalArgumentException("Unknown view type: " + n);
            }
            case 3: {
                // Uses the binding's own inflate with the parent; no adapter fields are read, so
                // this holder carries no state from the adapter.
                final ButtonLayoutBinding inflate = ButtonLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new BooleanItemHolder(inflate);
            }
            case 2: {
                final View inflate2 = ViewInflater.inflate(viewGroup, 2131558515, viewGroup, false);
                final int id = 2131363606;
                final AppCompatButton actionButton = ViewBindings.findChildViewById(inflate2, id);
                if (actionButton != null) {
                    final int id2 = 2131363612;
                    final TextView buttonCover = ViewBindings.findChildViewById(inflate2, id2);
                    if (buttonCover != null) {
                        // The root is cast to ConstraintLayout and passed twice, as root and as
                        // container, which is the view the bind step shows or hides.
                        final ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;

                        final int id3 = 2131365254;
                        final TextView textView = ViewBindings.findChildViewById(inflate2, id3);
                        if (textView != null) {
                            final ButtonCardBinding buttonCardBinding = new ButtonCardBinding(constraintLayout, actionButton, constraintLayout, textView);

                            // statementFragment is read only here, so only button cards created
                            // after it is set receive it.
                            MasterCardFragment masterCardFragment = statementFragment;
                            return new MasterCardItemHolder(buttonCardBinding, masterCardFragment);
                        }
                        final String resourceName = inflate2.getResources().getResourceName(id3);
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Missing required view with ID: ");
                        sb.append(resourceName);
                        throw new NullPointerException(sb.toString());
                    }
                    final String resourceName2 = inflate2.getResources().getResourceName(id2);
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("Missing required view with ID: ");
                    sb2.append(resourceName2);
                    throw new NullPointerException(sb2.
                            toString());
                }

                final String resourceName3 = inflate2.getResources().getResourceName(id);
                final StringBuilder sb3 = new StringBuilder();
                sb3.append("Missing required view with ID: ");
                sb3.append(resourceName3);
                throw new NullPointerException(sb3.
                        toString());
            }
            case 1: {
                final View inflate3 = ViewInflater.inflate(viewGroup, 2131558484, viewGroup, false);
                final int id4 = 2131363610;
                RecyclerView listView = ViewBindings.findChildViewById(inflate3, id4);
                if (listView != null) {
                    final int id_ = 2131363619;
                    // The empty view is required to exist but is not kept in the binding; only the
                    // root and the RecyclerView are.
                    TextView emptyView = ViewBindings.findChildViewById(inflate3, id_);
                    if (emptyView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate3;
                        RecyclerBinding recyclerBinding2 = new RecyclerBinding(constraintLayout, listView);
                        String cardNumber = referenceId;
                        MasterCardFragment fragmentUsed = promiseFragment;
                        MasterCardFragment offerFragment_ = bannerFragment;
                        // The loader gets referenceId and promiseFragment at creation. Both are
                        // overwritten on bind (cardNumber by referenceId, fragment by
                        // offersFragment), while bannerFragment is kept only from creation.
                        TransactionListLoader transactionListLoader = new TransactionListLoader(recyclerBinding2, cardNumber, fragmentUsed, offerFragment_);

                        return transactionListLoader;
                    }
                    final String resourceName4 = inflate3.getResources().getResourceName(id_);
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append("Missing required view with ID: ");
                    sb4.append(resourceName4);
                    throw new NullPointerException(sb4.toString());
                }

                final String resourceName5 = inflate3.getResources().getResourceName(id4);
                final StringBuilder sb5 = new StringBuilder();
                sb5.append("Missing required view with ID: ");
                sb5.append(resourceName5);
                throw new NullPointerException(sb5.toString());
            }
            case 0: {
                // Statement header: the layout is checked section by section, first the card
                // image, then the statement content, the two linear sections, the promise card,
                // the alert card and the widget. Each section's binding is assembled before the
                // next lookup begins.
                View cardNumberView = ViewInflater.inflate(viewGroup, 2131558513, viewGroup, false);

                // card image section
                final int id5 = 2131361907;
                View target5 = ViewBindings.findChildViewById(cardNumberView, id5);
                if (target5 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardNumberView.getResources().getResourceName(id5)));
                }
                final int id5B = 2131361906;
                ImageView target5B = ViewBindings.findChildViewById(target5, id5B);
                if (target5B == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target5.getResources().getResourceName(id5B)));
                }
                // The card image root is reused twice in CardImageBinding, as its root and as a
                // named child.
                CardView cardImageView = (CardView) target5;
                final int id5C = 2131361919;
                LinearLayout target5C = ViewBindings.findChildViewById(target5, id5C);
                if (target5C == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target5.getResources().getResourceName(id5C)));
                }
                final int id5D = 2131361920;
                // Several children are checked only for presence and are not kept in any binding,
                // so removing them from the layout still fails creation.
                if (ViewBindings.findChildViewById(target5, id5D) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target5.getResources().getResourceName(id5D)));
                }
                final int id5E = 2131361921;
                if (ViewBindings.findChildViewById(target5, id5E) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target5.getResources().getResourceName(id5E)));
                }
                final int id5F = 2131362327;
                if (ViewBindings.findChildViewById(target5, id5F) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target5.getResources().getResourceName(id5F)));
                }
                final int id5G = 2131364429;
                if (ViewBindings.findChildViewById(target5, id5G) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target5.getResources().getResourceName(id5G)));
                }
                final CardImageBinding cardImageBinding = new CardImageBinding(cardImageView, target5B, cardImageView, target5C);

                final int id13 = 2131364294;
                FrameLayout target13 = ViewBindings.findChildViewById(cardNumberView, id13);
                if (target13 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardNumberView.getResources().getResourceName(id13)));
                }

                // statement content section
                final int id14 = 2131364385;
                View target14 = ViewBindings.findChildViewById(cardNumberView, id14);
                if (target14 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardNumberView.getResources().getResourceName(id14)));
                }
                final int id18_1 = 2131362092;
                if (ViewBindings.findChildViewById(target14, id18_1) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id18_1)));
                }
                final int id15 = 2131362076;
                View target15 = ViewBindings.findChildViewById(target14, id15);
                if (target15 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id15)));
                }
                // This child is bound through ScrollFormBinding.bind, which does its own lookups
                // inside it.
                final ScrollFormBinding bind = ScrollFormBinding.bind(target15);
                final int id16 = 2131362077;
                CardView target16 = ViewBindings.findChildViewById(target14, id16);
                if (target16 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id16)));
                }
                final int id17 = 2131362101;
                TextView target17 = ViewBindings.findChildViewById(target14, id17);
                if (target17 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id17)));
                }
                final int id18 = 2131362126;
                ConstraintLayout target18 = ViewBindings.findChildViewById(target14, id18);
                if (target18 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id18)));
                }
                final int id21 = 2131362127;
                ConstraintLayout target21 = ViewBindings.findChildViewById(target14, id21);
                if (target21 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id21)));
                }
                final int id22 = 2131362326;
                ImageView target22 = ViewBindings.findChildViewById(target14, id22);
                if (target22 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id22)));
                }
                final int id23 = 2131362327;
                TextView target23 = ViewBindings.findChildViewById(target14, id23);
                if (target23 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id23)));
                }
                final int id24 = 2131362348;
                View target24 = ViewBindings.findChildViewById(target14, id24);
                if (target24 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id24)));
                }
                final int id25 = 2131364472;
                // The spinner and a second child are looked up inside the spinner bar, not inside
                // the statement content, and only the spinner is kept in SpinnerBarBinding.
                Spinner target25 = ViewBindings.findChildViewById(target24, id25);
                if (target25 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target24.getResources().getResourceName(id25)));
                }
                final int id26 = 2131365214;
                if (ViewBindings.findChildViewById(target24, id26) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target24.getResources().getResourceName(id26)));
                }
                final SpinnerBarBinding binding2 = new SpinnerBarBinding((LinearLayoutCompat) target24, target25);

                final int id27 = 2131362364;
                if (ViewBindings.findChildViewById(target14, id27) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id27)));
                }
                final int id28 = 2131362365;
                ImageView target28 = ViewBindings.findChildViewById(target14, id28);
                if (target28 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id28)));
                }
                final int id29 = 2131362366;
                if (ViewBindings.findChildViewById(target14, id29) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id29)));
                }
                final int id30 = 2131362367;
                if (ViewBindings.findChildViewById(target14, id30) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id30)));
                }
                final int id31 = 2131362843;
                ImageView target31 = ViewBindings.findChildViewById(target14, id31);
                if (target31 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id31)));
                }
                final int id32 = 2131362970;
                TextView target32 = ViewBindings.findChildViewById(target14, id32);
                if (target32 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id32)));
                }
                final int id33 = 2131362971;
                TextView target33 = ViewBindings.findChildViewById(target14, id33);
                if (target33 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id33)));
                }
                final int id34 = 2131362972;
                TextView target34 = ViewBindings.findChildViewById(target14, id34);
                if (target34 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id34)));
                }
                final int id35 = 2131364343;
                ImageView target35 = ViewBindings.findChildViewById(target14, id35);
                if (target35 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id35)));
                }
                final int id44 = 2131364359;
                ImageView target44 = ViewBindings.findChildViewById(target14, id44);
                if (target44 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id44)));
                }
                final int id46 = 2131364432;
                CardView target46 = ViewBindings.findChildViewById(target14, id46);
                if (target46 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id46)));
                }
                final int id47 = 2131364473;
                if (ViewBindings.findChildViewById(target14, id47) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id47)));
                }
                final int id49 = 2131364471;
                LinearLayout target49 = ViewBindings.findChildViewById(target14, id49);
                if (target49 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id49)));
                }
                final int id50 = 2131364474;
                ConstraintLayout target50 = ViewBindings.findChildViewById(target14, id50);
                if (target50 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id50)));
                }
                final int id51 = 2131364868;
                TextView target51 = ViewBindings.findChildViewById(target14, id51);
                if (target51 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id51)));
                }
                final int id52 = 2131365153;
                TextView target52 = ViewBindings.findChildViewById(target14, id52);
                if (target52 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id52)));
                }
                final int id53 = 2131365154;
                TextView target53 = ViewBindings.findChildViewById(target14, id53);
                if (target53 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id53)));
                }
                final int id54 = 2131365155;
                TextView target54 = ViewBindings.findChildViewById(target14, id54);
                if (target54 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id54)));
                }
                final int id55 = 2131365156;
                TextView target55 = ViewBindings.findChildViewById(target14, id55);
                if (target55 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id55)));
                }
                final int id56 = 2131365158;
                TextView target56 = ViewBindings.findChildViewById(target14, id56);
                if (target56 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id56)));
                }
                final int id57 = 2131365170;
                TextView target57 = ViewBindings.findChildViewById(target14, id57);
                if (target57 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target14.getResources().getResourceName(id57)));
                }
                ConstraintLayout target_ConstraintLayout = (ConstraintLayout) target14;
                // The argument order must match StatementContentBinding's constructor. Its fields
                // are read on bind as balanceCard, for example amountView, singleCardLabel,
                // cardSelector, cardBackground, logoView and iconView.
                final StatementContentBinding statementContentBinding_ = new StatementContentBinding(target_ConstraintLayout, bind, target16, target17, target18, target21, target22, target23, binding2, target28, target31, target32, target33, target34, target35, target44, target46, target49, target50, target51, target52, target53, target54, target55, target56, target57);

                final int id58 = 2131364419;
                View target58 = ViewBindings.findChildViewById(cardNumberView, id58);
                if (target58 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardNumberView.getResources().getResourceName(id58)));
                }
                final int id61 = 2131362263;
                LinearLayout target61 = ViewBindings.findChildViewById(target58, id61);
                if (target61 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target58.getResources().getResourceName(id61)));
                }
                final int id62 = 2131362267;
                LinearLayout target62 = ViewBindings.findChildViewById(target58, id62);
                if (target62 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target58.getResources().getResourceName(id62)));
                }
                // Two linear children of this frame are kept; the frame itself is cast to
                // FrameLayout for the binding root.
                final LinearPairBinding linearPairBinding = new LinearPairBinding((FrameLayout) target58, target61, target62);

                final int id5_NoID = 2131364420;
                View target5_NoID = ViewBindings.findChildViewById(cardNumberView, id5_NoID);
                if (target5_NoID == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardNumberView.getResources().getResourceName(id5_NoID)));
                }
                final int id6 = 2131362262;
                LinearLayout target6 = ViewBindings.findChildViewById(target5_NoID, id6);
                if (target6 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target5_NoID.getResources().getResourceName(id6)));
                }
                final int id7 = 2131362264;
                LinearLayout target7 = ViewBindings.findChildViewById(target5_NoID, id7);
                if (target7 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target5_NoID.getResources().getResourceName(id7)));
                }
                final int id8 = 2131362265;
                LinearLayout target8 = ViewBindings.findChildViewById(target5_NoID, id8);
                if (target8 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target5_NoID.getResources().getResourceName(id8)));
                }
                final int id9 = 2131362266;
                LinearLayout target9 = ViewBindings.findChildViewById(target5_NoID, id9);
                if (target9 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target5_NoID.getResources().getResourceName(id9)));
                }
                final int id10 = 2131364322;
                if (ViewBindings.findChildViewById(target5_NoID, id10) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target5_NoID.getResources().getResourceName(id10)));
                }
                final ConstraintLayout constraintLayout_NOID = (ConstraintLayout) target5_NoID;
                // Four linear children are kept, and a fifth lookup is only checked for presence.
                final FiveSectionBinding fiveSectionBinding = new FiveSectionBinding(constraintLayout_NOID, target6, target7, target8, target9);

                // promise banner card
                final int id11 = 2131364797;
                // This card becomes the binding's detailCardBinding, the promise banner whose
                // title, subtitle and content layout are filled on bind.
                View target11 = ViewBindings.findChildViewById(cardNumberView, id11);
                if (target11 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardNumberView.getResources().getResourceName(id11)));
                }
                CardView detailCardView = (CardView) target11;
                final int id12 = 2131364793;
                if (ViewBindings.findChildViewById(target11, id12) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target11.getResources().getResourceName(id12)));
                }
                final int id13a = 2131364794;
                TextView target13a = ViewBindings.findChildViewById(target11, id13a);
                if (target13a == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target11.getResources().getResourceName(id13a)));
                }
                final int id14a = 2131364795;
                if (ViewBindings.findChildViewById(target11, id14a) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target11.getResources().getResourceName(id14a)));
                }
                final int id15a = 2131364796;
                TextView target15a = ViewBindings.findChildViewById(target11, id15a);
                if (target15a == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target11.getResources().getResourceName(id15a)));
                }
                final int id16a = 2131364798;
                if (ViewBindings.findChildViewById(target11, id16a) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target11.getResources().getResourceName(id16a)));
                }
                final int id17a = 2131364799;
                ConstraintLayout target17a = ViewBindings.findChildViewById(target11, id17a);
                if (target17a == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target11.getResources().getResourceName(id17a)));
                }
                final int id18a = 2131364800;
                if (ViewBindings.findChildViewById(target11, id18a) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target11.getResources().getResourceName(id18a)));
                }
                // Title, subtitle and content layout are kept in this order; the other looked-up
                // children are presence checks only.
                final DetailCardBinding binding6 = new DetailCardBinding(detailCardView, target13a, target15a, target17a);

                // alert banner card
                final int id19 = 2131364801;
                // This card becomes the binding's summaryCardBinding, the alert banner whose title
                // and content layout are set on bind.
                View target19 = ViewBindings.findChildViewById(cardNumberView, id19);
                if (target19 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardNumberView.getResources().getResourceName(id19)));
                }
                final int id20 = 2131362372;
                TextView target20 = ViewBindings.findChildViewById(target19, id20);
                if (target20 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target19.getResources().getResourceName(id20)));
                }
                final int id22_ = 2131362373;
                if (ViewBindings.findChildViewById(target19, id22_) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target19.getResources().getResourceName(id22_)));
                }
                final int id23a = 2131362374;
                if (ViewBindings.findChildViewById(target19, id23a) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target19.getResources().getResourceName(id23a)));
                }
                final int id24a = 2131362375;
                if (ViewBindings.findChildViewById(target19, id24a) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target19.getResources().getResourceName(id24a)));
                }
                CardView summaryCardView = (CardView) target19;
                final int id25a = 2131364789;
                if (ViewBindings.findChildViewById(target19, id25a) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target19.getResources().getResourceName(id25a)));
                }
                final int id26a = 2131364790;
                ConstraintLayout target26a = ViewBindings.findChildViewById(target19, id26a);
                if (target26a == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target19.getResources().getResourceName(id26a)));
                }
                final int id27a = 2131364791;
                if (ViewBindings.findChildViewById(target19, id27a) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target19.getResources().getResourceName(id27a)));
                }
                final int id28a = 2131364792;
                if (ViewBindings.findChildViewById(target19, id28a) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(target19.getResources().getResourceName(id28a)));
                }
                final SummaryCardBinding binding4 = new SummaryCardBinding(summaryCardView, target20, target26a);

                ConstraintLayout rootLayout = (ConstraintLayout) cardNumberView;
                final int id59 = 2131364971;
                BankAccountWidget widget = ViewBindings.findChildViewById(cardNumberView, id59);
                if (widget == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardNumberView.getResources().getResourceName(id59)));
                }
                final int id60 = 2131365259;
                View target60 = ViewBindings.findChildViewById(cardNumberView, id60);
                if (target60 == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardNumberView.getResources().getResourceName(id60)));
                }
                final int id64 = 2131365268;
                if (ViewBindings.findChildViewById(cardNumberView, id64) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(cardNumberView.getResources().getResourceName(id64)));
                }
                // rootLayout is passed twice, as root and as a named child, alongside the section
                // bindings assembled above.
                final AccountWidgetBinding binding7 = new AccountWidgetBinding(rootLayout, cardImageBinding, target13, statementContentBinding_, linearPairBinding, fiveSectionBinding, binding6, binding4, rootLayout, widget, target60);
                // cardFragment and all seven section flags are captured here at creation. Later
                // changes to them do not reach a header that is only being rebound.
                return new VhMasterCardStatement(binding7, cardFragment, showFirstSection, showSecondSection, showThirdSection, showFourthSection, showFifthSection, showSixthSection, showSeventhSection);
            }
        }
    }
}
