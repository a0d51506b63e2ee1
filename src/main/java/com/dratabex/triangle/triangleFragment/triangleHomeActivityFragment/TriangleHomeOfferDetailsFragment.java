/*
 * Shows one loyalty offer chosen from a list and lets the user activate it. onCreateView reads the
 * position and two offer lists from the arguments, initUI binds the views, and setupData fills
 * them. Dates and activation flags come from the list entry; text and image come from the optional
 * details entry at the same position. When the offer still needs activation, a button press calls
 * the activation service. A confirmed activation reloads the offer list, stores it, broadcasts the
 * new count of offers awaiting activation and asks the host activity to remove this screen, with
 * one progress dialog field shared across these nested calls and retries.
 */
package com.dratabex.triangle.triangleFragment.triangleHomeActivityFragment;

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
import com.dratabex.triangle.triangleActivity.TriangleHomeActivity;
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

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TriangleHomeOfferDetailsFragment
 */
public class TriangleHomeOfferDetailsFragment extends BaseFragment implements View.OnClickListener {


    private TriangleAdvanceButton mBTOfferDetailsActivate;
    private TriangleAdvanceTextView mOfferDetailsExpire, mOfferDetailsTitle, mOfferDetailsBonusDescription, mOfferDetailsValid, mOfferDetailsDesripction;
    private ImageView mOfferDetailsLogo;
    private String mBtName;
    /**
     * Index of the shown offer in both lists; offerListResponsesList is read at this index with no
     * bounds check, so the index must be valid there.
     */
    int position;
    /**
     * Host activity, set in initUI; after a reload it is asked to remove this screen.
     */
    TriangleHomeActivity crimsonHomeActivity;
    /**
     * Optional text and image per offer, matched to offerListResponsesList by index; it may be
     * null or shorter, which setupData checks before reading.
     */
    private List<OfferDetailsResponse> offerDetailsList;
    /**
     * Offer summaries with dates, code and the two Y/N activation flags; every display and
     * activation step reads this list at position.
     */
    List<OfferListResponse> offerListResponsesList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.triangle_offer_details_home_fragment, container, false);
        // Passing null still marks the root clickable, so touches on empty areas stop at this
        // fragment and do not reach views beneath it.
        view.setOnClickListener(null);

        // The arguments must be present, since getString and getInt on a null bundle would throw;
        // the two lists come back as Serializable and are cast without checking their element
        // type.
        Bundle arguments = getArguments();
        mBtName = arguments.getString("mBtName");
        position = arguments.getInt("offerPosition");
        offerDetailsList = (List<OfferDetailsResponse>) arguments.getSerializable("offerDetails");
        offerListResponsesList = (List<OfferListResponse>) arguments.getSerializable("offerList");

        return view;


    }


    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.offers_title);
        mImgLogo.setVisibility(View.GONE);
        setBackPressed();
    }

    /**
     * init UI Components of TriangleHomeOfferDetailsFragment
     *
     * @param view the view
     */
    @Override
    protected void initUI(View view) {


        // The cast throws ClassCastException unless the context is a TriangleHomeActivity, so this
        // screen works only inside that host.
        crimsonHomeActivity = (TriangleHomeActivity) mContext;

        mOfferDetailsExpire = (TriangleAdvanceTextView) view.findViewById(R.id.triangle_offer_details_expire_value);
        mOfferDetailsTitle = (TriangleAdvanceTextView) view.findViewById(R.id.triangle_offer_details_title_value);
        mOfferDetailsBonusDescription = (TriangleAdvanceTextView) view.findViewById(R.id.triangle_offer_details_bonus_description_value);
        mOfferDetailsValid = (TriangleAdvanceTextView) view.findViewById(R.id.triangle_offer_details_valid_value);
        mOfferDetailsDesripction = (TriangleAdvanceTextView) view.findViewById(R.id.triangle_offer_details_description_value);
        mOfferDetailsLogo = (ImageView) view.findViewById(R.id.triangle_offer_details_logo);

        mBTOfferDetailsActivate = (TriangleAdvanceButton) view.findViewById(R.id.triangle_offer_details_button);
        // One listener, this fragment, handles the button; onClick tells the source apart by view
        // id.
        mBTOfferDetailsActivate.setOnClickListener(this);


    }

    /**
     * Set up the data of TriangleHomeOfferDetailsFragment
     */
    @Override
    protected void setupData() {

        // set the offer expiry date
        String expireValue = getResources().getString(R.string.offer_details_expires) + " " + CommonMethods.convertDateToMonthDateYearFormat(offerListResponsesList.get(position).getOfferEndDate());
        // The text is the expires label, a space, then the end date passed through
        // convertDateToMonthDateYearFormat. It needs onCreateView and initUI to have run, since it
        // uses offerListResponsesList, position and the views.
        mOfferDetailsExpire.setText(expireValue);

        // set the offer title
        if (offerDetailsList == null || offerDetailsList.size() == 0) {
            // With no details at all the title is cleared; a position past the end of a non-empty
            // list, or a null entry there, falls through both branches and leaves the title
            // untouched.
            mOfferDetailsTitle.setText("");
        } else if (position < offerDetailsList.size() && offerDetailsList.get(position) != null) {
            if (offerDetailsList.get(position).getGeneralDescription() != null) {
                mOfferDetailsTitle.setText(offerDetailsList.get(position).getGeneralDescription());
            } else {
                mOfferDetailsTitle.setText("");
            }
        }


        /*** set the offer description and bonus description***/
        if (offerDetailsList != null && position < offerDetailsList.size()) {
            // This block runs only when the index exists in offerDetailsList; each null text field
            // is set to an empty string rather than skipped.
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
                /*** set the offer Image ***/
                if (offerDetailsList.get(position).getImageUrl() != null) {
                    String imageurl = offerDetailsList.get(position).getImageUrl();
                    // Caching is off on disk and in memory, so each display fetches the URL again;
                    // the app logo shows while loading and on failure, and a null URL leaves the
                    // image view as the layout defined it.
                    Glide.with(getActivity()).load(imageurl).placeholder(R.drawable.ic_triangle_logo).error(R.drawable.ic_triangle_logo).fitCenter().transition(DrawableTransitionOptions.withCrossFade())
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(mOfferDetailsLogo);
                }
            } else {
                // A null entry clears both texts and leaves the logo unchanged.
                mOfferDetailsDesripction.setText("");
                mOfferDetailsBonusDescription.setText("");

            }
        }

        /*** set offer valid date***/
        String resourceValue = getResources().getString(R.string.offer_details_valid) + " " + CommonMethods.convertDateToMonthDateYearFormat(offerListResponsesList.get(position).getOfferStartDate()) + " - "
                + CommonMethods.convertDateToMonthDateYearFormat(offerListResponsesList.get(position).getOfferEndDate());

        // The result reads as the valid label, the start date, " - ", then the end date, both
        // dates using the same formatter as the expiry line.
        mOfferDetailsValid.setText(resourceValue);

        /*** set the button text ***/
        if (offerListResponsesList.get(position).getOfferActivated().equals("Y") &&
                offerListResponsesList.get(position).getOfferActivationRequired().equals("N")) {
            // Flags are (activated, activationRequired). Only N/Y shows the not-activated label;
            // Y/N, Y/Y and N/N all show the activated label, and any other value leaves the layout
            // text. Both flags must be non-null, as equals is called on them.
            mBTOfferDetailsActivate.setText(getResources().getString(R.string.offer_list_activated));
        } else if (offerListResponsesList.get(position).getOfferActivated().equals("N") &&
                offerListResponsesList.get(position).getOfferActivationRequired().equals("Y")) {
            mBTOfferDetailsActivate.setText(getResources().getString(R.string.offer_list_not_activated));
        } else if (offerListResponsesList.get(position).getOfferActivated().equals("Y") &&
                offerListResponsesList.get(position).getOfferActivationRequired().equals("Y")) {

            mBTOfferDetailsActivate.setText(getResources().getString(R.string.offer_list_activated));
        } else if (offerListResponsesList.get(position).getOfferActivated().equals("N") &&
                offerListResponsesList.get(position).getOfferActivationRequired().equals("N")) {
            mBTOfferDetailsActivate.setText(getResources().getString(R.string.offer_list_activated));

        }

    }

    /**
     * onClick operation of TriangleHomeOfferDetailsFragment
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The action matches the one state where setupData shows the not-activated label
        // (activated N, required Y), so presses in every other state do nothing.
        switch (v.getId()) {

            case R.id.triangle_offer_details_button: {

                /*** call the offerActivate service only when the offer still needs activation **/
                if (offerListResponsesList.get(position).getOfferActivated().equals("N") &&
                        offerListResponsesList.get(position).getOfferActivationRequired().equals("Y")) {

                    getRetrieveLoyaltyOffer(offerListResponsesList.get(position).getOfferCode());

                }
                break;
            }
        }
    }


    /**
     * Sends the activation for offerCodeValue behind a progress dialog. A confirmed activation
     * hands that dialog on to getRetrieveLoyaltyOffer(), and every other path dismisses it. Each
     * call creates a new dialog and stores it in mAdvanceProgressDialog, replacing any earlier
     * one.
     */
    public void getRetrieveLoyaltyOffer(final String offerCodeValue) {

        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.offer_progress_message);
        mAdvanceProgressDialog.show();

        LoyaltyOffersActivateService loyaltyOffersActivateService = new LoyaltyOffersActivateService();
        loyaltyOffersActivateService.getResponse(null, offerCodeValue, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result, String url) {

                // Analytics are recorded on any successful response, before the body is read, so
                // they fire even when the offer is not reported activated.
                FirebaseAnalyticsUtil.setUserProperties(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_HOME_ACTIVATED_OFFER, offerListResponsesList.get(position).getOfferCode());

                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACTIVATED_OFFER, offerListResponsesList.get(position).getOfferCode(),
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACTIVATED_OFFER);

                JSONArray jsonArray = null;
                JSONObject obj;
                try {

                    // A body that is not JSON or lacks an offers array throws JSONException and
                    // ends in the catch.
                    obj = new JSONObject(result);
                    jsonArray = obj.getJSONArray("offers");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // getString throws when offerCode is absent, which sends control to the
                        // catch below and dismisses the dialog. Entries for other codes are skipped.
                        if (!object.getString("offerCode").equals(offerCodeValue)) continue;
                        final String offerActivatedStatus = object.getString("activated");
                        // This offer activated triggers a list reload that dismisses the dialog
                        // later. Any other value, or no entry for the code, dismisses it at once.
                        if (offerActivatedStatus.equals("Y")) {
                            getRetrieveLoyaltyOffer();
                            return;
                        } else {

                            mAdvanceProgressDialog.dismiss();
                            return;

                        }

                    }
                    // Reached when the array is empty or no entry carries offerCodeValue.
                    mAdvanceProgressDialog.dismiss();
                } catch (JSONException e) {

                    e.printStackTrace();
                    mAdvanceProgressDialog.dismiss();
                }


            }

            @Override
            public void onFailureResponse(String response, int errorCode) {
                switch (errorCode) {
                    // For 401 and 403, a fresh JWT is fetched, and on success the same activation
                    // is sent again.
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                    case HttpURLConnection.HTTP_FORBIDDEN:

                        AccountGetJWTService accountGetJWTService = new AccountGetJWTService();
                        accountGetJWTService.getResponse(mContext, null, null, new VolleyCallback() {
                            @Override
                            public void onSuccessResponse(String result, String url) {
                                // Dismissed before the retry because the retry builds a new dialog
                                // into the same field, after which this one could no longer be
                                // reached to close it.
                                mAdvanceProgressDialog.dismiss();
                                getRetrieveLoyaltyOffer(offerCodeValue);


                            }

                            @Override
                            public void onFailureResponse(String response, int errorCode) {

                                mAdvanceProgressDialog.dismiss();
                                // With remember-me on, an access error alert is shown; otherwise
                                // navigation(getActivity()) is called instead.
                                if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                                    CommonMethods.getInstance().showErrorHandleAlert(mContext, getString(R.string.inet_access_error_message));
                                } else {
                                    CommonMethods.getInstance().navigation(getActivity());
                                }
                            }
                        });
                        break;
                    // A first 500 re-sends the same activation once; the service reports a
                    // second 500 in a row as code 5.
                    case 500:
                        // Dismissed first for the same reason as after a token refresh: the retry
                        // replaces the dialog field.
                        mAdvanceProgressDialog.dismiss();
                        getRetrieveLoyaltyOffer(offerCodeValue);
                        break;
                    // Codes 3 and 2 are not HTTP statuses. With remember-me on, code 3 shows the
                    // 403 alert; otherwise it calls navigateToHybrisSignInScreen with an empty
                    // string.
                    case 3:
                        mAdvanceProgressDialog.dismiss();
                        if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                            CommonMethods.getInstance().show403ErrorHandleAlert(mContext, response, getActivity(), errorCode);
                        } else {
                            CommonMethods.getInstance().navigateToHybrisSignInScreen(getActivity(), "");
                        }
                        break;
                    case 2:
                        mAdvanceProgressDialog.dismiss();
                        CommonMethods.getInstance().navigation(getActivity());
                        break;

                    // A second 500 (code 5), and 501, 502 and 503, end the flow with the
                    // 500-series alert.
                    case 5:
                    case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
                    case HttpURLConnection.HTTP_BAD_GATEWAY:
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        mAdvanceProgressDialog.dismiss();
                        CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, response, getActivity(), errorCode);
                        break;

                    default:

                        // Any other code only closes the dialog, with no message.
                        mAdvanceProgressDialog.dismiss();
                        break;

                }
            }
        });
    }

    /**
     * Reloads the whole offer list after a confirmed activation. It never creates a progress
     * dialog and dismisses the one getRetrieveLoyaltyOffer(String) showed, so it must only run
     * after that method has set mAdvanceProgressDialog.
     */
    public void getRetrieveLoyaltyOffer() {
        LoyaltyOffersService loyaltyOffersService = new LoyaltyOffersService();
        loyaltyOffersService.getResponse(null, null, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result, String url) {
                // The raw body is stored and then counted before the activity removes this screen;
                // removal happens even for a bad body, because updateOfferNotActivatedCount
                // swallows parse errors.
                TriangleAppPreferences.getInstance().set_LOYALTY_OFFER_DETAILS(result);
                updateOfferNotActivatedCount(result);

                crimsonHomeActivity.removeOfferDetails();
                mAdvanceProgressDialog.dismiss();

            }

            @Override
            public void onFailureResponse(String response, int errorCode) {
                switch (errorCode) {
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                    case HttpURLConnection.HTTP_FORBIDDEN:

                        AccountGetJWTService accountGetJWTService = new AccountGetJWTService();
                        accountGetJWTService.getResponse(mContext, null, null, new VolleyCallback() {
                            @Override
                            public void onSuccessResponse(String result, String url) {
                                // Unlike the activation path, the dialog stays open across this
                                // retry, because no new one is made.
                                getRetrieveLoyaltyOffer();


                            }

                            @Override
                            public void onFailureResponse(String response, int errorCode) {

                                // A failed token refresh here always calls navigation, without the
                                // remember-me check used in the activation path.
                                mAdvanceProgressDialog.dismiss();
                                CommonMethods.getInstance().navigation(getActivity());

                            }
                        });
                        break;
                    case 500:
                        // A first 500 retries the reload once with the activation dialog still
                        // showing; the service reports a second 500 in a row as code 5.
                        getRetrieveLoyaltyOffer();
                        break;
                    case 3:
                        mAdvanceProgressDialog.dismiss();
                        // Code 3 here always shows the 403 alert, whatever the remember-me
                        // setting.
                        CommonMethods.getInstance().show403ErrorHandleAlert(mContext, response, getActivity(), errorCode);

                        break;
                    case 2:
                        mAdvanceProgressDialog.dismiss();
                        CommonMethods.getInstance().navigation(getActivity());
                        break;
                    case 5:
                    case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
                    case HttpURLConnection.HTTP_BAD_GATEWAY:
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        mAdvanceProgressDialog.dismiss();
                        CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, response, getActivity(), errorCode);
                        break;

                    default:

                        mAdvanceProgressDialog.dismiss();
                        break;

                }
            }
        });
    }

    /**
     * Shows an alert titled with the congratulations text and the given message, with one OK
     * button that closes it.
     */
    private void showAlert(String message) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(getString(R.string.offer_congratulations), message);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mAdvanceAlertDialog.dismiss();
                    }
                });
        mAdvanceAlertDialog.show();
    }

    /**
     * Counts offers in the response whose activated flag is N and activation-required flag is Y,
     * then broadcasts that count. Example: offers flagged N/Y, Y/Y and N/Y give 2, sent as the
     * string "2".
     */
    public void updateOfferNotActivatedCount(String response) {
        int countNotActivated = 0;
        try {

            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("offers");
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    OfferListResponse offerListResponses;
                    // Each entry is turned back into JSON text and mapped to OfferListResponse; an
                    // entry that fails to map is skipped and not counted.
                    offerListResponses = JsonUtils.fromJson(jsonArray.get(i).toString(), OfferListResponse.class);
                     /* count offers that are not activated yet but require activation */
                    if ("N".equals(offerListResponses.getOfferActivated()) &&
                            "Y".equals(offerListResponses.getOfferActivationRequired())) {
                        countNotActivated++;
                    }
                } catch (Exception e) {
                    e.toString();
                }

            }

        } catch (Exception e) {
            // A bad body ends here and sends "0"; a bad single offer is skipped above.
            e.toString();

        }

        // Always sent, as "0" when the body failed to parse, so listeners get a value on every
        // reload.
        sendOffersCount("" + countNotActivated);
    }

    /**
     * Create a intent for update the Offers count
     *
     * @param count caount of not activated offers
     */
    private void sendOffersCount(String count) {
        // Receivers must register with LocalBroadcastManager for action offersCountAction and read
        // the offersCount extra as a String, not an int.
        Intent intent = new Intent("offersCountAction");
        intent.putExtra("offersCount", count);
        // send local broadcast
        LocalBroadcastManager.getInstance(CTFSApplication.getInstance().getActivityContext()).sendBroadcast(intent);
    }


}
