/*
 * Collects card input in a navigation fragment: it inflates a layout, checks that each required
 * child exists, and keeps the children it needs in `binding`. `onCreate` reads the card number
 * from the navigation arguments and observes `networkError` for the fragment's whole lifetime.
 * `onViewCreated`, which depends on `binding` already being set by `onCreateView`, attaches text
 * watchers, view-scoped observers and click listeners that each receive this fragment.
 * `showDialog` builds a resource-driven dialog whose only variable part is its description.
 */
package ca.renlerix.retail.loyaltycards.pending_card;

import app.ui.base.BaseNavFragment;
import app.dialog9.CtcDialogBuilder;
import app.dialog9.OfferSource;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttErrorLayout;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.CttTextInputLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import estatement.binding.InputFormBinding;

import pendingcard.CardNumberTextWatcher;
import pendingcard.ConfirmEmailArgs;
import pendingcard.PendingCardBackClickListener;
import pendingcard.PendingCardButtonObserver;
import pendingcard.PendingCardDialogObserver;
import pendingcard.PendingCardDismissCallback;
import pendingcard.PendingCardErrorObserver;
import pendingcard.PendingCardFocusListener;
import pendingcard.PendingCardHelpClickListener;
import pendingcard.PendingCardInputObserver;
import pendingcard.PendingCardProgressObserver;
import pendingcard.PendingCardSubmitListener;
import pendingcard.PendingCardValidateObserver;
import pendingcard.PendingCardViewModel;

import androidx.viewbinding.ViewBindings;

@Instrumented
public class PendingCardFragment extends BaseNavFragment<PendingCardViewModel> {

    /**
     * Assigned only in `onCreateView`; stays null until then, and `onViewCreated` dereferences it
     * without a check.
     */
    public InputFormBinding binding;

    /**
     * The observers are created once in the constructor, so the same instance can be registered
     * and later removed, and reused each time the view is recreated.
     */
    @NonNull
    public final PendingCardProgressObserver progressObserver;
    public final PendingCardInputObserver statusObserver;
    @NonNull
    public final PendingCardErrorObserver errorObserver;
    @NonNull
    public final PendingCardValidateObserver validateObserver;
    @NonNull
    public final PendingCardDialogObserver cardObserver;

    /**
     * Filled from the navigation arguments in `onCreate`.
     */
    public String cardNumber;
    public int pendingCount;
    /**
     * Holds the handle returned by the most recent `showDialog` call; null before the first call.
     */
    public OfferSource dialog;

    /**
     * Passes the view model class to the base fragment; each observer is given a reference to this
     * fragment.
     */
    public PendingCardFragment() {
        super(PendingCardViewModel.class);
        progressObserver = new PendingCardProgressObserver(this);
        statusObserver = new PendingCardInputObserver(this);
        errorObserver = new PendingCardErrorObserver(this);
        validateObserver = new PendingCardValidateObserver(this);
        cardObserver = new PendingCardDialogObserver(this);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `requireArguments()` throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        ConfirmEmailArgs args = ConfirmEmailArgs.fromBundle(requireArguments());
        cardNumber = args.getCardNumber();

        // Registered with the fragment itself as owner rather than the view lifecycle, so it is
        // paired with the explicit removal in `onDestroy`.
        getViewModel().networkError.observe(this, cardObserver);
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131558906, container, false);
        // Each required child is looked up in turn; missingId holds the one being checked.
        int missingId = 2131362070;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362070);
        if (titleText != null) {
            missingId = 2131362295;
            CttButton actionButton = (CttButton) ViewBindings.findChildViewById(view, 2131362295);
            if (actionButton != null) {
                missingId = 2131363142;
                CTCLottieLoaderView loaderView = (CTCLottieLoaderView) ViewBindings.findChildViewById(view, 2131363142);
                if (loaderView != null) {
                    missingId = 2131364023;
                    // The two layouts and two text views checked here and below are only tested
                    // for presence and are not kept in the binding.
                    if ((CttTextInputLayout) ViewBindings.findChildViewById(view, 2131364023) != null) {
                        missingId = 2131364024;
                        CttTextInputEditText inputField =
                                (CttTextInputEditText) ViewBindings.findChildViewById(view, 2131364024);
                        if (inputField != null) {
                            missingId = 2131364025;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131364025) != null) {
                                missingId = 2131364261;
                                if ((TextView) ViewBindings.findChildViewById(view, 2131364261) != null) {
                                    missingId = 2131364262;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131364262) != null) {
                                        missingId = 2131364762;
                                        if ((CttTextInputLayout) ViewBindings.findChildViewById(view, 2131364762) != null) {
                                            missingId = 2131364767;
                                            CttErrorLayout errorLayout =
                                                    (CttErrorLayout) ViewBindings.findChildViewById(view, 2131364767);
                                            if (errorLayout != null) {
                                                missingId = 2131364764;
                                                CttTextInputEditText secondInputField =
                                                        (CttTextInputEditText) ViewBindings.findChildViewById(view, 2131364764);
                                                if (secondInputField != null) {
                                                    // The cast requires the layout root to be a
                                                    // ConstraintLayout; any other root throws
                                                    // ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    binding = new InputFormBinding(root, titleText, actionButton,
                                                            loaderView, inputField, errorLayout, secondInputField);
                                                    return root;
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
        }
        // Reached only when a lookup returned null; `missingId` then names that child, and its
        // resource entry name goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes only the fragment-scoped observer from `onCreate`; the view-scoped observers are
        // dropped by LiveData when the view lifecycle is destroyed.
        getViewModel().networkError.removeObserver(cardObserver);
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CttTextInputEditText input = binding.inputField;
        // Each field gets its own watcher, built from the shared view model and that field.
        input.addTextChangedListener(new CardNumberTextWatcher(getViewModel(), input));
        CttTextInputEditText secondInput = binding.secondInputField;
        secondInput.addTextChangedListener(new CardNumberTextWatcher(getViewModel(), secondInput));

        // Reusing the same observer instances across view recreations works only because LiveData
        // removes them when the previous view lifecycle ends; adding one still attached to another
        // owner would throw.
        getViewModel().getLoading().observe(getViewLifecycleOwner(), progressObserver);
        getViewModel().errorMessage.observe(getViewLifecycleOwner(), errorObserver);
        getViewModel().validateResult.observe(getViewLifecycleOwner(), validateObserver);
        getViewModel().numberState.observe(getViewLifecycleOwner(), statusObserver);
        // The button starts in its disabled style until `submitEnabled` emits through the button
        // observer.
        binding.actionButton.setEnabledStyle(false);

        getViewModel().submitEnabled.observe(getViewLifecycleOwner(), new PendingCardButtonObserver(this));

        // `TYPE_NULL` plus non-focusable means no keyboard opens for this field; taps reach the
        // click listener set below instead.
        binding.inputField.setInputType(InputType.TYPE_NULL);
        binding.inputField.setFocusable(false);

        InputFilter[] filterArray = new InputFilter[2];
        // Filters run in array order: pasting "ab12cd3e" is first cut to "ab12cd3" by the
        // 7-character limit, then upper-cased to "AB12CD3".
        filterArray[0] = new InputFilter.LengthFilter(7);
        filterArray[1] = new InputFilter.AllCaps();
        binding.secondInputField.setFilters(filterArray);

        binding.secondInputField.setOnFocusChangeListener( new PendingCardFocusListener(this));
        binding.inputField.setOnClickListener(new PendingCardHelpClickListener(this));
        binding.actionButton.setOnClickListener( new PendingCardSubmitListener(this));
        binding.titleText.setOnClickListener(new PendingCardBackClickListener(this));
    }

    /**
     * All heading, button and image values come from resources; only `text` varies.
     * `requireActivity()` throws if the fragment is not attached.
     */
    public final void showDialog(final String text) {
        CtcDialogBuilder builder = new CtcDialogBuilder();
        builder.layoutId = 2131558654;
        builder.dialogHeading = getString(2132018992);
        builder.dialogSubHeading = getString(2132019875);
        builder.dialogClickableId = 2131363070;
        builder.dialogClickableText = getString(2132019825);
        builder.imageUrl = 2131231456;
        builder.buttonText = getString(2132018860);
        builder.dialogDescription = text;
        builder.listener = new PendingCardDismissCallback(this);
        dialog = builder.show(requireActivity());
    }
}
