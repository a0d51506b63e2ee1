/*
 * Shows the user's loyalty offers in a two-column grid built from an offers JSON string kept in
 * app preferences, and lets the user view or activate an offer. On load, stored offers are rebuilt
 * into the grid; when none are stored, only the header item is shown and a list fetch runs,
 * guarded by isProgressBarShowing. Stored offers are ordered by end date, regrouped by activation
 * and redemption status, and parsed into two parallel lists (summaries and details), each with a
 * null header entry at index 0. Tapping an item either opens the details screen or sends an
 * activation request; a confirmed activation marks the item, re-fetches and stores the list, and
 * broadcasts the count of offers awaiting activation. Each request's failure is routed by error
 * code to a token refresh and retry, a single repeat, a sign-in or navigation step, or an error
 * alert.
 */
package com.dratabex.triangle.triangleFragment.triangleOffersActivityFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.crimsonEntity.triangleResponse.OfferDetailsResponse;
import com.dratabex.triangle.crimsonEntity.triangleResponse.OfferListResponse;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleOfferActivity;
import com.dratabex.triangle.triangleAdapter.OfferViewAdapter;
import com.dratabex.triangle.triangleInterface.OfferItemOnItemClickListener;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleService.LoyaltyOffersActivateService;
import com.dratabex.triangle.triangleService.LoyaltyOffersService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.AdvanceProgressDialog;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.util.JsonUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TriangleOffersFragment extends BaseFragment implements View.OnClickListener, OfferItemOnItemClickListener {

    /**
     * Loading panel made visible in initUI and hidden by addRefreshData once the grid has data to
     * show.
     */
    private LinearLayout mLLOfferLoading;
    private RecyclerView mRVOfferList;
    /**
     * Receives the percentage text written by showProgress; bound in initUI.
     */
    TriangleAdvanceTextView mTVOfferLoadingProgress;
    /**
     * Host activity cast from mContext in initUI; used to open the offer details screen.
     */
    private TriangleOfferActivity offersActivity;

    /**
     * Counter raised from 0 to 100 by the worker thread in showProgress and read by the runnables
     * it posts to the handler.
     */
    int progressStatus = 0;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; showProgress uses it to move text updates off the worker thread.
     */
    Handler handler = new Handler();
    /**
     * Offer summaries indexed by adapter position; index 0 holds null for the header item, so
     * position n is offer n.
     */
    List<OfferListResponse> offerListResponsesList;
   /**
    * Offer details kept at the same indices as offerListResponsesList;
    * getAllOfferListWithOutServerData leaves this list as the last build set it.
    */
   private List<OfferDetailsResponse> offerDetailsList;

    /**
     * True while the guarded list fetch in getRetrieveLoyaltyOfferReTryOnTapOfferTab is in flight;
     * both of its callbacks set it back to false.
     */
    boolean isProgressBarShowing = false;

    /**
     * Replaced on every addRefreshData call; the activation flow and
     * refreshOfferParticularPositionAdapter notify it after changing an item.
     */
    OfferViewAdapter offerViewAdapter;

    /**
     * Same host activity as offersActivity, cast in setUpHeaderView and used for the navigation
     * drawer.
     */
    TriangleOfferActivity crimsonOfferActivity;

    /**
     * addRefreshData touches the views bound in initUI, so initUI must have run before this load
     * starts.
     */
    @Override
    protected void setupData() {
        getRetrieveLoyaltyOffer();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crimson_fragment_offers, container, false);
        // Setting even a null listener makes the root view clickable, so taps on empty areas are
        // consumed here instead of reaching views behind the fragment.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.label_offer);

        // The menu icon and the notification count below both open the same drawer; mContext must
        // be a TriangleOfferActivity or the cast that follows throws.
        mHeaderNext= setNextIcon(R.drawable.navigation_menu);

        crimsonOfferActivity = (TriangleOfferActivity) mContext;

        mHeaderNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                crimsonOfferActivity.openDrawer();
            }
        });

        mNotificationCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                crimsonOfferActivity.openDrawer();
            }
        });

        // Runs after both listeners are attached, once per header setup.
        crimsonOfferActivity.setNavigationDrawer();
    }

    @Override
    protected void initUI(View view) {

        offersActivity = (TriangleOfferActivity) mContext;
        mTVOfferLoadingProgress = (TriangleAdvanceTextView) view.findViewById(R.id.tv_offer_loading_progress);
        mLLOfferLoading = (LinearLayout) view.findViewById(R.id.ll_offer_loading);
        mRVOfferList = (RecyclerView) view.findViewById(R.id.rv_offer_list);

        // Stays visible until addRefreshData swaps it for the grid.
        mLLOfferLoading.setVisibility(View.VISIBLE);
    }


    /**
     * Counts from 0 to 100 on a worker thread, one step every 40 ms, so a full run takes about
     * four seconds. Each step posts a runnable that reads progressStatus when it runs, not when it
     * was posted, so the shown value can skip ahead of the step that posted it.
     */
    private void showProgress() {

        // Start long running operation in a background thread
        new Thread(new Runnable() {
            public void run() {
                while (progressStatus < 100) {
                    progressStatus += 1;
                    // Update the progress text with the current value
                    try {
                        Thread.sleep(40);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            // The text view is bound only in initUI, so a posted update checks it
                            // before writing.
                            if (mTVOfferLoadingProgress!=null)
                                mTVOfferLoadingProgress.setText(progressStatus + "%");

                            if (progressStatus==100){
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(int position, boolean isViewButton) {
        Bundle bundle = new Bundle();
        // true means the view button was tapped and opens details; false means the activate button
        // was tapped and starts activation.
        if (isViewButton) {

            bundle.putString("mBtName", "ACTIVATE");
            // Both lists are passed whole, header entry included, so the details screen can read
            // the same position it is given.
            bundle.putSerializable("offerList", (Serializable) offerListResponsesList);
            bundle.putSerializable("offerDetails", (Serializable) offerDetailsList);
            bundle.putInt("offerPosition", position);
            offersActivity.showCrimsonOfferDetailsFragment(bundle);

            //  analytics

            FirebaseAnalyticsUtil.logEventForEventName(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_VIEWED_OFFER,offerListResponsesList.get(position).getOfferCode(),FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_VIEWED_OFFER);

            // Records the last viewed offer's code as a user property, next to the event logged
            // above.
            FirebaseAnalyticsUtil.setUserProperties(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_HOME_OFFER_ID,offerListResponsesList.get(position).getOfferCode());

        } else {

            // Activation takes the code of the tapped offer and keeps the position so the response
            // can mark that item.
            getRetrieveLoyaltyOffer(offerListResponsesList.get(position).getOfferCode(), position);
        }

    }

    /**
     * Public entry that repeats the initial load, reading preferences first and fetching only when
     * nothing usable is stored.
     */
    public void refreshData() {
        getRetrieveLoyaltyOffer();
    }

    /**
     * Builds a dialog with a bold, centred, black 20 sp custom title. It cannot be cancelled by
     * back or an outside tap, so only the OK button closes it; AlertDialog dismisses itself after
     * that button's empty listener returns.
     */
    private void alertSuccessDialogToDissplay(String title, String message, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextView titleView = new TextView(context);
        titleView.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        titleView.setPadding(0, 30, 0, 0);
        titleView.setLayoutParams(params);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        builder.setCustomTitle(titleView);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    // shows the stored offers, or fetches them when none are stored yet
    public void getRetrieveLoyaltyOffer() {
        String resStr = TriangleAppPreferences.getInstance().get_LOYALTY_OFFER_DETAILS();
        // An empty stored string means no offers have been saved yet.
        if (resStr.length()>0) {
            try {
                // Throws JSONException when the text is not an object or has no offers array,
                // which sends the load to the catch below.
                JSONArray jArray = new JSONObject(resStr).getJSONArray("offers");
                if (jArray.length()!=0) {
                    getAllOfferListServerData(resStr);
                } else {
                    // The header item is shown right away, then the fetch rebuilds the grid
                    // through refreshAfterFirstCall when it succeeds.
                    getAllOfferListWithOutServerData();
                    getRetrieveLoyaltyOfferReTryOnTapOfferTab();
                }
            } catch (JSONException je) {
                je.printStackTrace();
                // Unparseable stored text shows only the header and starts no fetch.
                getAllOfferListWithOutServerData();
            }
        } else {
            getAllOfferListWithOutServerData();
            getRetrieveLoyaltyOfferReTryOnTapOfferTab();
        }
    }

    // position 0 of both lists is reserved for the header item
    private void getAllOfferListServerData(String resStr) {
        offerListResponsesList = new ArrayList<>();
        offerDetailsList = new ArrayList<>();
        offerListResponsesList.add(null);
        offerDetailsList.add(null);
        try {
            // Offers are first ordered by end date, then split into status groups; each group
            // keeps the end-date order because the status pass copies items in input order.
            JSONArray jArray = new JSONObject(resStr).getJSONArray("offers");
            // sortByOfferEndDate reads the offers again from resStr; jArray is only what it
            // returns when sorting fails.
            JSONArray jArray1 = sortByOfferEndDate(resStr, jArray);
            JSONArray jArray2 = sortByOfferActiveStatus(resStr, jArray1);

            try {
                for (int i=0; i<jArray2.length(); i++) {
                    // The summary and the details are both parsed before either is added, so an
                    // offer without a usable details object is left out of both lists and the two
                    // stay aligned.
                    OfferListResponse offerListNewResponse = JsonUtils.fromJson(jArray2.get(i).toString(), OfferListResponse.class);
                    JSONObject obj = jArray2.getJSONObject(i);
                    try {
                        OfferDetailsResponse detailsResponse = JsonUtils.fromJson(obj.getJSONObject("details").toString(), OfferDetailsResponse.class);
                        offerListResponsesList.add(offerListNewResponse);
                        offerDetailsList.add(detailsResponse);
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            } catch (Exception e) {
                e.toString();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        addRefreshData();
    }

    private void getAllOfferListWithOutServerData() {
        offerListResponsesList = new ArrayList<>();
        offerListResponsesList.add(null);
        addRefreshData();
    }

    // will refresh the offer based on the incoming data
    private void addRefreshData() {
        mLLOfferLoading.setVisibility(View.GONE);
        mRVOfferList.setVisibility(View.VISIBLE);
        // Two columns; the lookup gives position 0 both spans, so the header fills its own row.
        // Example: a header plus four offers makes one full-width row and two rows of two.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 0) ? 2 : 1;
            }
        });
        mRVOfferList.setLayoutManager(layoutManager);

        // The adapter gets the same list objects, so later changes to them show after
        // notifyDataSetChanged; this fragment is passed as the item click listener.
        offerViewAdapter = new OfferViewAdapter(getActivity(), offerListResponsesList, offerDetailsList, TriangleOffersFragment.this);
        mRVOfferList.setAdapter(offerViewAdapter);

    }

    // marks the offer at the given position as activated and refreshes the list
   public void refreshOfferParticularPositionAdapter(int position) {

        // position must be an offer index of 1 or more, because index 0 holds the null header.
        offerListResponsesList.get(position).setOfferActivated("Y");
        offerViewAdapter.notifyDataSetChanged();
    }

    // broadcasts the count of offers still waiting for activation
    private void  sendOffersCount(String offerCount) {
        // The action name and the extra key must match what the receiver registers for; the count
        // travels as a string.
        Intent intent = new Intent("offersCountAction");
        intent.putExtra("offersCount", offerCount);
        // Delivery stays inside this app's process; getActivity() must be non-null here, which
        // both callers of updateOfferNotActivatedCount check first.
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /*
     * Activates the given offer, then refreshes the stored offer list.
     * */
  public void getRetrieveLoyaltyOffer(final String offerCode, final int offerPosition) {
        // Each call overwrites the shared dialog field, and every callback dismisses whatever
        // dialog the field holds when it runs.
        mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
        mAdvanceProgressDialog.setMessage(R.string.progress_diag_loading);
        mAdvanceProgressDialog.show();

        LoyaltyOffersActivateService loyaltyOffersService = new LoyaltyOffersActivateService();
        loyaltyOffersService.getResponse(null,offerCode, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String resStr, String msg) {

                // analytics  for active offer
                FirebaseAnalyticsUtil.setUserProperties(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_HOME_ACTIVATED_OFFER,offerListResponsesList.get(offerPosition).getOfferCode());

                // Logged as soon as the service reports success, before the response is checked
                // for an activated flag of Y.
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACTIVATED_OFFER,offerListResponsesList.get(offerPosition).getOfferCode(),FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACTIVATED_OFFER);

                try {
                    // The response is read as an object whose offers array has offerCode and
                    // activated strings per entry.
                    JSONArray jArray = new JSONObject(resStr).getJSONArray("offers");
                    // Only the entry with the tapped offer's code counts: Y marks that offer and
                    // starts one list fetch; any other value, or no such entry, dismisses the
                    // dialog.
                    for (int i=0; i<jArray.length(); i++) {
                        JSONObject obj = jArray.getJSONObject(i);
                        if (!obj.getString("offerCode").equals(offerCode)) continue;
                        if (obj.getString("activated").equals("Y")) {
                            // The item is marked locally first; the dialog stays open until the
                            // list fetch that follows settles.
                            offerListResponsesList.get(offerPosition).setOfferActivated("Y");
                            offerViewAdapter.notifyDataSetChanged();
                            getRetrieveLoyaltyOffer(offerPosition);
                            return;
                        } else {
                            mAdvanceProgressDialog.dismiss();
                            return;
                        }
                    }
                    mAdvanceProgressDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed response closes the dialog and leaves the item unmarked.
                    mAdvanceProgressDialog.dismiss();
                }


            }

            @Override
            public void onFailureResponse(final String errMessage, final int errCode) {

                // On 401 or 403 the token is refreshed and, on success, the whole activation is
                // repeated with a new dialog after the current one is closed.
                if (errCode == 401 || errCode == 403) {
                    AccountGetJWTService jwtService = new AccountGetJWTService();
                    jwtService.getResponse(mContext,null, null, new VolleyCallback() {
                        @Override
                        public void onSuccessResponse(String resStr, String msg) {
                            //  success general profile
                            mAdvanceProgressDialog.dismiss();
                            getRetrieveLoyaltyOffer(offerCode, offerPosition);
                        }

                        @Override
                        public void onFailureResponse(String errMessage, int errCode) {
                            mAdvanceProgressDialog.dismiss();
                            // With remember-me on, an error alert is shown from a string resource;
                            // otherwise the user is sent through the common navigation step.
                            if (TriangleAppPreferences.getInstance().getRememberMeStatus())
                                CommonMethods.getInstance().showErrorHandleAlert(mContext, getString(2131755035));
                            else
                                CommonMethods.getInstance().navigation(getActivity());
                        }
                    });
                }
                else if (errCode == 500) {
                    // A first 500 dismisses the dialog and repeats the activation once (the
                    // repeated call opens a new dialog); the service reports a second 500 in a
                    // row as code 5, which shows the server error alert.
                    mAdvanceProgressDialog.dismiss();
                    getRetrieveLoyaltyOffer(offerCode, offerPosition);
                } else if ( errCode == 3) {
                    // Code 3 closes the dialog, then either shows the alert for this code or opens
                    // the sign-in screen with an empty argument.
                    mAdvanceProgressDialog.dismiss();

                    if (TriangleAppPreferences.getInstance().getRememberMeStatus())
                        CommonMethods.getInstance().show403ErrorHandleAlert(mContext, errMessage,getActivity(),errCode);
                    else{

                        CommonMethods.getInstance().navigateToHybrisSignInScreen(getActivity(), "");
                    }
                }
                else if (errCode == 2) {
                    // Code 2 closes the dialog and sends the user through the common navigation
                    // step.
                    mAdvanceProgressDialog.dismiss();

                    CommonMethods.getInstance().navigation(getActivity());
                }

                else if (errCode == 501 || errCode == 502 || errCode == 503 || errCode == 5 ) {

                    mAdvanceProgressDialog.dismiss();

                    // Codes 501 to 503 and 5 share one alert, which is passed the message,
                    // activity and code.
                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, errMessage, getActivity(), errCode);
                }

                else {
                    // Any other code only closes the dialog, with no message to the user.
                    mAdvanceProgressDialog.dismiss();
                }
            }
        });
    }

    /*
     * Fetches the offer list, stores it and updates the count of offers awaiting activation. Once
     * the fragment has left its activity, offers that arrive are only stored and a failure is dropped.
     * */
    public void getRetrieveLoyaltyOffer(final int offerPosition) {
        // Unlike getRetrieveLoyaltyOfferReTryOnTapOfferTab, this fetch is not guarded by
        // isProgressBarShowing and opens no dialog of its own; it closes the one opened by the
        // activation call.
        LoyaltyOffersService loyaltyOffersService = new LoyaltyOffersService();
        loyaltyOffersService.getResponse(null, null, null, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String resStr, String msg) {
                //  set offer preference
                TriangleAppPreferences.getInstance().set_LOYALTY_OFFER_DETAILS(resStr);
                if (getActivity() == null) {
                    return;
                }

                // Only the count is updated here; the grid is not rebuilt, since the activated
                // item was already marked locally.
                updateOfferNotActivatedCount(resStr);

                mAdvanceProgressDialog.dismiss();
            }

            @Override
            public void onFailureResponse(final String errMessage, final int errCode) {
                if (getActivity() == null) {
                    return;
                }


                // On 401 or 403 the token is refreshed and the fetch is repeated with the dialog
                // still open; only a refresh failure closes it.
                if (errCode == 401 || errCode == 403) {
                    AccountGetJWTService jwtService = new AccountGetJWTService();
                    jwtService.getResponse(mContext,null, null, new VolleyCallback() {
                        @Override
                        public void onSuccessResponse(String resStr, String msg) {
                            //  success general profile
                            getRetrieveLoyaltyOffer(offerPosition);
                        }

                        @Override
                        public void onFailureResponse(String errMessage, int errCode) {
                            mAdvanceProgressDialog.dismiss();
                            CommonMethods.getInstance().navigation(getActivity());
                        }
                    });
                }
                else if (errCode == 500) {
                    // A first 500 repeats the fetch once with the activation call's dialog still
                    // open; the service reports a second 500 in a row as code 5.
                    getRetrieveLoyaltyOffer(offerPosition);
                } else if ( errCode == 3) {
                    // Code 3 here only closes the dialog, with no alert or sign-in step.
                    mAdvanceProgressDialog.dismiss();
                }
                else if (errCode == 2) {
                    mAdvanceProgressDialog.dismiss();

                    CommonMethods.getInstance().navigation(getActivity());
                }

                else if (errCode == 501 || errCode == 502 || errCode == 503 || errCode == 5 ) {

                    mAdvanceProgressDialog.dismiss();

                    CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, errMessage, getActivity(), errCode);
                }

                else {
                    mAdvanceProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows an alert whose title and button text come from string resources and whose message is
     * errMessage; the negative button closes it through the shared alert field.
     */
    private void showAlert(String errMessage) {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessageAlertDialog(getString(2131755546), errMessage);
        mAdvanceAlertDialog.getBuilder().setNegativeButton(2131755774, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAdvanceAlertDialog.dismiss();
            }
        });
        mAdvanceAlertDialog.show();
    }

    // counts the offers that are not activated yet but require activation and broadcasts the count
    public void updateOfferNotActivatedCount(String resStr) {
        // The count starts at zero and is always broadcast. An offer that fails to parse is
        // skipped. Example: offers (N, required Y), (Y, Y) and (N, N) give "1".
        int ldcOffCount = 0;
        try {
            // A response without an offers array broadcasts a count of 0.
            JSONArray jArray = new JSONObject(resStr).getJSONArray("offers");
            for (int i=0; i<jArray.length(); i++) {
                try {
                    OfferListResponse offerListResponse = JsonUtils.fromJson(jArray.get(i).toString(), OfferListResponse.class);
                    // The constant-first equals treats a missing flag as not matching, so such an
                    // offer is not counted.
                    if ("N".equals(offerListResponse.getOfferActivated()) && "Y".equals(offerListResponse.getOfferActivationRequired())) {
                        ldcOffCount = ldcOffCount + 1;
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        } catch (Exception e) {
            e.toString();
        }

        sendOffersCount(ldcOffCount+"");
    }



    // will sort the offers by end date, soonest first
    public JSONArray sortByOfferEndDate(String searchResult, JSONArray jsonArray) {
        JSONArray sortedJsonArray = new JSONArray();
        try {
            JSONObject jobj = new JSONObject(searchResult);
            JSONArray jsonArrays = jobj.getJSONArray("offers");
            List<JSONObject> jsonArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArrays.length(); i++) {
                jsonArrayList.add(jsonArrays.getJSONObject(i));
            }
            final String KEY_NAME = "offerEndDate";

            Collections.sort(jsonArrayList, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject lhs, JSONObject rhs) {
                    try {
                        String lid = lhs.getString(KEY_NAME);
                        String rid = rhs.getString(KEY_NAME);
                        // Each stored date is converted to month-name, day, year text and parsed
                        // with this pattern in the default locale, so the converter's output must
                        // match this pattern. A new formatter is made on every comparison.
                        DateFormat formatter = new SimpleDateFormat("MMMM dd, yyyy");
                        Date date1 = formatter.parse(CommonMethods.convertDateToMonthDateYearFormat(lid));
                        Date date2 = formatter.parse(CommonMethods.convertDateToMonthDateYearFormat(rid));
                        // Ascending order, so the offer that ends first comes first.
                        return date1.compareTo(date2);
                    } catch (ParseException pe) {
                        // Any failure inside the comparator is rethrown unchecked, which aborts
                        // the sort and lands in the catch below.
                        throw new IllegalArgumentException(pe);
                    } catch (JSONException je) {
                        throw new IllegalArgumentException(je);
                    } catch (Exception ne) {
                        throw new IllegalArgumentException(ne);
                    }
                }
            });

            for (int j = 0; j < jsonArrayList.size(); j++) {
                sortedJsonArray.put(jsonArrayList.get(j));
            }
        } catch (Exception e ) {
            e.printStackTrace();
            // On any failure the caller gets the input array in its given order.
            sortedJsonArray = jsonArray;
        }

        return sortedJsonArray;
    }

  // orders the offers: awaiting activation first, then the other unredeemed ones, then the redeemed ones
    public JSONArray sortByOfferActiveStatus(String searchResult, JSONArray jsonArray) {
        JSONArray sortedJsonArray = new JSONArray();
        List<JSONObject> jsonArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                OfferListResponse offerListResponse = JsonUtils.fromJson(jsonArray.get(i).toString(), OfferListResponse.class);
                // First group: offers that need activation, are not activated yet, and are not
                // redeemed.
                if (offerListResponse.getOfferActivated().equals("N") && offerListResponse.getOfferActivationRequired().equals("Y") && offerListResponse.getRedeemed().equalsIgnoreCase("N")) {
                    jsonArrayList.add(jsonArray.getJSONObject(i));
                }
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                OfferListResponse offerListResponse = JsonUtils.fromJson(jsonArray.get(i).toString(), OfferListResponse.class);
                // Second group: every other unredeemed offer, including activated ones and those
                // that need no activation.
                if (!(offerListResponse.getOfferActivated().equals("N") && offerListResponse.getOfferActivationRequired().equals("Y")) && offerListResponse.getRedeemed().equalsIgnoreCase("N")) {
                    jsonArrayList.add(jsonArray.getJSONObject(i));
                }
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                OfferListResponse offerListResponse = JsonUtils.fromJson(jsonArray.get(i).toString(), OfferListResponse.class);
                // Last group: redeemed offers, whatever their activation flags.
                if (offerListResponse.getRedeemed().equalsIgnoreCase("Y")) {
                    jsonArrayList.add(jsonArray.getJSONObject(i));
                }
            }
            for (int j = 0; j < jsonArrayList.size(); j++) {
                sortedJsonArray.put(jsonArrayList.get(j));
            }
        } catch (Exception e ) {
            // A missing flag throws on the equals calls, and the whole input is then returned in
            // its given order.
            sortedJsonArray = jsonArray;
        }

        return sortedJsonArray;
    }



    // fetches the offers, guarded so that only one request runs at a time
    public  void getRetrieveLoyaltyOfferReTryOnTapOfferTab() {
        // This flag allows only one list request at a time. Both callbacks clear it before doing
        // anything else, so the retry after a token refresh can pass this check again. Once the
        // fragment has left its activity, offers that arrive are only stored and a failure is dropped.
        if(!isProgressBarShowing) {
            isProgressBarShowing = true;
            // The dialog goes into the shared field, so a dialog opened by another flow before
            // this request settles is the one its callbacks close.
            mAdvanceProgressDialog = new AdvanceProgressDialog(mContext);
            mAdvanceProgressDialog.setMessage(R.string.progress_diag_loading);
            mAdvanceProgressDialog.show();

            LoyaltyOffersService loyaltyOffersService = new LoyaltyOffersService();
            loyaltyOffersService.getResponse(null, null, null, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String resStr, String msg) {
                    isProgressBarShowing = false;
                    //  set offer preference
                    TriangleAppPreferences.getInstance().set_LOYALTY_OFFER_DETAILS(resStr);
                    if (getActivity() == null) {
                        return;
                    }

                    updateOfferNotActivatedCount(resStr);
                    // Rebuilds the grid from the offers just stored, after the count has been
                    // broadcast.
                    refreshAfterFirstCall();
                     mAdvanceProgressDialog.dismiss();

                }

                @Override
                public void onFailureResponse(final String errMessage, final int errCode) {

                    isProgressBarShowing = false;
                    if (getActivity() == null) {
                        return;
                    }
                    // A successful token refresh closes this dialog before the retry opens a new
                    // one; since the flag was already cleared, the retry passes the guard.
                    if (errCode == 401 || errCode == 403) {
                        AccountGetJWTService jwtService = new AccountGetJWTService();
                        jwtService.getResponse(mContext, null, null, new VolleyCallback() {
                            @Override
                            public void onSuccessResponse(String resStr, String msg) {
                                //  success general profile
                                mAdvanceProgressDialog.dismiss();
                                getRetrieveLoyaltyOfferReTryOnTapOfferTab();
                            }

                            @Override
                            public void onFailureResponse(String errMessage, int errCode) {
                                mAdvanceProgressDialog.dismiss();
                                CommonMethods.getInstance().navigation(getActivity());
                            }
                        });
                    }
                    else if ( errCode == 3) {
                        // Code 3 only closes the dialog in this flow.
                        mAdvanceProgressDialog.dismiss();
                    }
                    else if (errCode == 2) {
                        // Code 2 closes the dialog without the navigation step the other two flows
                        // take.
                        mAdvanceProgressDialog.dismiss();

                    }

                    else if (errCode == 501 || errCode == 502 || errCode == 503) {

                        mAdvanceProgressDialog.dismiss();
                        CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, errMessage, getActivity(), errCode);
                    }

                    else {
                        mAdvanceProgressDialog.dismiss();
                    }
                }
            });
        }

    }


    // rebuilds the offer list from the stored offer details
    public  void refreshAfterFirstCall() {
        // Reads the stored offers the same way getRetrieveLoyaltyOffer() does but never starts a
        // fetch; calling that method here instead would start another fetch each time the stored
        // list is empty.
        String resStr = TriangleAppPreferences.getInstance().get_LOYALTY_OFFER_DETAILS();
        if (resStr.length()>0) {
            try {
                JSONArray jArray = new JSONObject(resStr).getJSONArray("offers");
                if (jArray.length()!=0)
                    getAllOfferListServerData(resStr);
                else
                    getAllOfferListWithOutServerData();
            } catch (JSONException je) {
                je.printStackTrace();
                getAllOfferListWithOutServerData();
            }
        } else {
            getAllOfferListWithOutServerData();
        }
    }


}
