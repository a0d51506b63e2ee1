/*
 * Tracks page loads for TriangleMoreLegalStuffWebPageFragment, showing its progress dialog when a
 * page starts and dismissing it when the page finishes, except when the fragment's URL equals the
 * privacy-policy constant. A load error sets isError, and the next finish callback then hides the
 * web view and shows the no-internet alert.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.trianglelib.util.LoggerUtility;

class TriangleMoreLegalStuffWebClient extends WebViewClient {

    /**
     * Set by onReceivedError and read in onPageFinished; it is never cleared on this instance, but
     * a retry through setupData creates a new client that starts false.
     */
    boolean isError = false;
    final TriangleMoreLegalStuffWebPageFragment webPageFragment;
    AdvanceAlertDialog alert;

    public TriangleMoreLegalStuffWebClient(TriangleMoreLegalStuffWebPageFragment webPageFragment) {
        super();
        this.webPageFragment = webPageFragment;

        // The alert is built once per client, so each new client also brings a fresh dialog from
        // the fragment.
        alert = webPageFragment.getNoInternetAlert();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Same check as in onPageStarted, so a dialog is dismissed only for URLs where one was
        // shown.
        if (webPageFragment.mURL.equals(TriangleMoreLegalStuffWebPageFragment.URL_PRIVACY_POLICY) == false) {
            webPageFragment.dismissProgressDialog();
        }
        if (isError) {
            webPageFragment.mWebViewTnC.setVisibility(View.GONE);

            if (alert != null) {
                // Skips show when the alert is already up, so repeated failed finishes do not
                // stack dialogs.
                if (alert.isShowing() == false)
                    alert.show();
            }
        } else {
            webPageFragment.mWebViewTnC.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (webPageFragment.mURL.equals(TriangleMoreLegalStuffWebPageFragment.URL_PRIVACY_POLICY) == false) {
            webPageFragment.showProgressDialog();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LoggerUtility.debug("WebPageFragment : url = ", url);
        // Returning the default result lets the WebView load the link itself instead of handing it
        // to another app.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        isError = true;
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

}
