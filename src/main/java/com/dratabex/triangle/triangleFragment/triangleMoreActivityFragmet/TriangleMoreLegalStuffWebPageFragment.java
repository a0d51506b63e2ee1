/*
 * Displays one web page whose address comes from the fragment arguments under KEY_URL, with an
 * optional title under "header". setUpHeaderView reads the arguments, initUI finds the
 * AdvanceWebView, and setupData attaches a TriangleMoreLegalStuffWebClient and loads mURL, so mURL
 * must be set before setupData runs. The client calls back into showProgressDialog,
 * dismissProgressDialog and getNoInternetAlert, and reads mURL and mWebViewTnC through
 * package-private access. The no-internet alert's positive button retries by calling setupData
 * again; its negative button leaves the screen.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.AdvanceWebView;
import com.dratabex.trianglelib.util.LoggerUtility;

public class TriangleMoreLegalStuffWebPageFragment extends BaseFragment {

    /**
     * Argument key under which callers pass the address to load; without it mURL stays null.
     */
    public static final String KEY_URL = "KEY_URL";
    public static final String URL_LEGAL_INFO_EN = "https://www.finance.example/en/mobile/mobile-legal.html";
    public static final String URL_FAQ_EN = "http://www.finance.example/mobileFAQ";
    public static final String URL_LEGAL_INFO_FR = "http://www.finance.example/renseignementsjuridiques";
    public static final String URL_FAQ_FR = "http://www.finance.example/mobilefaq-fr";
    public static final String URL_PRIVACY_POLICY = "https://finance.example/en.html";
    public static final String URL_Loyalty_Terms_And_Condition = "https://finance.example/en.html";
    public static final String URL_Temp_Terms_And_Condition = "https://wallet.retailer.example/walletmobile/mobileapp/getTermsAndCondition?tncVersion=0.0";

    String mURL;
    AdvanceWebView mWebViewTnC;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_triangle_more_legal_webpage, container,
                false);

        view.setOnClickListener(null);
        return view;
    }

    @Override
    protected void setUpHeaderView() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mURL = bundle.getString(KEY_URL);

        }

        String title = getArguments().getString("header");

        if (title != null) {
            setHeader(title);
        }

        setBackPressed();
    }

    @Override
    protected void initUI(View view) {
        mWebViewTnC = (AdvanceWebView) view.findViewById(R.id.webview_termandcondition);

    }

    @Override
    protected void setupData() {
        LoggerUtility.debug("WebPageFragment : mURL = ", mURL);
        // A new client per call means a retry starts with isError false and its own alert.
        mWebViewTnC.setWebViewClient(new TriangleMoreLegalStuffWebClient(TriangleMoreLegalStuffWebPageFragment.this));
        mWebViewTnC.loadUrl(mURL);

    }

    @Override
    public void onDestroyView() {
        // History is cleared and the progress dialog dismissed before the base class tears the
        // view down.
        mWebViewTnC.clearHistory();
        dismissProgressDialog();
        // Nulled even when dismissProgressDialog skipped it, so no dialog object outlives the
        // view.
        mAdvanceProgressDialog = null;
        super.onDestroyView();
    }

    final void showProgressDialog() {
        // At most one showing dialog; a dialog that exists but is hidden is replaced by a new one.
        if (mAdvanceProgressDialog != null && mAdvanceProgressDialog.isShowing()) {
            return;
        }
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.Loading_message);
        mAdvanceProgressDialog.show();
    }

    final void dismissProgressDialog() {
        // Nulls the field only after dismissing a visible dialog, so the next showProgressDialog
        // builds a fresh one.
        if (mAdvanceProgressDialog != null && mAdvanceProgressDialog.isShowing()) {
            mAdvanceProgressDialog.dismiss();
            mAdvanceProgressDialog = null;
        }
    }

    final AdvanceAlertDialog getNoInternetAlert() {
        // Each call builds a new dialog and overwrites mAdvanceAlertDialog, so the field holds the
        // alert of the latest client.
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(R.string.ERROR_NO_INTERNET_Title, R.string.ERROR_NO_INTERNET_Message);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Dismissing first avoids a leftover dialog; setupData then installs a new client
                // and reloads mURL.
                dismissProgressDialog();
                setupData();
            }
        });

        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Clears the page history, then leaves through the activity's back handling.
                mWebViewTnC.clearHistory();
                mContext.onBackPressed();
            }
        });
        return mAdvanceAlertDialog;
    }

}
