/*
 * Loads a URL from the arguments into an embedded WebView with JavaScript and DOM storage turned
 * on, and shows an optional toolbar title. The URL is URL-decoded once before loading. myWebClient
 * holds a reference back to the fragment: it keeps every link inside the same WebView, shows the
 * progress bar while navigating, reveals the WebView when a page finishes, and cancels pages with
 * certificate errors.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class WebViewSignupFragment extends BaseFragment {

    /**
     * Static, so it holds no implicit outer reference; it reaches the fragment's package-private
     * views only through this explicit field.
     */
    public static class myWebClient extends WebViewClient {
        final WebViewSignupFragment fragment;

        public myWebClient(WebViewSignupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link loads in this WebView rather than an outside browser; returning true tells
            // the WebView the navigation was handled here.
            fragment.progressBar_cards_selection.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The WebView is made visible and the spinner hidden only after a page finishes.
            fragment.wv_cards_selection.setVisibility(View.VISIBLE);
            fragment.progressBar_cards_selection.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel stops loading any page whose certificate check fails instead of proceeding.
            handler.cancel();
        }
    }

    private String mToolBarTitle;
    WebView wv_cards_selection;
    ProgressBar progressBar_cards_selection;

    private String webURL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cards_selection_new, null);
        Bundle bundle = getArguments();
        webURL = bundle.getString("url");
        mToolBarTitle = bundle.getString("toolbarTitle");
        try {
            webURL = URLDecoder.decode(webURL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The views are set up here from onCreateView, because the initUI override is empty.
        InitUI(view);
        return view;
    }

    @Override
    protected void initUI(View view) {

    }

    @Override
    protected void setupData() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void InitUI(View view) {

        wv_cards_selection = (WebView) view.findViewById(R.id.wv_cards_selection);
        progressBar_cards_selection = (ProgressBar) view.findViewById(R.id.progressBar_cards_selection);
        wv_cards_selection.setWebViewClient(new myWebClient(this));
        wv_cards_selection.getSettings().setJavaScriptEnabled(true);
        wv_cards_selection.getSettings().setLoadWithOverviewMode(true);
        wv_cards_selection.getSettings().setDomStorageEnabled(true);
        // isValidUrl checks only the URL's form; an invalid string shows a toast and leaves the
        // WebView blank.
        if (URLUtil.isValidUrl(webURL)) {
            wv_cards_selection.loadUrl(webURL);
        } else {
            Toast.makeText(getActivity(), "invalid url", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void setUpHeaderView() {
        // A title argument gives a header with that title and a back action; without one, the host
        // header is hidden.
        if (mToolBarTitle != null) {
            setHeader(mToolBarTitle);
            setBackPressed();
        } else {
            hideHeader();
        }
    }

}
