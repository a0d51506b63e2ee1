/*
 * Shows the details of one loyalty offer and lets the user activate it. Arguments supply an index
 * and two parallel offer lists, and setupData fills the texts and logo from them and labels the
 * button from the offer's activated and activation-required flags. For an offer that is not
 * activated but needs activation, the button calls the activation service. A confirmed activation
 * reloads the full offer list, which saves it in preferences, broadcasts the pending-offer count
 * and asks the hosting activity to refresh the row at the same index. One inherited progress
 * dialog stays open across this chain and is closed at its end or on any error.
 */
package com.dratabex.triangle.triangleFragment.triangleOffersActivityFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.crimsonEntity.triangleResponse.OfferDetailsResponse;
import com.dratabex.triangle.crimsonEntity.triangleResponse.OfferListResponse;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleOfferActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleService.LoyaltyOffersActivateService;
import com.dratabex.triangle.triangleService.LoyaltyOffersService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.util.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * setupData reads the fields that onCreateView fills from the arguments, so it has to run after
 * onCreateView.
 */
public class TriangleOfferDetailsFragment extends BaseFragment implements View.OnClickListener {
    private TriangleAdvanceTextView mOfferDetailsExpire;
    private TriangleAdvanceTextView mOfferDetailsValid;
    private TriangleAdvanceTextView mOfferDetailsDesripction;
    private TriangleAdvanceTextView mOfferDetailsTitle;
    private TriangleAdvanceTextView mOfferDetailsBonusDescription;
    private ImageView mOfferDetailsLogo;
    private TriangleAdvanceButton mBTOfferDetailsActivate;
    private String mBtName;
    /**
     * Supplies the dates, flags and offer code. Every use indexes it by position without a bounds
     * check, so it must hold at least position + 1 entries.
     */
    List<OfferListResponse> offerListResponsesList;
    /**
     * May be null, empty, shorter than position or hold null entries, and setupData checks each of
     * these before reading it.
     */
    private List<OfferDetailsResponse> offerDetailsList;
    /**
     * Index into both lists. It is also the row passed back to the activity after a reload.
     */
    int position;
    TriangleOfferActivity crimsonOfferActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments bundle must be set, since it is read without a null check.
        View view = inflater.inflate(R.layout.fragment_triangle_offer_details, container, false);
        // A null listener still marks the root clickable, so taps on empty space are consumed here
        // instead of reaching views behind the fragment.
        view.setOnClickListener(null);
        Bundle bundle = getArguments();
        mBtName = bundle.getString("mBtName");
        position = bundle.getInt("offerPosition");
        // Both lists arrive as Serializable values and are cast unchecked. A wrong element type
        // only fails later, when an element is read.
        offerDetailsList = (List<OfferDetailsResponse>) bundle.getSerializable("offerDetails");
        offerListResponsesList = (List<OfferListResponse>) bundle.getSerializable("offerList");

        return view;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.title_offer_details);
        setBackPressed();
    }

    @Override
    protected void initUI(View view) {
        // Throws ClassCastException if the fragment is hosted by any other activity. The reference
        // is needed to refresh the row after a reload.
        crimsonOfferActivity = (TriangleOfferActivity) mContext;
        mOfferDetailsExpire = view.findViewById(R.id.offer_details_expires);
        mOfferDetailsTitle = view.findViewById(R.id.offer_details_title);
        mOfferDetailsBonusDescription = view.findViewById(R.id.offer_details_bonus_description);
        mOfferDetailsValid = view.findViewById(R.id.offer_details_valid);
        mOfferDetailsDesripction = view.findViewById(R.id.offer_details_desripction);
        mOfferDetailsLogo = view.findViewById(R.id.offer_details_logo);
        mBTOfferDetailsActivate = view.findViewById(R.id.btn_offer_details_activate);
        // The fragment is its own click listener, and onClick dispatches on the view id.
        mBTOfferDetailsActivate.setOnClickListener(this);
    }

    @Override
    protected void setupData() {

        // The expiry line comes from the offer list entry, not the details list, so it is shown
        // even when no details exist.
        String offerExpiryText = getResources().getString(R.string.offer_expire_date_title) + " " + CommonMethods.convertDateToMonthDateYearFormat(offerListResponsesList.get(position).getOfferEndDate());
        mOfferDetailsExpire.setText(offerExpiryText);

        // A null or empty details list clears the title. A position past the end, or a null entry,
        // leaves the title as the layout set it.
        if (offerDetailsList == null || offerDetailsList.size() == 0) {
            mOfferDetailsTitle.setText("");
        } else {
            if (position < offerDetailsList.size() && offerDetailsList.get(position) != null) {
                if (offerDetailsList.get(position).getGeneralDescription() != null) {
                    mOfferDetailsTitle.setText(offerDetailsList.get(position).getGeneralDescription());
                } else {
                    mOfferDetailsTitle.setText("");
                }

            }
        }


        // This second pass fills the bonus texts and logo. A null, empty or too-short details list
        // leaves all three unchanged.
        if ((offerDetailsList == null || offerDetailsList.size() == 0)) {

        } else {
            if (position < offerDetailsList.size()) {
                if (offerDetailsList.get(position) != null) {

                    if (offerDetailsList.get(position).getBonusDescription() != null) {
                        mOfferDetailsBonusDescription.setText(offerDetailsList.get(position).getBonusDescription());
                    } else {
                        mOfferDetailsBonusDescription.setText("");
                    }

                    if (offerDetailsList.get(position).getBonusDetailedDescription() != null) {
                        mOfferDetailsDesripction.setText(offerDetailsList.get(position).getBonusDetailedDescription());
                    } else {
                        mOfferDetailsDesripction.setText("");
                    }

                    if (offerDetailsList.get(position).getImageUrl() != null) {
                        String imageURL = offerDetailsList.get(position).getImageUrl();
                        // Uses the no_image drawable both while loading and on error. Skipping the
                        // disk and memory caches fetches the logo again on each display. A null
                        // URL leaves the logo as it was.
                        Glide.with(getActivity()).load(imageURL).placeholder(R.drawable.no_image).error(R.drawable.no_image).fitCenter().transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(mOfferDetailsLogo);
                    }

                } else {
                    // A null entry clears both bonus texts but not the logo, and the title keeps
                    // whatever the first pass left.
                    mOfferDetailsDesripction.setText("");
                    mOfferDetailsBonusDescription.setText("");
                }
            }
        }

        // Formats as label, start date, a dash, then end date, each date converted by the same
        // helper as the expiry line.
        String offerValidText = getResources().getString(R.string.offer_vaild_date_text) + " " + CommonMethods.convertDateToMonthDateYearFormat(offerListResponsesList.get(position).getOfferStartDate())
                + " - " + CommonMethods.convertDateToMonthDateYearFormat(offerListResponsesList.get(position).getOfferEndDate());
        mOfferDetailsValid.setText(offerValidText);


        // Calls equals on each flag, so a null flag throws. Only activated "N" with required "Y"
        // shows the activate label; for example, "N"/"Y" gives offer_activate while "Y"/"Y" gives
        // offer_activated. Values other than Y or N leave the label unchanged.
        if (offerListResponsesList.get(position).getOfferActivated().equals("Y") && offerListResponsesList.get(position).getOfferActivationRequired().equals("N")) {
            mBTOfferDetailsActivate.setText(getResources().getString(R.string.offer_activated));
        } else if (offerListResponsesList.get(position).getOfferActivated().equals("N") && offerListResponsesList.get(position).getOfferActivationRequired().equals("Y")) {
            mBTOfferDetailsActivate.setText(getResources().getString(R.string.offer_activate));
        } else if (offerListResponsesList.get(position).getOfferActivated().equals("Y") && offerListResponsesList.get(position).getOfferActivationRequired().equals("Y")) {
            mBTOfferDetailsActivate.setText(getResources().getString(R.string.offer_activated));
        } else if (offerListResponsesList.get(position).getOfferActivated().equals("N") && offerListResponsesList.get(position).getOfferActivationRequired().equals("N")) {
            mBTOfferDetailsActivate.setText(getResources().getString(R.string.offer_activated));
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_offer_details_activate:
                // Matches the labeling in setupData, so only the pair whose button reads activate
                // starts a request and the other pairs do nothing.
                if (offerListResponsesList.get(position).getOfferActivated().equals("Y") && offerListResponsesList.get(position).getOfferActivationRequired().equals("N")) {

                } else if (offerListResponsesList.get(position).getOfferActivated().equals("N") && offerListResponsesList.get(position).getOfferActivationRequired().equals("Y")) {
                    getRetrieveLoyaltyOffer(offerListResponsesList.get(position).getOfferCode());
                } else if (offerListResponsesList.get(position).getOfferActivated().equals("Y") && offerListResponsesList.get(position).getOfferActivationRequired().equals("Y")) {
                } else if (offerListResponsesList.get(position).getOfferActivated().equals("N") && offerListResponsesList.get(position).getOfferActivationRequired().equals("N")) {
                }

                break;
            default:


        }
    }

    /**
     * Each call builds and shows a new progress dialog in the shared field. Every retry below
     * dismisses the current dialog before calling again, so only one dialog is on screen.
     */
    public void getRetrieveLoyaltyOffer(final String offerCode) {
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.active_alert_message);
        mAdvanceProgressDialog.show();
        new LoyaltyOffersActivateService().getResponse(null, offerCode, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(final String response, String requestUrl) {
                // Analytics are recorded for any successful reply, before its body is parsed,
                // using the code at position.
                FirebaseAnalyticsUtil.setUserProperties(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_HOME_ACTIVATED_OFFER, offerListResponsesList.get(position).getOfferCode());
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACTIVATED_OFFER, offerListResponsesList.get(position).getOfferCode(), FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACTIVATED_OFFER);
                try {
                    JSONObject jsnobject = new JSONObject(response);
                    // A reply without an "offers" array, or an entry missing "offerCode" or
                    // "activated", throws JSONException and ends in the catch, which closes the
                    // dialog.
                    final JSONArray offersArray = jsnobject.getJSONArray("offers");
                    for (int i = 0; i < offersArray.length(); i++) {
                        JSONObject js = offersArray.getJSONObject(i);
                        // Entries for other offers are skipped, so only the first entry with this
                        // code decides the outcome.
                        if (!js.getString("offerCode").equals(offerCode)) continue;
                        String activate = js.getString("activated");
                        // The entry for this offer's code marked "Y" starts a full list refresh,
                        // which dismisses the dialog when done. Any other value, or no entry for
                        // the code, dismisses it at once.
                        if (activate.equals("Y")) {
                            // The dialog is left open here because the reload dismisses it.
                            getRetrieveLoyaltyOffer();
                            return;
                        } else {
                            mAdvanceProgressDialog.dismiss();
                            return;
                        }
                    }
                    mAdvanceProgressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    mAdvanceProgressDialog.dismiss();
                }
            }
            @Override
            public void onFailureResponse(String errorMessage, int errorCode) {
                // On 401 or 403 a new token is requested and, if that succeeds, the same
                // activation is retried with a fresh dialog.
                if (errorCode == 401 || errorCode == 403) {
                    new AccountGetJWTService().getResponse(mContext, null, null, new VolleyCallback() {
                        @Override
                        public void onSuccessResponse(String response, String requestUrl) {
                            mAdvanceProgressDialog.dismiss();
                            getRetrieveLoyaltyOffer(offerCode);
                        }

                        @Override
                        public void onFailureResponse(String errorMessage, int errorCode) {
                            mAdvanceProgressDialog.dismiss();
                            // When renewal fails, remember-me users see a technical-problem alert
                            // and other users are sent through the common navigation helper.
                            if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                                CommonMethods.getInstance().showErrorHandleAlert(mContext, getString(R.string.alert_small_technical_problems));
                            } else {
                                CommonMethods.getInstance().navigation(getActivity());
                            }
                        }
                    });

                } else if (errorCode == 500) {
                    // A first 500 repeats the activation once; the service reports a second 500
                    // in a row as code 5.
                    mAdvanceProgressDialog.dismiss();
                    getRetrieveLoyaltyOffer(offerCode);
                } else if (errorCode == 3) {
                    mAdvanceProgressDialog.dismiss();
                    // For code 3, remember-me users get the 403-style alert with the server
                    // message, and other users go to the sign-in screen.
                    if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                        CommonMethods.getInstance().show403ErrorHandleAlert(mContext, errorMessage, getActivity(), errorCode);
                    } else {
                        CommonMethods.getInstance().navigateToHybrisSignInScreen(getActivity(), "");
                    }
                } else if (errorCode == 2) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().navigation(getActivity());
                } else if (errorCode == 5 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, errorMessage, getActivity(), errorCode);
                } else {
                    // Any other failure code only closes the dialog, without a message.
                    mAdvanceProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Opens no dialog of its own. It closes the one shown by the activation call, so it relies on
     * that call having set the field.
     */
    public void getRetrieveLoyaltyOffer() {
        new LoyaltyOffersService().getResponse(null, null, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String response, String requestUrl) {
                // Order is store, broadcast the count, refresh the row, then close the dialog, so
                // the spinner stays up until the activity has been told to refresh.
                TriangleAppPreferences.getInstance().set_LOYALTY_OFFER_DETAILS(response);
                updateOfferNotActivatedCount(response);
                crimsonOfferActivity.refreshOfferParticularPosition(position);
                mAdvanceProgressDialog.dismiss();
            }

            @Override
            public void onFailureResponse(String errorMessage, int errorCode) {
                // Renewal on 401 or 403 retries the reload with the dialog still open. A failed
                // renewal closes it and always navigates, with no remember-me check.
                if (errorCode == 401 || errorCode == 403) {
                    new AccountGetJWTService().getResponse(mContext, null, null, new VolleyCallback() {
                        @Override
                        public void onSuccessResponse(String response, String requestUrl) {
                            getRetrieveLoyaltyOffer();
                        }

                        @Override
                        public void onFailureResponse(String errorMessage, int errorCode) {
                            mAdvanceProgressDialog.dismiss();
                            CommonMethods.getInstance().navigation(getActivity());
                        }
                    });
                } else if (errorCode == 500) {
                    // A first 500 repeats the refresh once while the same dialog stays open; the
                    // service reports a second 500 in a row as code 5.
                    getRetrieveLoyaltyOffer();
                } else if (errorCode == 3) {
                    mAdvanceProgressDialog.dismiss();
                    // Unlike the activation path, code 3 here always shows the alert, whatever the
                    // remember-me setting.
                    CommonMethods.getInstance().show403ErrorHandleAlert(mContext, errorMessage, getActivity(), errorCode);
                } else if (errorCode == 2) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().navigation(getActivity());
                } else if (errorCode == 5 || errorCode == 501 || errorCode == 502 || errorCode == 503) {
                    mAdvanceProgressDialog.dismiss();
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, errorMessage, getActivity(), errorCode);
                } else {
                    mAdvanceProgressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Builds an alert with the offer_alert title and the given message, whose OK button only
     * closes it.
     */
    private void showAlert(String msg) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(getString(R.string.offer_alert), msg);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAdvanceAlertDialog.dismiss();
            }
        });

        mAdvanceAlertDialog.show();
    }

    /**
     * Counts offers still needing activation, meaning activated "N" with activation required "Y".
     * An offer that fails to parse is skipped. For example, two pending offers and a bad entry
     * give "2". A response without "offers" gives "0".
     */
    public void updateOfferNotActivatedCount(String baseResponse) {
        int count = 0;
        try {
            JSONObject jsnobject = new JSONObject(baseResponse);
            final JSONArray offersArray = jsnobject.getJSONArray("offers");
            for (int i = 0; i < offersArray.length(); i++) {
                try {
                    // Each entry is turned back into a JSON string and mapped into
                    // OfferListResponse. Putting the constants first in equals means a null flag
                    // is not counted and does not throw.
                    OfferListResponse mOfferListResponse = JsonUtils.fromJson(offersArray.get(i).toString(), OfferListResponse.class);
                    if ("N".equals(mOfferListResponse.getOfferActivated()) && "Y".equals(mOfferListResponse.getOfferActivationRequired())) {
                        count = count + 1;
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        } catch (Exception e) {
            e.toString();
        }

        // The count is sent as a decimal string, for example 3 becomes "3".
        sendOffersCount(count + "");
    }

    private void sendOffersCount(String offersCount) {
        // Local broadcasts reach only receivers in this app's process that are registered for the
        // "offersCountAction" action.
        Intent intent = new Intent("offersCountAction");
        intent.putExtra("offersCount", offersCount);
        // The LocalBroadcastManager instance is looked up through the application's stored
        // activity context, not this fragment's context.
        LocalBroadcastManager.getInstance(CTFSApplication.getInstance().getActivityContext()).sendBroadcast(intent);
    }

}
