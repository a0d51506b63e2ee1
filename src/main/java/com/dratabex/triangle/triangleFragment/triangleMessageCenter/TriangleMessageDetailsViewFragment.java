/*
 * Shows one message-center message: setupData reads the id, saved flag, date and message code from
 * the fragment arguments, fetches the message details by id behind a progress dialog, and renders
 * the returned "messageTemplate" HTML in a WebView. The save row marks the message through
 * WalletService, logs an analytics event and goes back. The discard row first asks for
 * confirmation in a dialog; confirming deletes the message, pushes the new unread count to the
 * hosting activity and goes back. The views bound in initUI are used both by setupData and by the
 * asynchronous response callback.
 */
package com.dratabex.triangle.triangleFragment.triangleMessageCenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleMessageCenterActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleService.MessageCenterDetailsService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.trianglelib.WalletService;

import org.json.JSONException;
import org.json.JSONObject;

public class TriangleMessageDetailsViewFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout mLLCrimsonMessageDetailsSave, mLLCrimsonMessageDetailsDiscard;
    private TextView crimson_message_details_save, crimson_message_details_discard;
    /**
     * Message id taken from the arguments; it is the key for the fetch, the save and the delete.
     */
    private String id;
    private String date;
    /**
     * When true the save row is hidden, so only discard is offered.
     */
    private boolean isSave;

    private WebView webView;
    /**
     * Set by casting the context in initUI, so this fragment can only be hosted by
     * TriangleMessageCenterActivity without a ClassCastException.
     */
    TriangleMessageCenterActivity crimsonMessageCenterActivity;
    String messageCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_details_view, container, false);
        // Setting even a null listener makes the root view clickable, so touches are consumed here
        // instead of reaching views underneath.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.crimson_message_details_header);
        setBackPressed();
    }

    @Override
    protected void initUI(View mView) {
        crimsonMessageCenterActivity = (TriangleMessageCenterActivity) mContext;
        mLLCrimsonMessageDetailsSave = (LinearLayout) mView.findViewById(R.id.ll_message_detail_save_layout);
        mLLCrimsonMessageDetailsDiscard = (LinearLayout) mView.findViewById(R.id.ll_message_detail_discard_layout);
        crimson_message_details_save = (TextView) mView.findViewById(R.id.crimson_message_details_save);
        crimson_message_details_discard = (TextView) mView.findViewById(R.id.crimson_message_details_discard);

        webView = (WebView) mView.findViewById(R.id.mwebview);

        mLLCrimsonMessageDetailsSave.setOnClickListener(this);
        mLLCrimsonMessageDetailsDiscard.setOnClickListener(this);


    }

    @Override
    protected void setupData() {
        Bundle bundle = getArguments();
        // Without arguments nothing is fetched and id, date and messageCode stay null.
        if (bundle != null) {
            id = bundle.getString("id");
            isSave = bundle.getBoolean("isSave");
            date = bundle.getString("date");
            messageCode = bundle.getString("messageCode");
            if (mLLCrimsonMessageDetailsSave != null) {
                if (isSave) {
                    mLLCrimsonMessageDetailsSave.setVisibility(View.GONE);
                } else {
                    mLLCrimsonMessageDetailsSave.setVisibility(View.VISIBLE);
                }
            }
            // The fetch starts only after id has been read, because the request is keyed by it.
            callDetailMessageCenterAPI();

        }

    }


    //-------------------------------------------
    // OnClick
    //-------------------------------------------

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_message_detail_save_layout:

                // The saved state is passed as the string "true", not a boolean; the event name
                // gets the message code appended after one space.
                WalletService.getExistingInstance().updateMessageById(id, "true");
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MESSAGE_SAVE, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MESSAGE_SAVE + " " + messageCode);
                callBack();

                break;

            case R.id.ll_message_detail_discard_layout:
                // This only opens the confirmation; the actual delete happens in the dialog's
                // positive button.
                aletrDialogToDissplay("", getResources().getString(R.string.crimson_Message_Details_Discard), getContext(), id);
                break;


        }


    }
    /**
     * Builds a non-cancelable dialog with a custom bold, centered, 20sp black title view. "Yes"
     * logs the delete, removes the message, refreshes the badge and leaves the screen; "No" only
     * closes the dialog.
     */
    public void  aletrDialogToDissplay(String title,String message ,Context mcontext,final String id){
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(mcontext);
        final TextView mTitleTextView = new TextView(mcontext);
        mTitleTextView.setTextColor(ContextCompat.getColor(mcontext, android.R.color.black));
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        mTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams mtitleParam= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margin and padding values are raw pixels, not dp.
        mtitleParam.setMargins(0,20,0,0);
        mTitleTextView.setPadding(0,30,0,0);
        mTitleTextView.setLayoutParams(mtitleParam);
        mTitleTextView.setText(title);
        mTitleTextView.setGravity(Gravity.CENTER);
        mAlertDialog.setCustomTitle(mTitleTextView);
        mAlertDialog.setMessage(message);
        // Back press and outside taps cannot close the dialog, so the user has to pick one of the
        // two buttons.
        mAlertDialog.setCancelable(false);
        mAlertDialog.setPositiveButton(getString(R.string.crimson_message_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {

                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MESSAGE_DELETE, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MESSAGE_DELETE + " " + messageCode);
                WalletService.getExistingInstance().deleteMessageById(id);
                // The count is read after the delete so the badge already reflects the removed
                // message.
                int unreadMessageCenter = WalletService.getExistingInstance().getUnreadMessageCenterCount();
                crimsonMessageCenterActivity.setNotificationCount(String.valueOf(unreadMessageCenter));

                callBack();
            }
        });
        // The dialog dismisses itself when a button is pressed, so the empty handler leaves the
        // message untouched.
        mAlertDialog.setNegativeButton(getString(R.string.crimson_message_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {


            }
        });

        mAlertDialog.show();


    }

    final void callBack() {
        getActivity().onBackPressed();
    }

    public void loadWebView(String mText) {

        // With a null base URL the template string itself is rendered as HTML, decoded as UTF-8.
        webView.loadDataWithBaseURL(null, mText, "text/html", "UTF-8", null);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript


    }


    //-------------------------------------------
    // Service call
    //-------------------------------------------

    public void callDetailMessageCenterAPI() {
        // Every call creates a new dialog in the inherited field, so each retry below shows its
        // own dialog.
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_text);
        mAdvanceProgressDialog.show();
        MessageCenterDetailsService serviceRequest = new MessageCenterDetailsService();

        // Only the message id is sent; the other arguments are passed as null.
        serviceRequest.getResponse(null, id, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result, String request) {
                // Dismissing before parsing means the dialog closes even when the body cannot be
                // parsed.
                mAdvanceProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "messageTemplate" key throws JSONException, which is only logged,
                    // so the WebView stays empty.
                    String messageTemplate = jsonObject.getString("messageTemplate");
                    loadWebView(messageTemplate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailureResponse(String result, int mStatusCode) {

                // Codes 401 and 403 refresh the JWT and then rerun the whole request. If the
                // refresh fails, only the progress dialog is closed.
                switch (mStatusCode) {
                    case 401:
                    case 403:
                        // refresh the token, then retry the request
                        AccountGetJWTService serviceRequestJWT = new AccountGetJWTService();
                        serviceRequestJWT.getResponse(this, null, null, new VolleyCallback() {
                            @Override
                            public void onSuccessResponse(String result, String request) {
                                mAdvanceProgressDialog.dismiss();
                                // After a successful token refresh the details request is issued
                                // again from the start, with a fresh progress dialog.
                                callDetailMessageCenterAPI();
                            }

                            @Override
                            public void onFailureResponse(String result, int statusCode) {
                                mAdvanceProgressDialog.dismiss();
                            }
                        });
                        break;
                    case 500:
                        mAdvanceProgressDialog.dismiss();
                        // A 500 response retries the same request straight away.
                        callDetailMessageCenterAPI();
                        break;
                    case 5:
                    case 501:
                    case 502:
                    case 503:
                        mAdvanceProgressDialog.dismiss();
                        // These codes hand the response body and the status code to the shared
                        // error alert.
                        CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, result, getActivity(), mStatusCode);
                        break;
                    case 3:
                        mAdvanceProgressDialog.dismiss();
                        break;
                    // Any other status just closes the dialog and leaves the WebView empty.
                    default:
                        mAdvanceProgressDialog.dismiss();
                        break;
                }

            }
        });
    }
}
