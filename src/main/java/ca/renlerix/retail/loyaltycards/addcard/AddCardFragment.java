/*
 * Screen where the user types a loyalty card number and submits it for checking. onCreateView
 * inflates the layout and builds the binding by looking up each required child view. onViewCreated
 * then wires the input field's text and focus changes and three clickable views, and subscribes to
 * the view model's loading and status streams. handleCardStatus rebuilds the full card number from
 * a string resource plus the typed text, then navigates onward, shows an inline error or opens an
 * error dialog through showErrorDialog. The networkError observer is registered in onCreate
 * against the fragment itself, so it spans view recreations until onDestroy removes it.
 */
package ca.renlerix.retail.loyaltycards.addcard;

import app.ui.base.BaseNavFragment;

import android.os.Bundle;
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
import ca.renlerix.retail.common.widget.CttPrefixInputField;
import ca.renlerix.retail.common.widget.CttRejectButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import estatement.binding.ErrorStateBinding;

import addcard.AddCardViewModel;
import addcard.CancelClickListener;
import addcard.CardNumberChangeListener;
import addcard.CardNumberFocusListener;
import app.addcard.CardStatus;
import addcard.CardStatusObserver;
import addcard.ErrorDialogObserver;
import addcard.GetCardClickListener;
import addcard.LinkCardFragmentArgs;
import addcard.PendingCardFragmentArgs;
import addcard.ProgressObserver;
import addcard.ResumedStatusObserver;
import addcard.SubmitClickListener;

import app.dialog9.CtcDialogBuilder;
import app.dialog9.DialogActionListener;
import app.dialog9.OfferSource;

import java.util.Objects;

@Instrumented
public class AddCardFragment extends BaseNavFragment<AddCardViewModel> {
    /**
     * Full card number built by handleCardStatus, overwritten on every handled status and passed
     * as the navigation argument.
     */
    public String cardNumber;
    /**
     * Created in onCreateView and null before that, so onViewCreated and handleCardStatus depend
     * on onCreateView having returned normally.
     */
    public ErrorStateBinding binding;
    /**
     * Dialog most recently opened by showErrorDialog; the confirm action dismisses whatever this
     * field holds when it runs.
     */
    public OfferSource dialog;
    @NonNull
    public final ProgressObserver cardOptionsObserver = new ProgressObserver(this);

    @NonNull
    public final ErrorDialogObserver statusObserver = new ErrorDialogObserver(this);

    @NonNull
    public final CardStatusObserver focusListener = new CardStatusObserver(
            this
    );

    public AddCardFragment() {
        super(AddCardViewModel.class);
    }

    @Override
    public final boolean allowsScreenCapture() {
        // Returning false tells the base fragment that screen capture is not allowed on a screen
        // that shows a card number.
        return false;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The owner is the fragment, not its view, so network errors are still delivered while the
        // view is being torn down and rebuilt.
        getViewModel().networkError.observe(this, statusObserver);
    }

    @NonNull
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.addcard_fragment, container, false);
        // id always holds the id being looked up, so the exception below can name the first view
        // that was absent.
        int id = R.id.title_text;
        // The first lookup that returns null skips the remaining lookups and falls through to the
        // throw. For example, if prefix_input_field is absent, id equals R.id.prefix_input_field
        // when the message is built.
        TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_text);
        if (titleText != null) {
            id = R.id.submit_button;
            CttButton submitButton = (CttButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.submit_button);
            if (submitButton != null) {
                id = R.id.error_layout;
                CttErrorLayout errorLayout = (CttErrorLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.error_layout);
                if (errorLayout != null) {
                    id = R.id.prefix_input_field;
                    CttPrefixInputField prefixInputField =
                            (CttPrefixInputField) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.prefix_input_field);
                    if (prefixInputField != null) {
                        id = R.id.progressView;
                        CTCLottieLoaderView progressView =
                                (CTCLottieLoaderView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.progressView);
                        if (progressView != null) {
                            id = R.id.reject_button;
                            CttRejectButton rejectButton =
                                    (CttRejectButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.reject_button);
                            if (rejectButton != null) {
                                id = R.id.subtitle_text;
                                TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle_text);
                                if (subtitleText != null) {
                                    id = R.id.text_link_with_card;
                                    LinearLayout textLinkWithCard =
                                            (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_link_with_card);
                                    if (textLinkWithCard != null) {
                                        // The root view is cast to ConstraintLayout, so the
                                        // layout's root element must be one, or a
                                        // ClassCastException is thrown here.
                                        binding = new ErrorStateBinding(
                                                (ConstraintLayout) view, titleText, submitButton,
                                                errorLayout, prefixInputField, progressView,
                                                rejectButton, subtitleText
                                        );

                                        return view;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        view.getResources().getResourceName(id)
                )
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The view model can outlive this fragment, so observers held in fields are detached here
        // to stop it from calling back into a destroyed fragment.
        getViewModel().status.removeObserver(focusListener);
        getViewModel().getLoading().removeObserver(cardOptionsObserver);
        getViewModel().networkError.removeObserver(statusObserver);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound to the view lifecycle owner, so LiveData stops delivering loading updates once the
        // view is destroyed, even while the fragment stays.
        getViewModel().getLoading().observe(getViewLifecycleOwner(), cardOptionsObserver);

        // A new ResumedStatusObserver is created on each view creation and tied to the view
        // lifecycle, so LiveData drops it when that view is destroyed.
        getViewModel().status.observe(
                getViewLifecycleOwner(), new ResumedStatusObserver(this)
        );

        CardNumberChangeListener changeListener = new CardNumberChangeListener(this);
        // CardNumberTextWatcher is an inner class of the input field, so it must be created
        // through that instance; its callback is set before it is attached, so the first text
        // change already reaches changeListener.
        CttPrefixInputField.CardNumberTextWatcher textWatcher =
                binding.prefixInputField.new CardNumberTextWatcher();
        textWatcher.callback = changeListener;
        binding.prefixInputField.addTextChangedListener(textWatcher);

        binding.submitButton.setOnClickListener(new SubmitClickListener(this));

        binding.titleText.setOnClickListener(new CancelClickListener(this));

        binding.rejectButton.setOnClickListener(new GetCardClickListener(this));

        binding.prefixInputField.setOnFocusChangeListener(new CardNumberFocusListener(this));
    }

    /**
     * Re-enables submit for every status before branching. Example: with typed text "1234 - 5678 -
     * 9012", removing each " - " leaves "123456789012", which is placed after the resource string.
     */
    public final void handleCardStatus(CardStatus response) {
        binding.submitButton.setEnabled(true);
        cardNumber = getString(R.string.ct_bonus_card_number);
        // requireNonNull throws a NullPointerException when the field returns null text, instead
        // of appending the word "null".
        cardNumber = cardNumber + Objects.requireNonNull(binding.prefixInputField.getText())
                .toString();
        // replaceAll treats its first argument as a regex, but " - " has no special characters, so
        // it removes only literal space-dash-space separators; a dash without surrounding spaces
        // stays.
        cardNumber = cardNumber.replaceAll(" - ", "");


        // No default branch, so a status not listed here only re-enables the submit button.
        switch (response) {

            case VALID:

                // VALID is the only navigating case that records no analytics event.
                getNavController().navigate(new PendingCardFragmentArgs(cardNumber));

                break;

            case PENDING_CARD:
                getViewModel().trackEvent("active_card");
                getNavController().navigate(new LinkCardFragmentArgs(cardNumber));
                break;

            case CANCELED_CARD:
                getViewModel().trackEvent("cancelled_card");
                showErrorDialog(getString(2132020331));

                break;
            case NON_EXISTING:
                getViewModel().trackEvent("invalid_card");
                // NON_EXISTING is shown inline rather than in a dialog: error background on the
                // field, visible error layout with its message, and submit styled as disabled even
                // though setEnabled(true) ran above.
                binding.prefixInputField.setBackgroundResource(R.drawable.edittext_background_error);

                binding.errorLayout.setVisibility(View.VISIBLE);

                binding.errorLayout.setError(getString(R.string.loyalty_invalid_card_number));

                binding.submitButton.setEnabledStyle(false);

                break;

            case ALREADY_LINKED_CARD:
                getViewModel().trackEvent("triangle_rewards_card_linked");
                showErrorDialog(getString(R.string.loyalty_card_already_linked));

                break;

            case CARD_NOT_FOUND:
                // CARD_NOT_FOUND and LOYALTY_GENERIC_ERROR show the same message, and neither
                // records an event.
                showErrorDialog(getString(R.string.loyalty_generic_error_empty_message));
                break;

            case BALANCE_EXCEEDING_THRESHOLD:
                getViewModel().trackEvent("balance_greater_than_100");
                showErrorDialog(getString(R.string.loyalty_transfer_failure));
                break;

            case LOYALTY_GENERIC_ERROR:
                showErrorDialog(getString(R.string.loyalty_generic_error_empty_message));
                break;
        }
    }

    public final void showErrorDialog(String message) {

        // Every error dialog shares its layout, heading, subheading, image, button text and
        // clickable customer-service line; only the description changes, taken from message.
        CtcDialogBuilder builder = new CtcDialogBuilder();
        builder.layoutId = R.layout.common_layout_card;
        builder.dialogHeading = getString(R.string.loyalty_something_wrong);
        builder.dialogSubHeading = getString(R.string.loyalty_error_occured);
        builder.dialogClickableId = R.id.tvErrorLink;
        builder.dialogClickableText = getString(R.string.loyalty_contact_customer_service);
        builder.imageUrl = R.drawable.ic_vector_error;
        builder.buttonText = getString(R.string.no_thanks_link);
        builder.dialogDescription = message;
        // Confirm dismisses through the dialog field, which refers to this dialog once show
        // returns below; onCancel does nothing.
        builder.listener = new DialogActionListener() {
            @Override
            public final void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public final void onCancel() {

            }
        };
        // Stored so the confirm listener, created before the dialog existed, can reach it.
        dialog = builder.show(requireActivity());
    }
}
