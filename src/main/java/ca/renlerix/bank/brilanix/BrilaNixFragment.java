/*
 * Runs one step of a payment screen for a list of payment records and a bank account passed in as
 * arguments. onCreate takes the first record as the current payment, finds the card whose
 * transientReference matches it, sends a page event and registers observers. onCreateView builds
 * the view binding by hand. onViewCreated fills the card, amount and date texts and wires the
 * listeners. onCreate must run first, because onViewCreated reads paymentInfo, selectedCardInfo
 * and cardType. Back and toolbar-back open a cancel dialog; dismissing it drops the current record
 * and either reopens this screen for the remaining records or leaves.
 */
package ca.renlerix.bank.brilanix;

import app.ui.base.BaseNavFragment;

import brilanix.listeners.BrilaNixViewModel;
import brilanix.listeners.PaymentConfirmDialogFragment;
import brilanix.ConfirmObserver;
import brilanix.AccountObserver;
import brilanix.DialogObserver;
import brilanix.listeners.ClickActionListener;
import brilanix.listeners.AmountConfirmListener;
import brilanix.listeners.SubmitPaymentClickListener;
import brilanix.listeners.AmountFocusListener;
import brilanix.listeners.LoadingVisibilityObserver;
import brilanix.listeners.AmountValidationObserver;
import brilanix.listeners.ObjectHolder;
import brilanix.listeners.PaymentDialogObserver;
import brilanix.listeners.ErrorDialogObserver;
import brilanix.listeners.CurrencyTextWatcher;
import brilanix.TitleClickListener;

import app.dialog3.ErrorDialogFragment;
import app.dialog3.ErrorDialogBuilder;
import app.dialog3.ErrorDialogCallback;

import views.bindings.LinearTextBinding;
import views.bindings.ConstraintTextBinding;
import views.bindings.LinearButtonStatementBinding;
import views.bindings.LottieLoaderBinding;
import views.bindings.BrilaNixBinding;
import views.bindings.CheckBoxFormBinding;
import views.bindings.LinearTitleBinding;
import views.bindings.ConstraintDualTextBinding;

import androidx.navigation.NavController;

import app.payment.model.EventPayload;
import app.payment.model.KeyValue;

import app.util.date.DateFormatUtils;

import app.navigation.logging.BackPressHandler;

import app.verification.binding.LinearLayoutTextBinding;

import app.ui.screens.AppBarToolbarBinding;

import app.dialog9.OfferSource;

import app.bank.repository.BankCardStrings;

import product.ProductCode;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.bank.brilanix.Utils.CustomTypefaceSpan;
import ca.renlerix.bank.brilanix.widget.BrilaNixStatementWidget;
import ca.renlerix.retail.bank.network.core.model.BankAccount;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;
import ca.renlerix.retail.common.widget.CttTextInputEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class BrilaNixFragment
        extends BaseNavFragment<BrilaNixViewModel>
        implements CompoundButton.OnCheckedChangeListener, BackPressHandler {
    /**
     * Arguments list of payment records; element 0 is the current payment. The cancel dialog's
     * onDismiss removes it and hands the rest to openNextPaymentStep.
     */
    public ArrayList paymentInfoList = new ArrayList<>();
    public BankAccount bankAccount;
    public BankCardInfo selectedCardInfo;
    /**
     * Assigned in onCreateView; every method that touches a view reads through it, so none of them
     * may run before onCreateView.
     */
    public LottieLoaderBinding binding;
    public BankPaymentInfo paymentInfo;
    public String cardType;
    public boolean isLoading = false;
    public JSONObject requestPayload;
    public ErrorDialogFragment fetchTrigger;
    /**
     * Holds the dialog from showCancelDialog; both of its callbacks dismiss it through this field.
     */
    public ErrorDialogFragment promiseDialog;
    public ErrorDialogFragment cancelDialog;
    /**
     * Written only by setDrawableForState: true for state 0, false for any other state.
     */
    public boolean isDefaultAmount;
    public String pendingMessage;
    public OfferSource analyticsTracker;
    public PaymentConfirmDialogFragment paymentConfirmDialog;

    /**
     * This observer, requestObserver and accountObserver are registered against the view lifecycle
     * in onViewCreated. The four observers at the end of this list are registered with the
     * fragment as owner. onDestroyView removes all seven.
     */
    @NonNull
    public final LoadingVisibilityObserver statusObserver =
            new LoadingVisibilityObserver(this);

    public final AmountValidationObserver requestObserver =
            new AmountValidationObserver(this);

    /**
     * Uses the device locale's pattern, but its currency symbol is replaced with "$" in onCreate
     * and onViewCreated. In an English locale, format(0) gives $0.00.
     */
    public final NumberFormat currencyFormat =
            NumberFormat.getCurrencyInstance(Locale.getDefault());

    /**
     * getDecimalFormatSymbols hands back a copy, so editing this object changes nothing until it
     * is passed back through setDecimalFormatSymbols.
     */
    public final DecimalFormatSymbols formatSymbols =
            ((DecimalFormat) currencyFormat).getDecimalFormatSymbols();

    public final ObjectHolder balanceObserver =
            new ObjectHolder(this);

    public final ObjectHolder minAmountObserver =
            new ObjectHolder(this);

    public final ObjectHolder errorObserver =
            new ObjectHolder(this);

    public final PaymentDialogObserver cardObserver =
            new PaymentDialogObserver(this);

    @NonNull
    public final ErrorDialogObserver loadingObserver =
            new ErrorDialogObserver(this);

    @NonNull
    public final ConfirmObserver confirmObserver =
            new ConfirmObserver(this);

    @NonNull
    public final AccountObserver accountObserver =
            new AccountObserver(this);

    @NonNull
    public final DialogObserver dialogObserver =
            new DialogObserver(this);

    public BrilaNixFragment() {
        super(BrilaNixViewModel.class);
    }

    /**
     * Always returns true; the screen is left only through the cancel dialog's callbacks. The
     * CLICKOFF event goes out under the current payment's reference, so paymentInfo must already
     * be set.
     */
    @Override
    public final boolean onBackPressed() {

        showCancelDialog();

        BrilaNixViewModel vm = getViewModel();
        JSONObject payload =
                BankCardStrings.buildResultEvent(
                        "SUCCESS",
                        "PTP_RESPONSE_RECEIVED",
                        "SRC_ACTION",
                        "CLICKOFF");

        vm.sendRequest(paymentInfo.transientReference, payload);

        return true;

    }

    /**
     * Receives checkbox changes from the form, because onViewCreated registers this fragment as
     * the listener.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final CheckBoxFormBinding form = binding.durationRadioButton;

        if (isChecked) {
            // Clearing the text also passes through the CurrencyTextWatcher that onViewCreated
            // adds to this field.
            form.inputEditText.setText("");
            form.inputEditText.setHint(currencyFormat.format(0));
            // State -1 gives the title the non-default background and sets isDefaultAmount to
            // false.
            setDrawableForState(-1);
            form.inputEditText.setBackgroundResource(2131231550);
            form.infoLayout.rootView.setVisibility(View.GONE);
            binding.dateText.actionButton.setEnabledStyle(true);
        } else
            binding.dateText.actionButton.setEnabledStyle(false);
    }
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // These keys match the ones openNextPaymentStep writes, so a reopened screen reads the
            // shortened list.
            this.paymentInfoList = bundle.getParcelableArrayList("paymentInfoNonAgrrementList");
            this.bankAccount = bundle.getParcelable("bankCardInfoList");
            if (paymentInfoList != null) {
                // Only the first record is used; the rest wait for later steps.
                if (paymentInfoList.size() > 0)
                    this.paymentInfo = (BankPaymentInfo) paymentInfoList.get(0);

                BrilaNixViewModel viewModel = getViewModel();
                BrilaNixViewModel viewModel1 = getViewModel();
                // Page event fields. LANG is "F" when the device language is French and "E" for
                // any other language.
                ArrayList<KeyValue> lst = new ArrayList<>();
                lst.add(new KeyValue("TYPE", "PAGE1"));
                lst.add(new KeyValue("CHANNEL", "ANDROID"));
                lst.add(new KeyValue("VERSION", "1.0"));
                if (Locale.getDefault().getLanguage().equals("fr"))
                    lst.add(new KeyValue("LANG", "F"));
                else
                    lst.add(new KeyValue("LANG", "E"));

                // The list goes to JSON through the Gson instrumentation wrapper and is then
                // parsed into a JSONObject. A JSONException is only printed, and the view model's
                // payload keeps its previous value.
                String strJson = GsonInstrumentation.toJson(new Gson(),new EventPayload(lst));
                try {

                    viewModel1.payload = new JSONObject(strJson);

                } catch (JSONException e) {

                    e.printStackTrace();

                }
                JSONObject jSONObject = viewModel1.payload;
                // Sends the page event under the current payment's transientReference.
                viewModel.sendRequest(paymentInfo.transientReference, jSONObject);
            }
            if (bankAccount != null && paymentInfo != null) {
                BrilaNixViewModel viewModel = getViewModel();
                String payer = paymentInfo.transientReference;
                BankAccount accmodel = bankAccount;

                BankCardInfo cardData = null;

                // Case-insensitive match on transientReference; the first matching card wins.
                for (BankCardInfo cardInfo : accmodel.bankCardInfo) {
                    if (cardInfo.transientReference.equalsIgnoreCase(payer)) {
                        cardData = cardInfo;
                        break;
                    }
                }
                if (cardData != null) {

                    BrilaNixViewModel viewModel1 = getViewModel();
                    String cardId = paymentInfo.transientReference;
                    BankAccount acount = bankAccount;

                    BankCardInfo selectedCard = null;

                    // Repeats the same search and keeps the card it finds. If no card matches,
                    // selectedCardInfo and cardType stay null, and onViewCreated reads both.
                    for (BankCardInfo card : acount.bankCardInfo) {
                        if (card.transientReference.equalsIgnoreCase(cardId)) {
                            selectedCard = card;
                            break;
                        }
                    }

                    this.selectedCardInfo = selectedCard;
                    this.cardType = selectedCard.productCode;
                }
            }
        }

        final BrilaNixViewModel viewModel = getViewModel();
        // The fetch starts on every onCreate, before any view exists.
        viewModel.fetchData.fetch();
        // These four observers use the fragment as owner, not the view lifecycle. onDestroyView
        // removes them and onViewCreated adds them back.
        viewModel.cardData.observe(this, cardObserver);
        viewModel.errorData.observe(this, loadingObserver);
        viewModel.confirmData.observe(this, confirmObserver);
        viewModel.dialogData.observe(this, dialogObserver);
        // symbols is the same object as formatSymbols. It is written back into the format because
        // the format holds its own copy.
        final DecimalFormatSymbols symbols = formatSymbols;
        symbols.setCurrencySymbol("$");
        ((DecimalFormat) currencyFormat).setDecimalFormatSymbols(symbols);
    }

    @Override
    public final @NonNull View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // attachToRoot is false, so the fragment machinery adds the returned view to the
        // container.
        final View view = inflater.inflate(2131558600, container, false);

        // Every required child is looked up in its own parent; a missing one fails with its resource name.
        final View headerView = ViewBindings.findChildViewById(view, 2131362633);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(2131362633)));
        }
        // This child is only checked for presence; no binding keeps it.
        if (ViewBindings.findChildViewById(headerView, 2131362632) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(headerView.getResources().getResourceName(2131362632)));
        }
        final TextView headerText = (TextView) ViewBindings.findChildViewById(headerView, 2131362634);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(headerView.getResources().getResourceName(2131362634)));
        }
        // Each group is bound from its leaves upward: children are found inside their parent, then
        // wrapped with that parent.
        final LinearTextBinding headerBinding =
                new LinearTextBinding((LinearLayout) headerView, headerText);

        final View contentView = ViewBindings.findChildViewById(view, 2131362639);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(2131362639)));
        }
        final View innerView = ViewBindings.findChildViewById(contentView, 2131362484);
        if (innerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(2131362484)));
        }
        final TextView messageText = (TextView) ViewBindings.findChildViewById(innerView, 2131363259);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(innerView.getResources().getResourceName(2131363259)));
        }
        if (ViewBindings.findChildViewById(innerView, 2131363260) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(innerView.getResources().getResourceName(2131363260)));
        }
        final ConstraintTextBinding innerBinding =
                new ConstraintTextBinding((ConstraintLayout) innerView, messageText);
        final TextView titleText = (TextView) ViewBindings.findChildViewById(contentView, 2131362626);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(2131362626)));
        }
        final CttButton actionButton = (CttButton) ViewBindings.findChildViewById(contentView, 2131362631);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(2131362631)));
        }
        final TextView footerText = (TextView) ViewBindings.findChildViewById(contentView, 2131362638);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(2131362638)));
        }
        final LinearButtonStatementBinding contentBinding = new LinearButtonStatementBinding(
                (LinearLayout) contentView, innerBinding, titleText, actionButton, footerText);

        // Checked for presence only, like the header's unused child.
        if (ViewBindings.findChildViewById(view, 2131362640) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(2131362640)));
        }

        final View statementView = ViewBindings.findChildViewById(view, 2131362641);
        if (statementView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(2131362641)));
        }
        final BrilaNixStatementWidget statementWidget =
                (BrilaNixStatementWidget) ViewBindings.findChildViewById(statementView, 2131362888);
        if (statementWidget == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(statementView.getResources().getResourceName(2131362888)));
        }
        final TextView amountText = (TextView) ViewBindings.findChildViewById(statementView, 2131362890);
        if (amountText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(statementView.getResources().getResourceName(2131362890)));
        }
        final BrilaNixBinding statementBinding =
                new BrilaNixBinding((LinearLayout) statementView, statementWidget, amountText);

        final View formView = ViewBindings.findChildViewById(view, 2131362642);
        if (formView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(2131362642)));
        }
        final View inputView = ViewBindings.findChildViewById(formView, 2131362623);
        if (inputView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(formView.getResources().getResourceName(2131362623)));
        }
        // The input row is bound by LinearLayoutTextBinding's own bind, not with the per-child
        // checks used here.
        final LinearLayoutTextBinding inputBinding = LinearLayoutTextBinding.bind(inputView);
        final CttTextInputEditText inputField =
                (CttTextInputEditText) ViewBindings.findChildViewById(formView, 2131362624);
        if (inputField == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(formView.getResources().getResourceName(2131362624)));
        }
        final View titleView = ViewBindings.findChildViewById(formView, 2131362625);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(formView.getResources().getResourceName(2131362625)));
        }
        final TextView amountTitleText = (TextView) ViewBindings.findChildViewById(titleView, 2131362622);
        if (amountTitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(titleView.getResources().getResourceName(2131362622)));
        }
        final LinearTitleBinding titleBinding =
                new LinearTitleBinding((LinearLayout) titleView, amountTitleText);
        final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(formView, 2131362627);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(formView.getResources().getResourceName(2131362627)));
        }
        final View dividerView = ViewBindings.findChildViewById(formView, 2131362636);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(formView.getResources().getResourceName(2131362636)));
        }
        final TextView errorText = (TextView) ViewBindings.findChildViewById(formView, 2131362637);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(formView.getResources().getResourceName(2131362637)));
        }
        final CheckBoxFormBinding formBinding = new CheckBoxFormBinding((LinearLayout) formView,
                inputBinding, inputField, titleBinding, checkBox, dividerView, errorText);

        final CTCLottieLoaderView loader = (CTCLottieLoaderView) ViewBindings.findChildViewById(view, R.id.loader);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.loader)));
        }

        final View appBarView = ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.app_bar_layout)));
        }
        final AppBarLayout appBarLayout = (AppBarLayout) appBarView;
        final CttCenteredBackClickListenerToolbar toolbar =
                (CttCenteredBackClickListenerToolbar) ViewBindings.findChildViewById(appBarView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(appBarView.getResources().getResourceName(R.id.toolbar)));
        }
        final AppBarToolbarBinding promptView =
                new AppBarToolbarBinding(appBarLayout, toolbar);

        // The layout root must be a ConstraintLayout for this cast to succeed.
        final ConstraintLayout root = (ConstraintLayout) view;
        // Other methods reach these parts through this object's fields. For example, the form
        // binding is reached as durationRadioButton.
        binding = new LottieLoaderBinding(root,
                headerBinding,
                contentBinding,
                statementBinding,
                formBinding,
                loader,
                promptView);

        return root;
    }

    @Override
    public final void onDestroyView() {
        // Every observer is removed before super. The four registered with the fragment as owner
        // would otherwise stay active while no view exists.
        final BrilaNixViewModel viewModel = getViewModel();
        viewModel.statusData.removeObserver(statusObserver);
        viewModel.cardData.removeObserver(cardObserver);
        viewModel.errorData.removeObserver(loadingObserver);
        viewModel.confirmData.removeObserver(confirmObserver);
        viewModel.accountData.removeObserver(accountObserver);
        viewModel.dialogData.removeObserver(dialogObserver);
        viewModel.requestData.removeObserver(requestObserver);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.toolbar.setTitle(getString(2132018369));
        // Sets the "$" symbol again and writes the copy back into the format, as onCreate does.
        formatSymbols.setCurrencySymbol("$");
        ((DecimalFormat) currencyFormat).setDecimalFormatSymbols(formatSymbols);

        Typeface latoRegular =
                Typeface.create(
                        ResourcesCompat.getFont(requireContext(), 2131296260),
                        Typeface.NORMAL);

        // Requires the card that onCreate found; its product code picks the label and the masked
        // number supplies the last four digits.
        BankCardInfo cardInfo = selectedCardInfo;
        Context context = requireContext();
        String productCode = null;
        String cardNumber = cardInfo.maskedCardNumber;
        String cardnumber =  BankCardStrings.lastFourDigits(cardNumber);
        try {
            // valueOf throws IllegalArgumentException for a code that is not a ProductCode
            // constant. The catch below then leaves productCode null. OMX and the default case
            // share one string.
            switch (ProductCode.valueOf(cardInfo.productCode)) {
                case OML:
                    productCode = context.getString(2132018819);
                    break;
                case OMR:
                    productCode = context.getString(2132018823);
                    break;
                case OMP:
                    productCode = context.getString(2132018821);
                    break;
                case OMC:
                    productCode = context.getString(2132018815);
                    break;
                case OMX:
                    productCode = context.getString(2132018825);
                    break;
                case OMY:
                    productCode = context.getString(2132018827);
                    break;
                case OMJ:
                    productCode = context.getString(2132018817);
                    break;
                case OMZ:
                    productCode = context.getString(2132018829);
                    break;
                default:
                    productCode = context.getString(2132018825);
                    break;
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // The formatted message takes the product label and the last four digits, in that order.
        String message = context.getString(2132019447,
                productCode,
                cardnumber
        );
        SpannableString spannableString = new SpannableString(message);

        String cardName = getString(2132018367);
        // The highlighted range starts at the first occurrence of that string and spans its
        // length. For example, index 6 and a length of 4 style characters 6 through 9.
        int index = message.indexOf(cardName);

        int endIndex = index + getString(2132018367).length();
        Context contextQ = requireContext();
        // Default icon. OMC, OMX and OMJ fall through to it as well.
        int drawable = 2131231300;
        // Like the lookup above, this valueOf is guarded, so an unknown card type keeps the
        // default icon. The code is trimmed first.
        try {
        switch (ProductCode.valueOf(cardType.trim())) {
            case OMR:
                drawable = 2131231295;
                break;
            case OMZ:
                drawable = 2131231302;
                break;
            case OMP:
                drawable = 2131231296;
                break;
            case OMY:
                drawable = 2131231303;
                break;
            case OML:
                drawable = 2131231299;
                break;
            default:
                drawable = 2131231300;
        }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // The card icon replaces the first character of the message
        ImageSpan imageSpan = new ImageSpan(contextQ, drawable);
        spannableString.setSpan(imageSpan, 0, 1, 0);

        // The colour and the font span below cover the same index range.
        int color = ContextCompat.getColor(requireContext(), 2131099950);

        spannableString.setSpan(
                new ForegroundColorSpan(color),
                index,
                endIndex,
                33
        );

        spannableString.setSpan(
                new CustomTypefaceSpan(latoRegular),
                index,
                endIndex,
                33
        );

        // The card line with its icon and highlighted part goes to the statement block's first
        // text.
        binding.amountText.firstText.setText(spannableString);

        // Zero is shown until real amounts are set; the title is overwritten with the minimum due
        // a few steps down.
        binding.durationRadioButton.inputEditText.setHint(currencyFormat.format(0));
        binding.durationRadioButton.titleLayout.title.setText(currencyFormat.format(0));
        final BrilaNixStatementWidget statementWidget = binding.amountText.ptpStatementWidget;

        // Despite its name, this holds statementDueAmt. parseDouble throws if the string is not
        // numeric; in an English locale, "125.5" becomes $125.50.
        final String min =
                currencyFormat.format(
                        Double.parseDouble(paymentInfo.statementDueAmt));


        // This holds minPaymentDueAmt.
        final String max =
                currencyFormat.format(
                        Double.parseDouble(paymentInfo.minPaymentDueAmt)
                );


        statementWidget.primaryText = min;
        statementWidget.secondaryText = max;

        final ConstraintDualTextBinding statementWidgetBinding = statementWidget.binding;
        // The views cross over: the secondaryText view shows the statement due and the primaryText
        // view shows the minimum payment due.
        statementWidgetBinding.secondaryText.setText(statementWidget.primaryText);
        statementWidgetBinding.primaryText.setText(statementWidget.secondaryText);
        String lang = Locale.getDefault().getLanguage();
        // French uses a weekday-day-month pattern; every other language uses month, day and year.
        String brilaNixDate = lang.equals("fr")
                ? DateFormatUtils.reformatDateSafe("EEEE dd MMMM", paymentInfo.requestedPTPDate)
                : DateFormatUtils.reformatDateSafe("MMMM dd, yyyy", paymentInfo.requestedPTPDate);

        String message1 = getString(2132018428) + " " + brilaNixDate;
        binding.durationRadioButton.secondaryTextUrl.setText(message1);
        binding.writeOffDateText.titleText.setText(brilaNixDate);
        // Replaces the zero set earlier with the minimum payment due.
        binding.durationRadioButton.titleLayout.title.setText(
                currencyFormat.format(Double.parseDouble(paymentInfo.minPaymentDueAmt))
        );

        Typeface latoRegular1 =
                Typeface.create(
                        ResourcesCompat.getFont(requireContext(), 2131296260),
                        Typeface.NORMAL);
        // Builds the second styled message the same way as the card line: it finds a substring,
        // then colours it and sets its font over the same range.
        String message2 = getString(2132018364);
        SpannableString spannableString1 = new SpannableString(message2);
        String cardName1 = getString(2132018400);
        int index1 = message2.indexOf(cardName1);

        int endIndex1 = index1 + getString(2132018400).length();
        int color1 = ContextCompat.getColor(requireContext(), 2131100434);
        spannableString1.setSpan(
                new ForegroundColorSpan(color1),
                index1,
                endIndex1,
                33
        );
        spannableString1.setSpan(
                new CustomTypefaceSpan(latoRegular1),
                index1,
                endIndex1,
                33
        );


        binding.dateText.messageText.messageText.setText(spannableString1);
        final BrilaNixViewModel brilaNixViewModel = getViewModel();
        final CttTextInputEditText inputField = binding.durationRadioButton.inputEditText;

        // Every edit of the amount field goes through this watcher, which works with the view
        // model.
        inputField.addTextChangedListener(
                new CurrencyTextWatcher(brilaNixViewModel, inputField)
        );


        // These three observers follow the view lifecycle, so they detach on their own when the
        // view is destroyed. onDestroyView also removes them.
        getViewModel().requestData.observe(
                getViewLifecycleOwner(), requestObserver);
        getViewModel().statusData.observe(
                getViewLifecycleOwner(), statusObserver);

        getViewModel().accountData.observe(
                getViewLifecycleOwner(), accountObserver);

        // The four onCreate observers are registered again with the fragment as owner, since
        // onDestroyView removes them. Repeating a current registration has no effect.
        getViewModel().cardData.observe(this, cardObserver);
        getViewModel().errorData.observe(this, loadingObserver);
        getViewModel().confirmData.observe(this, confirmObserver);
        getViewModel().dialogData.observe(this, dialogObserver);

        // Checking or unchecking the form's checkbox calls onCheckedChanged on this fragment.
        binding.durationRadioButton.secondaryText.setOnCheckedChangeListener(this);

        // Toolbar back does the same as onBackPressed: it opens the cancel dialog and sends a
        // CLICKOFF event.
        binding.toolbar.toolbar.setToolBarBackButtonClickListener(
                new CttCenteredBackClickListenerToolbar.BackClickListener() {
                    @Override
                    public final void onBackClick() {
                        BrilaNixFragment.this.showCancelDialog();

                        BrilaNixViewModel vm = getViewModel();
                        JSONObject payload =
                                BankCardStrings.buildResultEvent(
                                        "SUCCESS",
                                        "PTP_RESPONSE_RECEIVED",
                                        "SRC_ACTION",
                                        "CLICKOFF");

                        vm.sendRequest(paymentInfo.transientReference, payload);
                    }
                }
        );
        // Each listener is given this fragment and calls back into it.
        binding.dateText.titleText.setOnClickListener(new TitleClickListener(this));
        binding.dateText.footerText.setOnClickListener(new ClickActionListener(this, 0));
        binding.durationRadioButton.titleLayout.title.setOnClickListener(new AmountConfirmListener(this));
        binding.dateText.actionButton.setOnClickListener(new SubmitPaymentClickListener(this));
        binding.durationRadioButton.inputEditText.setOnFocusChangeListener(new AmountFocusListener(this));

    }

    /**
     * setChecked(false) runs onCheckedChanged only when the box was checked, which disables the
     * button. updateSubmitButton(true) then re-enables it if the typed amount is 10 or more, so
     * this order matters.
     */
    public final void resetAmountInput() {

        binding.durationRadioButton.inputEditText.setBackgroundResource(2131231550);
        binding.durationRadioButton.infoLayout.rootView.setVisibility(View.GONE);
        binding.durationRadioButton.secondaryText.setChecked(false);
        updateSubmitButton(true);
    }

    /**
     * Sends a PTP_MIN-AMOUNT_ERROR event with the typed amount, formatted by the view model; no
     * view is changed here. requireNonNull throws if the field has no Editable.
     */
    public final void showMinAmountError() {
        final BrilaNixViewModel viewModel = getViewModel();
        BrilaNixViewModel vm = getViewModel();
        Editable amount = binding.durationRadioButton.inputEditText.getText();

        JSONObject payload =
                BankCardStrings.buildResultEvent(
                        "SUCCESS",
                        "PTP_MIN-AMOUNT_ERROR",
                        "PAYMENT_AMT",
                        vm.formatAmount(Objects.requireNonNull(amount).toString()));

        viewModel.sendRequest(paymentInfo.transientReference, payload);
    }
    /**
     * The button is enabled only when the caller passes true and the parsed amount is at least 10.
     * For example, "9.99" with true disables it, "10" with true enables it, and false always
     * disables it.
     */
    public final void updateSubmitButton(boolean bool) {
        final BrilaNixViewModel viewModel = getViewModel();
        Editable amountText = binding.durationRadioButton.inputEditText.getText();
        double amount = viewModel.parseAmount(Objects.requireNonNull(amountText).toString());

        boolean b = bool && amount >= 10;
        binding.dateText.actionButton.setEnabledStyle(b);
    }

    /**
     * The confirm button sends a CANCEL event and closes the dialog. Dismissing it advances to the
     * next payment record, or leaves when none remain.
     */
    public final void showCancelDialog() {

        final ErrorDialogBuilder builder = new ErrorDialogBuilder();
        builder.dialogHeading = getString(2132018431);
        builder.buttonText = getString(2132018433);
        builder.dialogDescription = getString(2132018432);
        builder.dismissText = getString(2132018430);
        builder.callback =
                new ErrorDialogCallback() {
                    @Override
                    public final void onButtonClick() {
                        final BrilaNixViewModel viewModel = getViewModel();
                        JSONObject payload =
                                BankCardStrings.buildResultEvent(
                                        "SUCCESS",
                                        "PTP_RESPONSE_RECEIVED",
                                        "SRC_ACTION",
                                        "CANCEL");

                        viewModel.sendRequest(paymentInfo.transientReference, payload);
                        // promiseDialog is assigned when show returns, so this callback depends on
                        // the dialog being stored first.
                        promiseDialog.dismiss();
                    }

                    @Override
                    public final void onDismiss() {
                        promiseDialog.dismiss();
                        // The size check keeps remove(0) from running on an empty list.
                        if (paymentInfoList.size() > 0) {
                            paymentInfoList.remove(0);
                            if (paymentInfoList.size() > 0) {
                                // The inclusive pop removes the graph together with this screen
                                // before navigating. With three records, the new screen shows what
                                // was the second one.
                                getNavController().popBackStack(R.id.brilaNixNavGraph2, true);
                                openNextPaymentStep();
                                return;
                            }
                        }
                        NavController navController = getNavController();
                        // NavController controllers pop through NavigationController; any
                        // other controller pops directly.
                        if (!(navController instanceof NavController)) {
                            navController.popBackStack();
                            return;
                        }
                        NavigationController.popBackStack(navController);
                    }
                };

        promiseDialog = builder.show(requireActivity());

    }

    /**
     * Switches the input to the error background, shows the info row and disables submit through
     * updateSubmitButton(false).
     */
    public final void showInvalidAmount() {
        binding.durationRadioButton.inputEditText.setBackgroundResource(2131231549);
        binding.durationRadioButton.infoLayout.rootView.setVisibility(View.VISIBLE);
        updateSubmitButton(false);
    }

    /**
     * Reopens this screen with the shortened list and the same account, under the keys that
     * onCreate reads.
     */
    public final void openNextPaymentStep() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("paymentInfoNonAgrrementList", paymentInfoList);
        bundle.putParcelable("bankCardInfoList",bankAccount);
        getNavController().navigate(R.id.brilaNixFragment, bundle);
    }

    public final void setDrawableForState(int i) {
        Drawable drawable =
                ContextCompat.getDrawable(this.requireContext(), 2131231304);
        Drawable drawable2 =
                ContextCompat.getDrawable(this.requireContext(), 2131231297);

        // State 0 gets the default-amount background; any other value, such as -1 from
        // onCheckedChanged, gets the other one.
        binding.durationRadioButton.titleLayout.title.setBackground(i == 0 ? drawable2 : drawable);

        if (i == 0) {
            isDefaultAmount = true;
        } else
            isDefaultAmount = false;
    }
}
