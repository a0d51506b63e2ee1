/*
 * Displays one web page in an AdvanceWebView, taking the URL from the fragment arguments under
 * KEY_URL and picking the header title by matching it against the URL constants. setupData relies
 * on the earlier hooks: mURL is set in setUpHeaderView and mWebViewTnC in initUI. The WebClient
 * shows the shared progress dialog while a page loads. It then either reveals the view or, after a
 * load error, hides it and shows a no-internet alert whose Retry reloads through setupData and
 * whose Back leaves the screen.
 */
package com.dratabex.triangle.fragment.more;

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
import com.dratabex.trianglelib.util.LoggerUtility;

public class WebPageFragment extends BaseFragment {

	public static final String KEY_URL = "KEY_URL";

	public static final String URL_FAQ_EN = "http://www.cardservices.example/mobileFAQ";
	public static final String URL_FAQ_FR = "http://www.cardservices.example/mobilefaq-fr";
    public static final String URL_PRIVACY_POLICY = "file:///android_asset/www/privacy.html";
	public static final String URL_LEGAL_INFO_EN = "http://www.cardservices.example/mobilelegal";
	public static final String URL_LEGAL_INFO_FR = "http://www.cardservices.example/renseignementsjuridiques";

	AdvanceWebView mWebViewTnC;
	String mURL;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.app_layout_tnc_content, container, false);
		// A null listener still makes the root view clickable, so taps on it are consumed instead
		// of reaching views beneath.
		view.setOnClickListener(null);
		return view;
	}

	@Override
	protected void setUpHeaderView() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			mURL = bundle.getString(KEY_URL);
		}

		// A URL matching none of these constants leaves the header untouched; setBackPressed runs
		// in every case.
		if (mURL.equals(URL_PRIVACY_POLICY)) {
			setHeader(R.string.ua_privacy_policy_header);

		} else if (mURL.equals(URL_FAQ_EN)
				|| mURL.equals(URL_FAQ_FR)) {
			setHeader(R.string.btn_more_faq);

		} else if (mURL.equals(URL_LEGAL_INFO_EN)
				|| mURL.equals(URL_LEGAL_INFO_FR)) {
			setHeader(R.string.app_help_more_legal_info);
		}
		setBackPressed();
	}

	@Override
	protected void initUI(final View view) {
		mWebViewTnC = view.findViewById(R.id.web_view_term_condition);
	}

	@Override
	protected void setupData() {
		LoggerUtility.debug("WebPageFragment : mURL = ", mURL);
		// A new WebClient per call gives each load a fresh isError of false and its own alert, so
		// a retry does not inherit the previous failure.
		mWebViewTnC.setWebViewClient(new WebClient());

		mWebViewTnC.loadUrl(mURL);
	}

	@Override
	public void onDestroyView() {
		mWebViewTnC.clearHistory();
		dismissProgressDialog();
		// Cleared even when dismissProgressDialog found nothing showing, so no dialog reference
		// outlives the view.
		mAdvanceProgressDialog = null;
		super.onDestroyView();
	}

	class WebClient extends WebViewClient {
		AdvanceAlertDialog alert;
		boolean isError=false;
		public WebClient() {
			alert = getNoInternetAlert();
		}

		@Override
		public void onPageFinished(final WebView webview, String url) {
			super.onPageFinished(webview, url);
			// The check uses mURL, the page the fragment opened with, not url, so links followed
			// from the local privacy asset also load without the dialog.
			if(!mURL.equals(URL_PRIVACY_POLICY)) {
				dismissProgressDialog();
			}
			// isError is raised by onReceivedError for the failed load, and this is where it takes
			// effect; the isShowing check stops the alert being shown twice.
			if (isError) {
				mWebViewTnC.setVisibility(View.GONE);
				if (alert != null && !alert.isShowing()) {
					alert.show();
				}
			}else{
				mWebViewTnC.setVisibility(View.VISIBLE);
			}



		}

		@Override
		public void onPageStarted(final WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			if(!mURL.equals(URL_PRIVACY_POLICY)) {
				showProgressDialog();
			}

		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, String url) {
			LoggerUtility.debug("WebPageFragment : url = ", url);
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			isError=true;
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	final void showProgressDialog() {
		// Returning while a dialog is showing keeps repeated onPageStarted calls, such as
		// redirects, from stacking dialogs.
		if (mAdvanceProgressDialog != null && mAdvanceProgressDialog.isShowing()) {
			return;
		}

		mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
		mAdvanceProgressDialog.setMessage(R.string.ua_web_loader_message);
		mAdvanceProgressDialog.show();
	}

	final void dismissProgressDialog() {
		if (mAdvanceProgressDialog != null && mAdvanceProgressDialog.isShowing()) {
			mAdvanceProgressDialog.dismiss();
			mAdvanceProgressDialog = null;
		}
	}

	final AdvanceAlertDialog getNoInternetAlert() {
		// Each call overwrites the inherited mAdvanceAlertDialog, so that field holds the alert
		// built most recently here.
		mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
		mAdvanceAlertDialog.setTitleAndMessage(R.string.ua_no_Internet_title, R.string.ua_no_Internet_message);
		mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.lbl_dialog_retry, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Retry closes any open loader and calls setupData, which reloads mURL with a new
				// WebClient.
				dismissProgressDialog();
				setupData();
			}
		});
		mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.ua_top_bar_back, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				mWebViewTnC.clearHistory();
				mContext.onBackPressed();
			}
		});

		return mAdvanceAlertDialog;
	}

}
