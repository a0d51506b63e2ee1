/*
 * Hosts a WebView that loads a URI passed in the navigation arguments, under a toolbar titled from
 * a string resource. The inner GalmeTixClient records the main frame's error code and reports page
 * start and finish through loadingLiveData. After a host-lookup failure it switches to about:blank
 * and asks the view model to schedule a reload, whose signal stateObserver watches. tel and mailto
 * links are handed to other apps instead of being loaded in the page. The WebView is paused and
 * resumed with the fragment and released when the view is destroyed, after both observers are
 * removed.
 */
package ca.renlerix.retail.webview.ctt;

import app.ui.base.BaseNavFragment;

import app.ctt.webview.GalmeTixFragmentArgs;
import app.ctt.webview.GalmeTixLoadObserver;
import app.ctt.webview.GalmeTixProgressObserver;
import app.ctt.webview.OfflineReloadTask;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.MutableLiveData;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import app.util2.WebViewUtils;

import logging.AppLogger;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

@Instrumented
public class GalmeTixFragment extends BaseNavFragment<OfflineReloadTask> {

    /**
     * Posted true when a page starts and false when a page finishes without a host-lookup error.
     * postValue lets WebView callbacks update it, with delivery on the main thread.
     */
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public final GalmeTixProgressObserver loadingObserver = new GalmeTixProgressObserver(this);

    public final GalmeTixLoadObserver stateObserver = new GalmeTixLoadObserver(this);

    /**
     * Parsed lazily by getArgs and kept for the life of the fragment instance.
     */
    public GalmeTixFragmentArgs args;

    public MainScreenCenteredToolbar toolbar;

    public WebView webView;

    public ContentLoadingProgressBar progressBar;

    public CTCLottieLoaderView loaderView;

    public String title;

    public GalmeTixFragment() {
        // The no-argument constructor uses the standard layout; the second constructor lets a
        // caller supply a layout that has the same view ids.
        this(R.layout.fragment_ctt_webview);
    }

    @LayoutRes
    public final int layoutId;

    public GalmeTixFragment(@LayoutRes final int layoutId) {
        super(OfflineReloadTask.class);
        this.layoutId = layoutId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onDestroyView() {
        // Observers are removed and the WebView released before super tears down the view.
        loadingLiveData.removeObserver(loadingObserver);
        getViewModel().reloadSignal.removeObserver(stateObserver);
        WebViewUtils.release(webView);
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        try {
            // A failure here is printed and swallowed, so super.onPause still runs; onResume does
            // the same.
            webView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            webView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar = view.findViewById(R.id.toolbar);
        webView = view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.progress_bar);
        loaderView = view.findViewById(R.id.animation_view);
        // getArgs reads the fragment's arguments, and requireArguments throws if none were set.
        final Uri uri = getArgs().getUri();

        // Clients are set before loadUrl, so the first page's start, finish and error callbacks
        // reach GalmeTixClient.
        WebViewUtils.setUp(webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new GalmeTixClient());
        final WebSettings webSettings = webView.getSettings();

        // Add javascript support.
        webSettings.setJavaScriptEnabled(true);

        // Enable DOM storage
        webSettings.setDomStorageEnabled(true);

        // Enable web database support
        webSettings.setDatabaseEnabled(true);

        // The instrumentation call is placed just before each loadUrl, here and in onPageFinished.
        WebViewInstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl(uri.toString());
        getArgs().getIsWhiteToolbar();

        // getTitle returns a string resource id, which is resolved to text here.
        title = getString(getArgs().getTitle());
        toolbar.setTitle(getString(getArgs().getTitle()));

        loadingLiveData.observe(getViewLifecycleOwner(), loadingObserver);
        getViewModel().reloadSignal.observe(getViewLifecycleOwner(), stateObserver);

        // The Lottie loader is shown only when the argument asks for it and the layout has that
        // view. The progress bar is hidden only in that case, so the two never show together.
        if(getArgs().getShouldShowCTTLoader()) {
            if(loaderView != null) {
                loaderView.setVisibility(View.VISIBLE);
                if (progressBar != null) {
                    progressBar.hide();
                }
            }
        }
    }

    @NonNull
    public final GalmeTixFragmentArgs getArgs() {
        // The arguments are parsed once; later calls return the cached object.
        if (args == null) {
            args = GalmeTixFragmentArgs.fromBundle(requireArguments());
        }
        return args;
    }

    @Instrumented
    public final class GalmeTixClient extends WebViewClient {
        /**
         * Holds the last main-frame error code, or 0 after a page start, and is read in
         * onPageFinished.
         */
        public int errorCode;

        public final boolean shouldHandleUri(@NonNull final Uri uri) {
            // TextUtils.equals accepts a null scheme, so a URI without one returns false and the
            // WebView loads it. For example, "tel:123" opens with ACTION_VIEW and returns true.
            if (TextUtils.equals(uri.getScheme(), "tel")) {
                launchIntent(new Intent(Intent.ACTION_VIEW, uri));
                return true;
            } else if (TextUtils.equals(uri.getScheme(), "mailto")) {
                launchIntent(new Intent(Intent.ACTION_SENDTO, uri));
                return true;
            }
            return false;
        }

        @Override
        public final void onReceivedError(
                @NonNull final WebView view, @NonNull final WebResourceRequest request, @NonNull final WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures are stored, so a failed image or script does not trigger
            // the reload path.
            if (request.isForMainFrame()) {
                errorCode = error.getErrorCode();
            }
        }

        @Override
        public final void onPageStarted(@NonNull final WebView view, @NonNull final String url, @NonNull final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing the code here keeps an error from the previous page from affecting this
            // page's finish.
            errorCode = 0;
            loadingLiveData.postValue(true);
        }

        @Override
        public final void onPageFinished(@NonNull final WebView view, @NonNull final String url) {
            super.onPageFinished(view, url);

            // After a DNS failure, the code is ERROR_HOST_LOOKUP when the failing page finishes.
            // about:blank is then loaded, a reload is queued, and loading is not posted false in
            // that branch.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                // Re-route to blank, and enqueue a reload task
                if (!TextUtils.equals("about:blank", url)) {
                    WebViewInstrumentationCallbacks.loadUrlCalled(webView);
                    webView.loadUrl("about:blank");
                    getViewModel().enqueueReloadPage();
                }
            } else {
                loadingLiveData.postValue(false);
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(@NonNull final WebView view, @NonNull final WebResourceRequest request) {
            // Returning true stops the WebView from loading the URL. Both overloads go through
            // shouldHandleUri, so tel and mailto are handled whichever one the platform calls.
            return shouldHandleUri(request.getUrl());
        }

        @Override
        public final boolean shouldOverrideUrlLoading(@NonNull final WebView view, @NonNull final String url) {
            return shouldHandleUri(Uri.parse(url));
        }

        public final void launchIntent(@NonNull final Intent intent) {
            final PackageManager packageManager = requireContext().getPackageManager();
            // The intent is started only when some activity resolves it, because startActivity
            // would otherwise throw ActivityNotFoundException; the unresolved case is just logged.
            if (!packageManager.queryIntentActivities(intent, 0).isEmpty()) {
                startActivity(intent);
            } else {
                AppLogger.w("There is no application that can handle this action: %s", intent.getAction());
            }
        }

        @Override
        public final void onReceivedError(@NonNull WebView view, int errorCode, @NonNull String description, @NonNull String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This older overload has no main-frame flag, so it records every code it receives.
            this.errorCode = errorCode;
        }
    }
}
