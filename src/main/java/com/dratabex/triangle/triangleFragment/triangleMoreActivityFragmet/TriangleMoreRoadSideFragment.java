/*
 * Shows a roadside assistance page in a WebView, choosing a French or English URL from the stored
 * locale. setUpHeaderView picks mURL and initUI finds the WebView, and setupData then attaches a
 * WebClient and loads the URL, so it relies on both having run. The WebClient shows a progress
 * dialog while a page loads and, if any load error was reported, hides the WebView and shows an
 * alert whose retry calls setupData again and whose cancel clears history and goes back.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.AdvanceWebView;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.util.LoggerUtility;

public class TriangleMoreRoadSideFragment extends BaseFragment {

    public static final String URL_ROAD_SIDE_ASSISTANCE_EN = "http://roadsideassistance.example";
    public static final String URL_ROAD_SIDE_ASSISTANCE_FR = "http://roadsideassistance.example/fr.html";
    private String mURL;
    AdvanceWebView mRoadSideWebViewTnC;


    public TriangleMoreRoadSideFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.triangle_page_web_view_road_side, container, false);

    }


    @Override
    protected void setUpHeaderView() {
        setHeader(getString(R.string.roadside_assistance));
        // Any locale containing "fr" selects the French page, for example "fr_CA" or "fr"; every
        // other locale falls back to English.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            mURL = URL_ROAD_SIDE_ASSISTANCE_FR;
        } else {
            mURL = URL_ROAD_SIDE_ASSISTANCE_EN;
        }
        setBackPressed();
    }


    @Override
    protected void initUI(View view) {
        mRoadSideWebViewTnC = (AdvanceWebView) view.findViewById(R.id.web_view_road_side_assistance);
    }

    @Override
    protected void setupData() {
        LoggerUtility.debug("WebPageFragment : mURL = ", mURL);
        // A new WebClient is attached on each call, so a retry starts with isError false and a
        // freshly built alert.
        mRoadSideWebViewTnC.setWebViewClient(new WebClient());
        mRoadSideWebViewTnC.loadUrl(mURL);
    }


    @Override
    public void onDestroyView() {
        // Dismissing and nulling the dialog here keeps it from outliving the view;
        // mRoadSideWebViewTnC is expected to be set by initUI.
        mRoadSideWebViewTnC.clearHistory();
        dismissProgressDialog();
        mAdvanceProgressDialog = null;
        super.onDestroyView();
    }

    class WebClient extends WebViewClient {

        /**
         * Set by onReceivedError and never cleared within this client, so after one error every
         * later page finish hides the WebView.
         */
        boolean isError = false;
        AdvanceAlertDialog alert;

        WebClient() {
            // The alert is built up front through getNoInternetAlert, which also replaces the
            // fragment's mAdvanceAlertDialog.
            alert = getNoInternetAlert();
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            dismissProgressDialog();

            if (isError) {
                mRoadSideWebViewTnC.setVisibility(View.GONE);
                // The isShowing check keeps the same alert from being shown again when several
                // pages finish after an error.
                if (alert != null && !alert.isShowing()) {
                    alert.show();
                }
            } else {
                mRoadSideWebViewTnC.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // showProgressDialog returns early while a dialog is already showing, so redirects
            // that start several pages do not stack dialogs.
            showProgressDialog();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LoggerUtility.debug("WebPageFragment : url = ", url);
            // Only logs; deferring to the default implementation lets the WebView load the URL
            // itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Recorded before the page finishes so onPageFinished can switch to the error state.
            isError = true;
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


    /**
     * Creates a new dialog only when none is showing; a dialog that exists but is hidden is
     * replaced.
     */
    final void showProgressDialog() {
        if (mAdvanceProgressDialog != null && mAdvanceProgressDialog.isShowing()) {
            return;
        }
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.loading_message);
        mAdvanceProgressDialog.show();
    }

    /**
     * Dismiss progress dialog for the loading screen
     */
    final void dismissProgressDialog() {
        // Nulling the field after dismissing lets showProgressDialog create a fresh dialog on the
        // next page start.
        if (mAdvanceProgressDialog != null && mAdvanceProgressDialog.isShowing()) {
            mAdvanceProgressDialog.dismiss();
            mAdvanceProgressDialog = null;
        }
    }


    /**
     * Builds the alert shown when the page fails to load, with retry and cancel actions.
     *
     * @return the configured AdvanceAlertDialog
     */
    final AdvanceAlertDialog getNoInternetAlert() {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(R.string.ERROR_TITLE_SERVER,
                R.string.ERROR_MSG_SERVER);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(
                com.dratabex.trianglelib.R.string.RETRY, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry clears any leftover progress dialog, then reloads the page through
                        // setupData.
                        dismissProgressDialog();
                        setupData();
                    }
                });
        mAdvanceAlertDialog.getBuilder().setNegativeButton(
                com.dratabex.trianglelib.R.string.CANCEL, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRoadSideWebViewTnC.clearHistory();
                        mContext.onBackPressed();
                    }
                });
        return mAdvanceAlertDialog;

    }

}
