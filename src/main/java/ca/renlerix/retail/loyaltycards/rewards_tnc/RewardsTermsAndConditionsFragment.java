/*
 * Shows a terms page in a WebView with an accept button, wiring it to LinkCardViewModel. After
 * `onCreateView` verifies every required child and builds `binding`, `onViewCreated` configures
 * the WebView, loads a URL built from a string resource plus the device language, and reads the
 * link-card data and source screen name from the arguments. It then observes five view-model
 * LiveData streams with the view lifecycle and attaches click listeners that receive this
 * fragment. The WebView is paused and resumed with the fragment and released when the view is
 * destroyed. The nested client shows a loader until a page finishes, and sends non-web links to
 * other apps.
 */
package ca.renlerix.retail.loyaltycards.rewards_tnc;

import app.ui.base.BaseNavFragment;
import app.dialog9.CtcDialogBuilder;
import app.dialog9.OfferSource;
import app.loyalty2.CancelClickListener;
import app.loyalty2.DialogDismissListener;
import app.loyalty2.ErrorMessageObserver;
import app.loyalty2.FailureMessageObserver;
import app.loyalty2.HideProgressObserver;
import app.loyalty2.LinkCardResultObserver;
import app.loyalty2.LinkCardViewModel;
import app.loyalty2.ProgressVisibilityObserver;
import app.loyalty2.RewardsTermsFragmentArgs;
import app.loyalty2.ShowDialogObserver;
import app.loyalty2.TermsAcceptClickListener;
import app.loyalty2.TermsPdfClickListener;
import app.util2.WebViewUtils;

import urls.UrlBuilder;

import estatement.binding.WebViewBinding;

import androidx.viewbinding.ViewBindings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttCenteredToolbar;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.util.Locale;

@Instrumented
public class RewardsTermsAndConditionsFragment extends BaseNavFragment<LinkCardViewModel> {

    /**
     * Created here and never replaced; `onDestroyView` detaches `backObserver` from it.
     */
    public final MutableLiveData<Boolean> loadingState;
    /**
     * All observers are single instances, so the removals in `onDestroy` and `onDestroyView`
     * target the same objects that were registered.
     */
    public final ProgressVisibilityObserver backObserver;
    public final ErrorMessageObserver cardObserver;
    @NonNull
    public final FailureMessageObserver tncObserver;
    @NonNull
    public final ShowDialogObserver urlObserver;
    @NonNull
    public final LinkCardResultObserver errorObserver;
    public final HideProgressObserver toolbarObserver;
    /**
     * Set in `onCreateView` and read throughout the later lifecycle methods, so those must not run
     * before it.
     */
    public WebViewBinding binding;
    public String source;
    /**
     * Both this and `source` come from the navigation arguments in `onViewCreated`.
     */
    public LinkCardDto linkCard;
    public OfferSource dialog;

    /**
     * Each observer receives this fragment so it can act on it when a value arrives.
     */
    public RewardsTermsAndConditionsFragment() {
        super(LinkCardViewModel.class);
        loadingState = new MutableLiveData<>();
        backObserver = new ProgressVisibilityObserver(this);
        cardObserver = new ErrorMessageObserver(this);
        tncObserver = new FailureMessageObserver(this);
        urlObserver = new ShowDialogObserver(this);
        errorObserver = new LinkCardResultObserver(this);
        toolbarObserver = new HideProgressObserver(this);
    }

    @Override
    @NonNull
    public final View onCreateView(@NonNull final LayoutInflater inflater,
                                   @Nullable final ViewGroup container,
                                   @Nullable final Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment manager attaches the returned view to the
        // container.
        View view = inflater.inflate(2131558907, container, false);
        // Each required child is looked up in turn; missingId holds the one being checked.
        int missingId = 2131362058;
        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362058) != null) {
            missingId = 2131363675;
            CttButton closeButton = (CttButton) ViewBindings.findChildViewById(view, 2131363675);
            if (closeButton != null) {
                missingId = 2131363805;
                CTCLottieLoaderView loaderView = (CTCLottieLoaderView) ViewBindings.findChildViewById(view, 2131363805);
                if (loaderView != null) {
                    missingId = 2131363828;
                    if ((FrameLayout) ViewBindings.findChildViewById(view, 2131363828) != null) {
                        missingId = 2131363829;
                        WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131363829);
                        if (webView != null) {
                            missingId = 2131365034;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131365034);
                            if (titleText != null) {
                                missingId = 2131365035;
                                TextView bodyText = (TextView) ViewBindings.findChildViewById(view, 2131365035);
                                if (bodyText != null) {
                                    missingId = 2131365042;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131365042) != null) {
                                        missingId = 2131365043;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131365043) != null) {
                                            missingId = 2131365044;
                                            if ((TextView) ViewBindings.findChildViewById(view, 2131365044) != null) {
                                                missingId = 2131365244;
                                                View bottomView = ViewBindings.findChildViewById(view, 2131365244);
                                                if (bottomView != null) {
                                                    // The cast requires the layout root to be a
                                                    // CoordinatorLayout; any other root throws
                                                    // ClassCastException.
                                                    CoordinatorLayout root = (CoordinatorLayout) view;
                                                    this.binding = new WebViewBinding(root, closeButton, loaderView,
                                                            webView, titleText, bodyText, bottomView);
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
        // Reached only after a failed lookup; `missingId` identifies that child for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the same instances registered in `onViewCreated`, in the same order.
        getViewModel().linkCard.removeObserver(errorObserver);
        getViewModel().errorMessage.removeObserver(cardObserver);
        getViewModel().warningMessage.removeObserver(tncObserver);
        getViewModel().offline.removeObserver(urlObserver);
        getViewModel().closeEvent.removeObserver(toolbarObserver);
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.closeButton.setEnabledStyle(true);
        ((CttCenteredToolbar) view.findViewById(2131364013))
                .setTitle(getString(2132020386));

        // Shared setup runs first; the settings below are then applied on top of it.
        WebViewUtils.setUp(binding.webView);
        binding.webView.setWebChromeClient(new WebChromeClient());
        // Constructing the client makes the loader visible immediately, before `loadUrl` is
        // called.
        binding.webView.setWebViewClient(new LoadingWebViewClient(binding.loaderView));
        WebSettings webSettings = binding.webView.getSettings();
        // Storage APIs are enabled for the page's scripts, and overview mode with a wide viewport
        // scales the page to the view's width.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        binding.webView.setVerticalScrollBarEnabled(true);
        WebView webView = binding.webView;
        // The second string resource is formatted with the language code, for example "fr" on a
        // French device, and appended to the base URL.
        String url = UrlBuilder.buildUrl(getString(2132020380))
                .append(getString(2132020381, Locale.getDefault().getLanguage()))
                .toString();
        // The instrumentation hook is notified before every `loadUrl`, here and in the client
        // below.
        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl(url);
        // These fields are set before the observers below are registered, so they are filled by
        // the time any of those observers is called.
        RewardsTermsFragmentArgs args = RewardsTermsFragmentArgs.fromBundle(requireArguments());
        linkCard = args.getLinkCardData();
        source = args.getScreenname();

        // Uses the view lifecycle owner, so updates stop once the view is destroyed.
        getViewModel().linkCard.observe(getViewLifecycleOwner(), errorObserver);
        getViewModel().errorMessage.observe(getViewLifecycleOwner(), cardObserver);
        getViewModel().warningMessage.observe(getViewLifecycleOwner(), tncObserver);
        getViewModel().offline.observe(getViewLifecycleOwner(), urlObserver);
        getViewModel().closeEvent.observe(getViewLifecycleOwner(), toolbarObserver);

        binding.closeButton.setOnClickListener(new TermsAcceptClickListener(this));
        binding.tvTermsHeading.setOnClickListener(new TermsPdfClickListener(this));
        binding.titleText.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public final void onDestroyView() {
        // Runs before the WebView is released and before `super`, while `binding` still refers to
        // the live view.
        loadingState.removeObserver(backObserver);
        WebViewUtils.release(binding.webView);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        // Pausing happens before `super.onPause()`, and `onResume` resumes after
        // `super.onResume()`, so the WebView is inactive for the whole paused span.
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    /**
     * Apart from the heading, image and dismiss listener, this matches the card screen's dialog;
     * `text` is the only caller-supplied value.
     */
    public final void showDialog(@NonNull final String text) {
        CtcDialogBuilder builder = new CtcDialogBuilder();
        builder.layoutId = 2131558654;
        builder.dialogHeading = getString(2132020345);
        builder.dialogSubHeading = getString(2132019875);
        builder.dialogClickableId = 2131363070;
        builder.dialogClickableText = getString(2132019825);
        builder.imageUrl = 2131231619;
        builder.buttonText = getString(2132018860);
        builder.dialogDescription = text;
        builder.listener = new DialogDismissListener(this);
        dialog = builder.show(requireActivity());
    }

    /**
     * Owns the loader for one WebView: visible from construction, and hidden on each
     * `onPageFinished` callback.
     */
    @Instrumented
    public static final class LoadingWebViewClient extends WebViewClient {
        public final CTCLottieLoaderView loader;

        public LoadingWebViewClient(final CTCLottieLoaderView loader) {
            this.loader = loader;
            loader.setVisibility(CTCLottieLoaderView.VISIBLE);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loader.setVisibility(CTCLottieLoaderView.GONE);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // A URL with no scheme yields null, which matches neither comparison and so takes the
            // external-app branch.
            String scheme = Uri.parse(url).getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                try {
                    // A link such as one with a "tel:" scheme is handed to another app; if none
                    // can handle it, ActivityNotFoundException is swallowed and the WebView stays
                    // on its page.
                    webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                }
                // Returning true stops the WebView from trying to load the non-web scheme itself.
                return true;
            }
            // http and https links are loaded in the same WebView by hand, with the
            // instrumentation hook, and true is returned because the load has already been
            // started.
            WebViewInstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadUrl(url);
            return true;
        }
    }
}
