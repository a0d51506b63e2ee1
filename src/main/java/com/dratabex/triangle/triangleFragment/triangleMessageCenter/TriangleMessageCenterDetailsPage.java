/*
 * Displays a web page whose percent-encoded address arrives in the fragment arguments under "url".
 * onCreateView decodes that address, then InitUI sets up the WebView with JavaScript and DOM
 * storage and loads the page, or shows a toast if URLUtil rejects the address. The inner client
 * keeps link navigation inside this WebView and toggles the progress bar: it is shown when a link
 * is followed and hidden when a page finishes.
 */
package com.dratabex.triangle.triangleFragment.triangleMessageCenter;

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

public class TriangleMessageCenterDetailsPage extends BaseFragment {
    private String webURL;
    WebView wv_cards_selection;
    ProgressBar progressBar_cards_selection;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_message_center_details, null);
        webURL = getArguments().getString("url");
        try {
            webURL= URLDecoder.decode(webURL,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The capitalised InitUI does the real setup, while the inherited initUI override below
        // stays empty.
        InitUI(rootView);
        return rootView;
    }


    /**
     * Reads webURL, so it must run after onCreateView has decoded the argument.
     */
    private void InitUI(View rootView) {
        wv_cards_selection = (WebView) rootView.findViewById(R.id.wv_cards_selection);
        progressBar_cards_selection = (ProgressBar) rootView.findViewById(R.id.progressBar_cards_selection);
        wv_cards_selection.setWebViewClient(new myWebClient());
        wv_cards_selection.getSettings().setJavaScriptEnabled(true);
        wv_cards_selection.getSettings().setLoadWithOverviewMode(true);
        wv_cards_selection.getSettings().setDomStorageEnabled(true);
        boolean validURL = URLUtil.isValidUrl(webURL);
        if (validURL) {
            wv_cards_selection.loadUrl(webURL);
        } else {
            Toast.makeText(getActivity(), "invalid url", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    protected void initUI(View view) {

    }

    @Override
    protected void setUpHeaderView() {

    }

    @Override
    protected void setupData() {

    }

    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in this same view and returning true keeps followed links inside
            // this WebView; onPageFinished hides the bar again.
            progressBar_cards_selection.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Once a page finishes, the WebView is made visible and the progress bar is removed
            // from the layout.
            view.setVisibility(View.VISIBLE);
            progressBar_cards_selection.setVisibility(View.GONE);

        }

        // Pages with certificate errors are never loaded.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

    }
}
