/*
 * Shows one inbox message in a WebView, inside a fragment backed by InboxMessagesViewModel.
 * onCreate reads the selected message id from the arguments and subscribes the view model to
 * Braze. onCreateView inflates the layout and binds the loading layout, WebView and toolbar,
 * throwing if any of them is absent. onViewCreated configures the WebView, ties the loading
 * overlay to page start, finish and error, wires the delete button, and observes the view model's
 * messages.
 */
package ca.renlerix.retail.inbox.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding6.WebScreenBinding;

import app.dalvizo.pending.ResultObserver;

import app.ui.base.BaseNavFragment;

import ca.renlerix.retail.common.presentation.widget.LoadingLayout;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;
import ca.renlerix.retail.inbox.InboxMessagesViewModel;
import ca.renlerix.retail.inbox.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inbox.ShowDialogClickListener;

import androidx.viewbinding.ViewBindings;

@Instrumented
public class InboxMessageDetailFragment extends BaseNavFragment<InboxMessagesViewModel> {
    public static final int INITIAL_VALUE = 0;
    /**
     * Stays null when the fragment has no arguments bundle or the bundle lacks the key, since
     * getString returns null for a missing key.
     */
    public String selectedInboxId;
    /**
     * Set only when onCreateView returns normally. onViewCreated and the WebViewClient callbacks
     * dereference it.
     */
    public WebScreenBinding binding;

    public InboxMessageDetailFragment() {
        super(InboxMessagesViewModel.class);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedInboxId = bundle.getString("selected_inbox_id");
        }
        // Runs on every creation of the fragment, including recreation from saved state.
        viewModel.subscribeToBraze();
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.inbox_message_detail_fragment, container, false);
        // id always names the view currently being looked up, so the exception below names the
        // first one that is missing. For example, if the loading layout is found but the WebView
        // is not, id is webView when the lookups stop.
        int id = R.id.loadingLayout;
        LoadingLayout loadingLayout = (LoadingLayout) ViewBindings.findChildViewById(rootView, R.id.loadingLayout);
        if (loadingLayout != null) {
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
            if (webView != null) {
                id = R.id.toolbar;
                MainScreenCenteredToolbar toolbar = (MainScreenCenteredToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The root view is cast to LinearLayout, so the layout's root must be one, or
                    // this throws ClassCastException.
                    binding = new WebScreenBinding((LinearLayout) rootView, loadingLayout, webView, toolbar);
                    return (LinearLayout) rootView;
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the tracked id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
        .getResourceName(id)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.configureActionButton(R.drawable.ic_icon_delete, true);

        binding.webView.requestFocus();

        binding.webView.getSettings()
        .setGeolocationEnabled(true);
        binding.webView.getSettings()
        .setDomStorageEnabled(true);
        binding.webView.setSoundEffectsEnabled(true);
        binding.webView.setWebChromeClient(new InboxWebChromeClient());
        // The loading overlay is shown at each page start and hidden on finish or on a reported
        // error, so a failed load does not leave it showing.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.loadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });

        // This button is looked up on the root view rather than through the binding. If the layout
        // lacks bbDelete, this returns null and the next line throws.
        ImageButton btnDelete = view.findViewById(R.id.bbDelete);
        btnDelete.setOnClickListener(new ShowDialogClickListener(this));
        // Observation is bound to the view lifecycle, so it stops when this view is destroyed.
        // ResultObserver receives this fragment and the value 1.
        viewModel.inboxMessages.observe(getViewLifecycleOwner(), new ResultObserver(this, 1));
    }
}
