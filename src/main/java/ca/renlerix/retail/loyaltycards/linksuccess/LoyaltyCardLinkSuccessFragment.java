/*
 * Shows the confirmation screen after a loyalty card is linked. onCreateView inflates the layout
 * and builds the binding. onViewCreated then styles the action button and attaches two observers
 * to view-model LiveData; each observer receives this fragment. It also shows the card number from
 * the navigation arguments as grouped digits and may replace the primary text. When the stored
 * subscription email matches the current account's email, it sends the saved subscription flag and
 * the device language through the user repository. onDestroyView removes both observers again.
 */
package ca.renlerix.retail.loyaltycards.linksuccess;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import account.dto.PreferencesDto;

import app.dialog9.OfferSource;

import app.prefs.AppPreferences;

import app.ui.base.BaseNavFragment;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import estatement.binding.LoaderBinding;

import loyalty.linksuccess.AccountSubscriptionCallback;
import loyalty.linksuccess.LinkSuccessAccountObserver;
import loyalty.linksuccess.LinkSuccessContinueListener;
import loyalty.linksuccess.LinkSuccessVisibilityObserver;
import loyalty.linksuccess.LoyaltyCardLinkSuccessFragmentArgs;
import loyalty.linksuccess.LoyaltyCardLinkSuccessViewModel;

import androidx.viewbinding.ViewBindings;

@Instrumented
public class LoyaltyCardLinkSuccessFragment extends BaseNavFragment<LoyaltyCardLinkSuccessViewModel> {

	public LoaderBinding binding;
	public OfferSource errorDialog;

	@NonNull
	public final LinkSuccessVisibilityObserver linkClickListener = new LinkSuccessVisibilityObserver(this);
	@NonNull
	public final LinkSuccessAccountObserver statusObserver = new LinkSuccessAccountObserver(this);

	/**
	 * Starts empty and is replaced by the arguments' screen name in onViewCreated.
	 */
	public String linkAction = "";

	public LoyaltyCardLinkSuccessFragment() {
		super(LoyaltyCardLinkSuccessViewModel.class);
	}

	@NonNull
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Each required child is looked up in turn, and id keeps the last id tried so that the
		// exception below names the view that was missing.
		View root = inflater.inflate(2131558905, container, false);
		int id = R.id.action_button;
		CttButton cttButton = ViewBindings.findChildViewById(root, id);
		if (cttButton != null) {
			id = R.id.loader;
			CTCLottieLoaderView ctcLottieLoaderView = ViewBindings.findChildViewById(root, id);
			if (ctcLottieLoaderView != null) {
				id = R.id.logo_png;
				ImageView imageView = ViewBindings.findChildViewById(root, id);
				if (imageView != null) {
					id = R.id.primary_text;
					TextView textView = ViewBindings.findChildViewById(root, id);
					if (textView != null) {
						id = R.id.secondary_text;
						TextView textView2 = ViewBindings.findChildViewById(root, id);
						if (textView2 != null) {
							id = R.id.title;
							TextView textView3 = ViewBindings.findChildViewById(root, id);
							if (textView3 != null) {
								// The binding receives the root, button, loader and the primary
								// and secondary text views; the title view is only checked for
								// presence.
								binding = new LoaderBinding((ConstraintLayout) root, cttButton, ctcLottieLoaderView, textView, textView2);
								return root;
							}
						}
					}
				}
			}
		}
		// Turns the id that failed the lookup into its resource name for the exception message.
		String resName = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resName));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Detaches the same observer instances that onViewCreated attached.
		getViewModel().getLoading().removeObserver(linkClickListener);
		getViewModel().isLoading.removeObserver(statusObserver);
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.actionButton.setEnabledStyle(true);

		// Bound to the view lifecycle owner, so delivery stops once the view is destroyed, even
		// before the explicit removal.
		getViewModel().getLoading().observe(getViewLifecycleOwner(), linkClickListener);
		getViewModel().isLoading.observe(getViewLifecycleOwner(), statusObserver);

		// requireArguments throws if the fragment was created without arguments. In the regex
		// below, a number such as "1234-5678-9012-3456" first becomes "1234567890123456" and then
		// "1234 - 5678 - 9012 - 3456". The lookahead (?=\d) keeps a separator off the last block,
		// so 14 digits give "1234 - 5678 - 9012 - 34".
		LoyaltyCardLinkSuccessFragmentArgs args = LoyaltyCardLinkSuccessFragmentArgs.fromBundle(requireArguments());

		// Keeps only the digits and splits them into blocks of four
		binding.secondaryText.setText(args.getCardNumber().replaceAll("\\D", "")
				.replaceAll("(\\d{4})(?=\\d)", "$1 - "));

		LoyaltyCardLinkSuccessViewModel viewModel;
		linkAction = args.getScreenname();

		// Only the "getCard" screen name swaps the primary text; any other value keeps the
		// layout's text.
		if (linkAction.equals("getCard")) {
			binding.primaryText.setText(getString(2132020349));
		}

		viewModel = getViewModel();
		AppPreferences prefs = viewModel.prefsStore;
		if (prefs.sharedPreferences.getString("account_subscription_email", null) != null
				&& prefs.sharedPreferences.getString("account_subscription_email", null).equalsIgnoreCase(viewModel.accountRepository.getAccount().getEmail())) {
			// isSubscribed is stored as a string; parseBoolean yields true only for "true" in any
			// case, so a missing value sends false.
			viewModel.userRepository.updatePreferences(new PreferencesDto(AppPreferences.getDeviceLanguage(), Boolean.parseBoolean(prefs.sharedPreferences.getString("isSubscribed", null))), new AccountSubscriptionCallback(viewModel));
		}

		// The listener receives this fragment.
		binding.actionButton.setOnClickListener(new LinkSuccessContinueListener(this));
	}

}
