/*
 * Runs a card-number entry screen: it inflates and checks its views by hand, links the view
 * model's LiveData streams to observer objects, and opens result and error dialogs. Each observer
 * and listener object is built with this fragment so it can reach the public fields. The calls
 * must come in order: onCreateView sets binding, onViewCreated uses binding and registers the
 * observers, and onDestroyView removes them before clearing binding. onActivityResult handles
 * request code 100 only, either resubmitting loyaltyCardNumber or navigating to mainFragment.
 */
package ca.renlerix.retail.dalvizo.dalvizo.dalvizo;

import app.dialog2.AlertDialogHost;
import app.dialog2.DialogBuilder;
import app.dialog2.DialogListener;

import app.dalvizo.CardNumberTextListener;
import app.dalvizo.LoginDialogCallback;
import app.dalvizo.DalviZoViewModel;
import app.dalvizo.MergeErrorCodeObserver;
import app.dalvizo.MergeGeneralErrorObserver;
import app.dalvizo.MergeResponseObserver;
import app.dalvizo.MergeResultObserver;
import app.dalvizo.MergeStatusObserver;
import app.dalvizo.DateValidityObserver;
import app.dalvizo.PartialAuthObserver;
import app.dalvizo.ProgressVisibilityObserver;
import app.dalvizo.SubmitClickListener;

import app.sheet.InfoSheetFragment;

import app.ui.base.BaseNavFragment;
import app.ui.binding.AppBarBinding;
import app.ui.binding.PrefixInputLayoutBinding;
import app.ui.binding.TextLayoutBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttPrefixInputField;
import ca.renlerix.retail.dalvizo.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

/**
 * Keeps its state in public fields so that the helper classes handed this fragment can read and
 * write it.
 */
@Instrumented
public class DalviZoFragment extends BaseNavFragment<DalviZoViewModel> {


    /**
     * Set in onCreateView and set to null in onDestroyView, so it may only be read while the view
     * exists.
     */
    public PrefixInputLayoutBinding binding;

    public InfoSheetFragment tracker;
    /**
     * Holds the dialog that either show method opened most recently; each new dialog replaces the
     * reference.
     */
    public AlertDialogHost dialog;
    /**
     * Read only in onActivityResult in the code here; when it is null, an OK result submits
     * nothing.
     */
    public String loyaltyCardNumber;
    /**
     * Returns false on every call; the method is final, so subclasses cannot change it.
     */
    @Override
    public final boolean allowsScreenCapture() {
        return false;
    }

    /**
     * Each observer is created once with this fragment; the same instances are registered in
     * onViewCreated and removed in onDestroyView, so they must stay the same objects.
     */
    @NonNull
    public final MergeResponseObserver cardNumberObserver = new MergeResponseObserver(this);
    @NonNull public final ProgressVisibilityObserver progressObserver = new ProgressVisibilityObserver(this);
    @NonNull public final PartialAuthObserver partialAuthObserver = new PartialAuthObserver(this);
    @NonNull public final MergeResultObserver mergeResultObserver = new MergeResultObserver(this);
    @NonNull public final MergeErrorCodeObserver errorCodeObserver = new MergeErrorCodeObserver(this);
    @NonNull public final MergeGeneralErrorObserver generalErrorObserver = new MergeGeneralErrorObserver(this);
    @NonNull public final DateValidityObserver navigateObserver = new DateValidityObserver(this);
    @Nullable public final MergeStatusObserver statusObserver = new MergeStatusObserver(this);

    /**
     * Passes the view model class to the base, and getViewModel() is typed on it.
     */
    public DalviZoFragment() {
        super(DalviZoViewModel.class);
    }

    @Override
    public final void onLoadingChanged(Boolean loading) {
        // A null Boolean throws NullPointerException on unboxing; false does nothing, and true
        // enables submit and shows the dialog with the failure header as heading and the plain
        // header as description.
        if (loading) {
            binding.submitButton.setEnabled(true);
            String heading = getString(R.string.ctc_add_to_profile_dialog_header_failure);
            String subHeading = getString(R.string.ctc_add_to_profile_dialog_header);
            showSuccessDialog(heading, subHeading);
        }
    }

    @Override
    public final void
    onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and other results for 100, do nothing beyond the super call.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Sends the stored number to the view model again only if one was kept.
            if(loyaltyCardNumber != null)
                getViewModel().dalviZo(loyaltyCardNumber);
        } else if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED)
            getNavController().navigate(R.id.mainFragment);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // returns the view itself.
        View view = inflater.inflate(R.layout.fragment_enter_card, container, false);
        // Holds the id of the view being looked up, for the error message
        int id = R.id.contentLayout;
        // Each successful lookup moves id to the next view, so when a lookup fails, id names that
        // missing view; for example, a missing prefix_input leaves id at R.id.prefix_input.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
        if (linearLayout != null) {
            id = R.id.error_view;
            CTCLottieLoaderView cTCLottieLoaderView = (CTCLottieLoaderView) ViewBindings.findChildViewById(view, R.id.error_view);
            if (cTCLottieLoaderView != null) {
                id = R.id.headerLayout;
                View headerView = ViewBindings.findChildViewById(view, R.id.headerLayout);
                if (headerView != null) {
                    // Looked up inside the header view, not the root, which is why its failure has
                    // a separate throw.
                    TextView textView = (TextView) ViewBindings.findChildViewById(headerView, R.id.text_title);
                    if (textView != null) {
                        TextLayoutBinding textLayoutBinding = new TextLayoutBinding((LinearLayout) headerView, textView);
                        id = R.id.prefix_input;
                        CttPrefixInputField cttPrefixInputField = (CttPrefixInputField) ViewBindings.findChildViewById(view, R.id.prefix_input);
                        if (cttPrefixInputField != null) {
                            id = R.id.return_toolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, R.id.return_toolbar);
                            if (toolbarView != null) {
                                AppBarBinding bind = AppBarBinding.bind(toolbarView);
                                id = R.id.submitButton;
                                Button button = (Button) ViewBindings.findChildViewById(view, R.id.submitButton);
                                if (button != null) {
                                    id = R.id.textHeading;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textHeading);
                                    // textHeading and textSubHeading must both exist before the
                                    // view is returned, although neither goes into the binding.
                                    if (textView2 != null) {
                                        id = R.id.textSubHeading;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textSubHeading);
                                        if (textView3 != null) {
                                            // Casts the root to LinearLayout, so the layout root
                                            // must be one or a ClassCastException follows.
                                            binding = new PrefixInputLayoutBinding((LinearLayout) view, linearLayout, cTCLottieLoaderView, textLayoutBinding, cttPrefixInputField, bind, button);
                                            return view;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Uses the header's resources to turn the id into its resource name for
                        // the message.
                        throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(R.id.text_title)));
                    }
                }
            }
        }
        // Reached from any failed lookup except text_title, with id naming the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // Removes the same eight observer instances that onViewCreated registered, before the base
        // tears down the view.
        getViewModel().networkError.removeObserver(partialAuthObserver);
        getViewModel().serviceError.removeObserver(navigateObserver);
        getViewModel().loadingState.removeObserver(progressObserver);
        getViewModel().errorMessage.removeObserver(errorCodeObserver);
        getViewModel().cdsMessage.removeObserver(generalErrorObserver);
        getViewModel().booleanResult.removeObserver(mergeResultObserver);
        getViewModel().dalviZoResult.removeObserver(cardNumberObserver);
        getViewModel().loyaltyTier.removeObserver(statusObserver);
        super.onDestroyView();
        // Cleared after super so the fragment keeps no view references once the view is gone.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle owner, so LiveData delivers values only while the view is
        // active.
        getViewModel().errorMessage.observe(getViewLifecycleOwner(), errorCodeObserver);
        getViewModel().loadingState.observe(getViewLifecycleOwner(), progressObserver);
        getViewModel().dalviZoResult.observe(getViewLifecycleOwner(), cardNumberObserver);
        getViewModel().cdsMessage.observe(getViewLifecycleOwner(), generalErrorObserver);
        getViewModel().booleanResult.observe(getViewLifecycleOwner(), mergeResultObserver);
        getViewModel().networkError.observe(getViewLifecycleOwner(), partialAuthObserver);
        getViewModel().serviceError.observe(getViewLifecycleOwner(), navigateObserver);
        getViewModel().loyaltyTier.observe(getViewLifecycleOwner(), statusObserver);

        // Needs binding from onCreateView, which runs before this method.
        binding.headerBinding.toolbar.setTitle(getString(R.string.ctc_all_merge_button));
        binding.prefixInput.setBackgroundResource(R.drawable.bg_ctc_edittext_input_rounded_corners);

        CardNumberTextListener listener = new CardNumberTextListener(this);
        // The watcher is an inner class of the input field, so it is created on that instance; its
        // callback is set before it is attached, so the first text change already reaches the
        // listener.
        CttPrefixInputField.CardNumberTextWatcher watcher = binding.prefixInput.new CardNumberTextWatcher();
        watcher.callback = listener;
        binding.prefixInput.addTextChangedListener(watcher);
        binding.submitButton.setOnClickListener(new SubmitClickListener(this));

    }

    /**
     * The heading argument becomes the heading and subHeading becomes the description, while the
     * dialog's sub-heading is always the fixed assurance string.
     */
    public final void showSuccessDialog(String heading, String subHeading) {
        DialogBuilder builder = new DialogBuilder();
        builder.setLayoutId(R.layout.dialog_ctc_generic_1_button);
        builder.setHeading(heading);
        builder.setDialogSubHeading(getString(R.string.ctc_update_profile_success_assurance_text));
        builder.setClickableId(R.id.dialogErrorMessage);
        builder.setClickableText(getString(R.string.ctc_update_profile_error_register_text));
        builder.setImageUrl(R.drawable.ic_error_code);
        builder.setButtonText(getString(R.string.ctc_common_ok));
        builder.setDescription(subHeading);
        builder.setListener(new DialogListener() {
            @Override
            public final void onPrimaryClick() {
                // Dismisses whatever the dialog field holds at click time.
                dialog.dismiss();
            }

            @Override
            public final void onSecondaryClick() {
            }
        });
        // requireActivity throws IllegalStateException if the fragment is not attached.
        dialog = builder.show(requireActivity());
    }

    public final void showErrorDialog() {
        DialogBuilder builder = new DialogBuilder();
        builder.setLayoutId(R.layout.dialog_ctc_generic_1_button);
        builder.setHeading(getString(R.string.ctc_all_1002_error_title));
        builder.setImageUrl(R.drawable.ic_cds_warningerror);
        builder.setButtonText(getString(R.string.ctc_common_ok));
        builder.setDescription(getString(R.string.ctc_all_1002_error_subtitle));
        // Click handling for this dialog goes to a LoginDialogCallback built with this fragment.
        builder.setListener(new LoginDialogCallback(this));
        dialog = builder.show(requireActivity());
    }
}
