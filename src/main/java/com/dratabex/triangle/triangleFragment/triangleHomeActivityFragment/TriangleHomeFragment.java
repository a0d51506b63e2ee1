/*
 * Drives the home tab: it shows the logged-in customer's name and balance from saved preferences,
 * an image for the default card, and a gallery of loyalty offers. initUI sorts the wallet's cards
 * so a default card comes first and saves that card's product code, and loadDefaultCard then reads
 * the code back to pick the card image. setupData requests the offers. On success the raw JSON is
 * saved to preferences and parsed by showNewOfferList into two parallel lists used to open offer
 * details, and into a short gallery list with pending-activation offers first. Gallery taps return
 * through callOfferTab, which maps an offer code back to its index in the parallel lists.
 */
package com.dratabex.triangle.triangleFragment.triangleHomeActivityFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratabex.triangle.R;
import com.dratabex.triangle.crimsonEntity.triangleResponse.OfferDetailsResponse;
import com.dratabex.triangle.crimsonEntity.triangleResponse.OfferListResponse;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleHomeActivity;
import com.dratabex.triangle.triangleAdapter.TriangleHomeOffersAdapter;
import com.dratabex.triangle.triangleInterface.HomeOfferAdapterInterface;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleService.JobsAndJoysGetService;
import com.dratabex.triangle.triangleService.JobsAndJoysPostService;
import com.dratabex.triangle.triangleService.LoyaltyOffersService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.OneFlingGallery;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.table.CrimsonCardsInfo;
import com.dratabex.trianglelib.util.JsonUtils;
import com.dratabex.trianglelib.util.Utility;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HomeOfferAdapterInterface so the offers adapter can report taps back through
 * callOfferTab.
 */
public class TriangleHomeFragment extends BaseFragment implements HomeOfferAdapterInterface
{
	private ImageView default_loyaltyCard_imageView;

	private TriangleAdvanceTextView tv_customerName;

	TriangleAdvanceTextView textView_progress;

	private TriangleAdvanceTextView balanceTextView;

	private TriangleAdvanceTextView mTextViewLoadingOffer;

	private TriangleAdvanceTextView dateTextView;

	private OneFlingGallery mGalCards;

	private TriangleHomeOffersAdapter mCrimsonCardSettingsAdapter;

	private TriangleAdvanceTextView textView_no_offer;

	/**
	 * Number of wallet cards from the last fetch, not counting the null placeholder in
	 * mCrimsonCardsInfo.
	 */
	private int cardListSize;

	LinearLayout noOffersLinearLayout;

	LinearLayout galleryLinearLayout;

	LinearLayout progressLinearLayout;
	TriangleAdvanceTextView mTvHomeYourOffer;
	TriangleHomeActivity crimsonHomeActivity;

	/**
	 * Every parsed offer as a row map with offerCode, URL, title and expires keys,
	 * pending-activation offers first; showNewOfferList replaces it on each call.
	 */
	private ArrayList<HashMap<String, String>> offersList;

	/**
	 * Percentage text for textView_progress; showProgress and OfferProgressTimer each raise it
	 * toward 100, and initUI sets it back to 0.
	 */
	int progressStatus = 0;

	/**
	 * A no-argument Handler binds to the looper of the thread that creates the fragment, so
	 * runnables posted from showProgress's worker thread run on that thread.
	 */
	Handler handler = new Handler();

	/**
	 * Holds a null at index 0, so the card at sorted position i sits at index i + 1.
	 */
	private List<CrimsonCardsInfo> mCrimsonCardsInfo = new ArrayList<CrimsonCardsInfo>();

	/**
	 * Parallel to homeOfferDetailsList with matching indices and a null at index 0;
	 * getAllOfferListServerData builds both lists.
	 */
	private List<OfferListResponse> homeOfferListResponsesList;

	private List<OfferDetailsResponse> homeOfferDetailsList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Tags analytics with the customer profile id before the view is built.
		FirebaseAnalyticsUtil.setUserId(getActivity(), CommonMethods.getCustomerlmsProfileId());

		DisplayMetrics displayMetrics = new DisplayMetrics();
		WindowManager windowManager =
				(WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);

		int height = displayMetrics.heightPixels;
		int width = displayMetrics.widthPixels;
		// Width comes before height, so a portrait screen gives a key such as "1080X2076".
		String dpiDensity = width + "X" + height;

		// The match must be exact: a 1080x2076 screen gets triangle_home_new_fragment, while
		// 1080x2080 falls through to triangle_home_fragment.
		if(dpiDensity.equalsIgnoreCase("1080X2076") ||
		   dpiDensity.equalsIgnoreCase("1440X2672"))
		{
			View view = inflater.inflate(R.layout.triangle_home_new_fragment, container, false);
			// setOnClickListener makes the root clickable even with a null listener, so taps on
			// empty areas are consumed here and do not reach views beneath the fragment.
			view.setOnClickListener(null);

			return view;
		}
		else
		{
			View view = inflater.inflate(R.layout.triangle_home_fragment, container, false);
			view.setOnClickListener(null);

			return view;
		}
	}

	@Override
	protected void setUpHeaderView()
	{
		setHeader(R.string.crimson_title_home_tab);

		mHeaderNext = setNextIcon(R.drawable.ic_ct_icon_scan_24);
		// The fragment must be hosted by TriangleHomeActivity, or this cast throws
		// ClassCastException.
		crimsonHomeActivity = (TriangleHomeActivity) mContext;
		// The scan icon and the notification badge both only open the drawer.
		mHeaderNext.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				crimsonHomeActivity.openDrawer();

			}
		});

		mNotificationCount.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				crimsonHomeActivity.openDrawer();
			}
		});
		setContentDescriptionBarCode(getString(R.string.name_joy));
		crimsonHomeActivity.setNavigationDrawer();
	}

	@Override protected void initUI(View view)
	{
		default_loyaltyCard_imageView = view.findViewById(R.id.default_loyaltyCard_imageView);
		tv_customerName = view.findViewById(R.id.tv_customerName);
		textView_progress = view.findViewById(R.id.textView_progress);
		// The progress text starts hidden, and no method here makes it visible again.
		textView_progress.setVisibility(View.INVISIBLE);
		balanceTextView = view.findViewById(R.id.balanceTextView);
		mTvHomeYourOffer = view.findViewById(R.id.tv_home_your_offer);
		dateTextView = view.findViewById(R.id.dateTextView);
		mTextViewLoadingOffer = view.findViewById(R.id.text_view_loading_offer);
		mTextViewLoadingOffer.setText(getString(R.string.crimson_appearing_offer));
		mGalCards = view.findViewById(R.id.galCards);
		progressLinearLayout = view.findViewById(R.id.progress_linear_layout);
		noOffersLinearLayout = view.findViewById(R.id.no_offers_linear_layout);
		galleryLinearLayout = view.findViewById(R.id.gallery_linear_layout);
		textView_no_offer = view.findViewById(R.id.textView_no_offer);

		// Turns off selection callbacks during a fling and state saving for the gallery, and sets
		// the spacing between items to 25.
		mGalCards.setCallbackDuringFling(false);
		mGalCards.setSaveEnabled(false);
		mGalCards.setSpacing(25);

		// Full month name, two-digit day and four-digit year in the default locale, inserted into
		// the as_of_date_home template.
		SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy");
		String dateString = sdf.format(new Date());

		dateString = String.format(getResources().getString(R.string.as_of_date_home), dateString);

		dateTextView.setText(dateString);
		// The card fetch must run first, because it saves the default product code that
		// loadDefaultCard reads to choose the card image.
		fetchAllCrimsonCardAfterSecondaryLogin();
		loadDefaultCard();

		progressStatus = 0;

	}

	@Override
	protected void setupData()
	{
		// Callbacks write to views that initUI looked up, so this relies on initUI having run
		// first.
		getRetrieveLoyaltyOffer();
	}

	/**
	 * Redraws the name, balance and card image from preferences only; it does not fetch offers or
	 * wallet cards again.
	 */
	public void refreshData()
	{
		loadDefaultCard();
	}

	private void loadDefaultCard()
	{
		displayCustomerNameAndBalance();
		checkDefaultCardOMC();
	}

	public void displayCustomerNameAndBalance()
	{
		// Login JSON saved in preferences. A missing firstName or lastName throws JSONException,
		// which is caught, and the name and balance views keep their previous text.
		String loginUserDetails = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();

		try
		{
			JSONObject jsonObject = new JSONObject(loginUserDetails);
			String clientFirstName = jsonObject.getString("firstName");
			String clientLastName = jsonObject.getString("lastName");
			String lastNameInitial = "";

			// Shortens the last name to its first letter plus a dot, so "Xy" becomes "X." and the
			// text reads "<first> X."; an empty last name leaves a trailing space.
			if (clientLastName.length() > 0 && clientLastName.length() != 0)
			{
				lastNameInitial = clientLastName.substring(0, 1) + ".";
			}

			if (clientFirstName == null && clientFirstName.length() == 0)
			{
				clientFirstName = "";
			}
			tv_customerName.setText(clientFirstName + " " + lastNameInitial);

			if (jsonObject.has("balance"))
			{
				String balance = jsonObject.getString("balance");
				// getFormatedMoney returns markup, which Html.fromHtml turns into styled text;
				// with no balance key the same formatting is applied to "0".
				balanceTextView.setText(Html.fromHtml(Utility.getFormatedMoney(balance, true)));
			}
			else
			{
				balanceTextView.setText(Html.fromHtml(Utility.getFormatedMoney("0", true)));
			}

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

	}

	public void getRetrieveLoyaltyOffer()
	{
		// Clears cached offers before the request, so until a response arrives getHomeOffer finds
		// an empty string and leaves the parallel lists untouched.
		TriangleAppPreferences.getInstance().set_LOYALTY_OFFER_DETAILS("");
		new LoyaltyOffersService().getResponse(null, null, null, new VolleyCallback() {

			@Override public void onSuccessResponse(String result, String response1)
			{
				textView_progress.setText("100%");

				// Must be saved before showNewOfferList runs, because showNewOfferList calls
				// getHomeOffer, which reads this preference to rebuild the parallel lists.
				TriangleAppPreferences.getInstance().set_LOYALTY_OFFER_DETAILS(result);
				showNewOfferList(result);
				// The flag is set after both success and failure.
				CommonMethods.HOME_OFFERS_LOADED = true;

			}


			@Override public void onFailureResponse(String errorMessage, int httpErrorCode)
			{

				// Every failure first switches to the no-offers panel; the code then chooses a
				// retry or an alert. Codes not handled below only get this panel.
				progressLinearLayout.setVisibility(View.GONE);
				galleryLinearLayout.setVisibility(View.GONE);
				mTvHomeYourOffer.setVisibility(View.GONE);
				noOffersLinearLayout.setVisibility(View.VISIBLE);
				CommonMethods.HOME_OFFERS_LOADED = true;

				// On 401 or 403 a new token is requested and the whole offer request is repeated;
				// if the token call also fails, control goes to CommonMethods.navigation.
				if (httpErrorCode == 401 ||
						httpErrorCode == 403)
				{
					new AccountGetJWTService().getResponse(mContext, null, null, new VolleyCallback() {
						@Override public void onSuccessResponse(String result, String response1)
						{
							getRetrieveLoyaltyOffer();
						}

						@Override public void onFailureResponse(String errorMessage, int httpErrorCode)
						{
							CommonMethods.getInstance().navigation(getActivity());

						}
					});
				}
				else if (httpErrorCode == 500)
				{
					// On 500 the same request is sent again at once.
					getRetrieveLoyaltyOffer();
				}
				else if (httpErrorCode == 3 || httpErrorCode == 2)
				{
					// these codes are not reported to the user
				}

				else if (httpErrorCode == 501 ||
						httpErrorCode == 502 ||
						httpErrorCode == 503)
				{
					// Passes the message and code to the shared handler for 501 to 503 errors.
					CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(mContext, errorMessage, getActivity(), httpErrorCode);
				}

			}
		});

	}

	/**
	 * Stores the dialog in mAdvanceAlertDialog so the OK handler can dismiss that same instance.
	 */
	private void showAlert(String msg)
	{
		mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
		mAdvanceAlertDialog.setTitleAndMessageAlertDialog(getString(R.string.crimson_alert), msg);
		mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.crimson_ok, new DialogInterface.OnClickListener()
		{
			@Override public void onClick(DialogInterface dialog, int which)
			{
				mAdvanceAlertDialog.dismiss();
			}
		});
		mAdvanceAlertDialog.show();
	}

	final void showNewOfferList(String result)
	{
		// getHomeOffer parses the saved preference, not result; both callers pass the saved
		// string, so the parallel lists and the gallery come from the same JSON.
		getHomeOffer();

		offersList = new ArrayList<HashMap<String, String>>();
		try
		{

			JSONObject object = new JSONObject(result);
			JSONArray jsonArray = object.getJSONArray("offers");

			// Counts the offers that still need activation; the count is sent as the badge
			// broadcast.
			int activatePendingOffer = 0;
			try
			{

				// First pass keeps only offers whose offerActivated is "N" and
				// offerActivationRequired is "Y", meaning activation is still pending.
				for (int i = 0; i < jsonArray.length(); i++)
				{
					try
					{
					OfferListResponse offerListResponse = JsonUtils.fromJson(jsonArray.get(i).toString(), OfferListResponse.class);
					OfferDetailsResponse homeOffersResponse = JsonUtils.fromJson(jsonArray.getJSONObject(i).getJSONObject("details").toString(),
							OfferDetailsResponse.class);

					if (offerListResponse.getOfferActivated().equals("N") &&
							offerListResponse.getOfferActivationRequired().equals("Y"))
					{

						HashMap<String, String> offersListMap = new HashMap<>();
						offersListMap.put("offerCode", offerListResponse.getOfferCode());
						offersListMap.put("URL", homeOffersResponse.getImageUrl());
						offersListMap.put("title", homeOffersResponse.getGeneralDescription());
						offersListMap.put("expires",
								CommonMethods.convertDateToMonthDateYearFormat(offerListResponse.getOfferEndDate()));
						offersList.add(offersListMap);
						activatePendingOffer++;
					}
					}
					catch (Exception e)
					{
						e.toString();
					}
				}

			}
			catch (Exception e)
			{
				e.toString();
			}


			try
			{

				// Second pass keeps the complement, so each parsed offer appears once with pending
				// ones first. Flags (Y,Y), (N,Y), (N,N) give the order second, first, third.
				for (int i = 0; i < jsonArray.length(); i++)
				{
					try
					{
					OfferListResponse offerListResponse = JsonUtils.fromJson(jsonArray.get(i).toString(), OfferListResponse.class);

					OfferDetailsResponse homeOffersResponse = JsonUtils.fromJson(jsonArray.getJSONObject(i).getJSONObject("details").toString(),
							OfferDetailsResponse.class);

					if (!offerListResponse.getOfferActivated().equals("N") ||
							!offerListResponse.getOfferActivationRequired().equals("Y"))
					{

						HashMap<String, String> offersListMap = new HashMap<>();
						offersListMap.put("offerCode", offerListResponse.getOfferCode());
						offersListMap.put("URL", homeOffersResponse.getImageUrl());
						offersListMap.put("title", homeOffersResponse.getGeneralDescription());
						offersListMap.put("expires",
								CommonMethods.convertDateToMonthDateYearFormat(offerListResponse.getOfferEndDate()));
						offersList.add(offersListMap);
					}
					}
					catch (Exception e)
					{
						e.toString();
					}
				}

			}
			catch (Exception e)
			{
				e.toString();
			}

			ArrayList<HashMap<String, String>> listShortOffers = new ArrayList<HashMap<String, String>>();

			// Copies at most four rows: row i is added before the i == 3 check, so indices 0 to 3
			// get in.
			for (int i = 0; i < offersList.size(); i++)
			{
				listShortOffers.add(offersList.get(i));
				if (i == 3)
				{
					break;
				}
			}

			// Beyond three offers a blank row with no offerCode key is added. Four or more offers
			// give five gallery rows, and three offers give three.
			if (offersList.size() > 3)
			{
				HashMap<String, String> offersListMap = new HashMap<>();
				offersListMap.put("URL", "");
				offersListMap.put("title", "");
				offersListMap.put("expires", "");
				listShortOffers.add(offersListMap);
			}

			// A broadcast is sent only when at least one offer is pending; with none, no count is
			// sent.
			if (jsonArray.length() != 0)
			{

				if (activatePendingOffer > 0)
				{
					sendOffersCount(activatePendingOffer + "");
				}
			}

			// The gallery is shown whenever any row exists; zero rows show the no-offers panel
			// instead.
			if (listShortOffers.size() == 0)
			{
				progressLinearLayout.setVisibility(View.GONE);
				galleryLinearLayout.setVisibility(View.GONE);
				mTvHomeYourOffer.setVisibility(View.GONE);
				noOffersLinearLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				progressLinearLayout.setVisibility(View.GONE);
				noOffersLinearLayout.setVisibility(View.GONE);
				galleryLinearLayout.setVisibility(View.VISIBLE);
				mTvHomeYourOffer.setVisibility(View.VISIBLE);
			}


			// getActivity() is null once the fragment is detached, and the response can arrive
			// after that; in that case the adapter is not rebuilt.
			if (listShortOffers.size() > 0 && getActivity() != null)
			{
				mCrimsonCardSettingsAdapter =
						new TriangleHomeOffersAdapter(TriangleHomeFragment.this, listShortOffers, TriangleHomeFragment.this);
				mGalCards.setAdapter(mCrimsonCardSettingsAdapter);
				mGalCards.setSelection(0);
			}

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

	}


	/**
	 * Sends the count as a string extra "offersCount" on the local action "offersCountAction", and
	 * does nothing when the fragment is detached.
	 */
	private void sendOffersCount(String count)
	{
		if (getActivity() == null)
		{
			return;
		}
		Intent intent = new Intent("offersCountAction");
		intent.putExtra("offersCount", count);
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}


	/**
	 * A worker thread raises progressStatus by 1 about every millisecond until it reaches 100 and
	 * posts each step to the handler. A posted runnable reads the field when it runs, so it can
	 * show a later value than the one just reached.
	 */
	@SuppressWarnings("static-access") private void showProgress()
	{

		new Thread(new Runnable() {
			public void run()
			{
				while (progressStatus < 100)
				{
					progressStatus += 1;
					try
					{

						Thread.sleep(1);

					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}

					handler.post(new Runnable() {
						public void run()
						{
							textView_progress.setText(progressStatus + "%");
						}
					});
				}
			}

		}).start();
	}


	/**
	 * position carries an offer code, not an index. isSeeMoreOffer only switches to the offers
	 * tab.
	 */
	@Override public void callOfferTab(String position, boolean isSeeMoreOffer)
	{
		Bundle bundle = new Bundle();
		if (isSeeMoreOffer)
		{
			FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_HOME_OFFER_VIEW,
					FirebaseAnalyticsUtil.FIRE_BASE_PROPERTY_NAME_HOME_OFFER_VIEW);

			crimsonHomeActivity.setOfferTab();
		}
		else
		{
			// Finds the offer's index in homeOfferListResponsesList; that index counts the leading
			// null, so the first offer is "1".
			String offerListPosition = getOfferListPosition(position);

			if (position != null)
			{
				// A found index adds "ACTIVATE" under "mBtName"; an empty result adds nothing.
				if (getOfferListPosition(position) == null || getOfferListPosition(position).equals(""))
				{

				}
				else
				{
					bundle.putString("mBtName", "ACTIVATE");
				}
				// Sends both parallel lists whole together with the index, which already counts
				// the leading null and so points straight at the tapped offer.
				bundle.putSerializable("offerList", (Serializable) homeOfferListResponsesList);
				bundle.putSerializable("offerDetails", (Serializable) homeOfferDetailsList);
				bundle.putInt("offerPosition", Integer.parseInt(offerListPosition));
				crimsonHomeActivity.crimsonHomeOfferDetailsFragment(bundle);

				// Logs the offer code as the viewed event and sets it as a user property.
				FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_VIEWED_OFFER,
						position, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_VIEWED_OFFER);
				FirebaseAnalyticsUtil.setUserProperties(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_HOME_OFFER_ID,
						position);
			}
		}
	}

	/**
	 * Rebuilds the parallel lists from the cached JSON. An empty cache or an empty offers array
	 * does nothing and keeps the previous lists, or null if none were ever built.
	 */
	public void getHomeOffer()
	{
		String offersDetails = TriangleAppPreferences.getInstance().get_LOYALTY_OFFER_DETAILS();

		if (offersDetails.length() > 0)
		{


			try
			{
				JSONObject jsonObject = new JSONObject(offersDetails);
				if (jsonObject.getJSONArray("offers").length() != 0)
				{
					getAllOfferListServerData(offersDetails);
				}

			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Index 0 of both lists holds null, so an offer at offers[i] sits at index i + 1 when all
	 * earlier offers parse. Both lists are rebuilt on each call. An offer that fails to parse is
	 * left out of both lists and the loop goes on.
	 */
	private void getAllOfferListServerData(String result)
	{

		homeOfferListResponsesList = new ArrayList<OfferListResponse>();
		homeOfferDetailsList= new ArrayList<OfferDetailsResponse>();
		homeOfferListResponsesList.add(null);
		homeOfferDetailsList.add(null);
		try
		{
			JSONObject jsonObject = new JSONObject(result);
			JSONArray jsonArray = jsonObject.getJSONArray("offers");

			try
			{
				for (int i = 0; i < jsonArray.length(); i++)
				{
					try
					{
						OfferListResponse listOffers = JsonUtils.fromJson(jsonArray.get(i).toString(), OfferListResponse.class);
						OfferDetailsResponse offerDetails = JsonUtils.fromJson(jsonArray.getJSONObject(i).getJSONObject("details").toString(), OfferDetailsResponse.class);
						homeOfferListResponsesList.add(listOffers);
						homeOfferDetailsList.add(offerDetails);
					}
					catch (Exception e)
					{
						e.toString();
					}
				}
			}
			catch (Exception e)
			{
				e.toString();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}
	}

	/**
	 * Scans the list from the start and skips the null entry and null codes. With codes [null, A,
	 * B], "B" gives "2"; a null or unknown code gives "".
	 */
	private String getOfferListPosition(String offerCode)
	{
		if (offerCode != null)
		{
			for (int i = 0; i < homeOfferListResponsesList.size(); i++)
			{
				if (homeOfferListResponsesList.get(i) != null)
				{
					if (homeOfferListResponsesList.get(i).getOfferCode() != null && homeOfferListResponsesList.get(i).getOfferCode().equals(offerCode))
					{
						return String.valueOf(i);
					}
				}
			}
		}
		return "";
	}

	/**
	 * The card image follows the product code saved by fetchAllCrimsonCardAfterSecondaryLogin or
	 * an earlier login.
	 */
	private void checkDefaultCardOMC()
	{
		String productCode = TriangleAppPreferences.getInstance().get_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER();
		applyCard(productCode);
	}

	/**
	 * Maps a product code to its card drawable; an unlisted code leaves the image unchanged.
	 * Switching on a null String throws NullPointerException, so productCode must be non-null.
	 */
	public void applyCard(String productCode)
	{
		switch (productCode)
		{
			case "OMZ":
				default_loyaltyCard_imageView.setImageResource(R.drawable.omz);
				break;

			case "OMY":
				default_loyaltyCard_imageView.setImageResource(R.drawable.omy);
				break;

			case "OMX":
				default_loyaltyCard_imageView.setImageResource(R.drawable.omx);
				break;
			case "OMC":
				default_loyaltyCard_imageView.setImageResource(R.drawable.card_omc);
				break;

			case "OMJ":
				default_loyaltyCard_imageView.setImageResource(R.drawable.omj);
				break;

			case "OMP":
				default_loyaltyCard_imageView.setImageResource(R.drawable.omp);
				break;

			case "OMR":
				default_loyaltyCard_imageView.setImageResource(R.drawable.omr);
				break;

			case "OMG":
				default_loyaltyCard_imageView.setImageResource(R.drawable.omg);
				break;

			case "OML":
				default_loyaltyCard_imageView.setImageResource(R.drawable.oml);
				break;

			case "OTHER":
				default_loyaltyCard_imageView.setImageResource(R.drawable.card_other);
				break;
		}
	}

	/**
	 * Countdown that raises progressStatus by 20 on each tick while it is below 100 and shows
	 * "100%" on finish. Starting from 0, five ticks give 20, 40, 60, 80 and 100.
	 */
	class OfferProgressTimer extends CountDownTimer
	{
		public OfferProgressTimer(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override public void onFinish()
		{
			textView_progress.setText("100%");
		}

		@Override public void onTick(long millisUntilFinished)
		{
			if (progressStatus < 100)
			{
				progressStatus += 20;
				// Leaves the text alone once it contains "100", such as the "100%" set after a
				// successful load.
				if (!textView_progress.getText().toString().contains("100"))
				{
					textView_progress.setText(progressStatus + "%");
				}
			}
		}

	}


	/**
	 * Parses the cached offers again and rebuilds the gallery; the notify call then applies to the
	 * adapter that was just rebuilt or the one kept from before.
	 */
	public void refreshOffer()
	{
		String offersDetails = TriangleAppPreferences.getInstance().get_LOYALTY_OFFER_DETAILS();
		showNewOfferList(offersDetails);
		if(mCrimsonCardSettingsAdapter != null)
		{
			mCrimsonCardSettingsAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Posts a default trait set only when userTraits is empty: each entry in traits is copied,
	 * with traitTitle renamed to traitName. Failures and parse errors are ignored.
	 */
	public void getJobsAndJoys()
	{
		new JobsAndJoysGetService().getResponse(null, null, null, new VolleyCallback() {
			@Override
			public void onSuccessResponse(String result, String response)
			{
				try
				{
					JSONObject jsonObject = new JSONObject(result);
					JSONArray userTraitsArray = jsonObject.getJSONArray("userTraits");
					if (userTraitsArray.length() == 0)
					{
						JSONArray jsonArray = jsonObject.getJSONArray("traits");
						JSONArray array = new JSONArray();
						JSONObject object1;
						for (int index = 0; index < jsonArray.length(); index++)
						{
							JSONObject object = jsonArray.getJSONObject(index);
							String traitId = object.getString("traitId");
							String traitTitle = object.getString("traitTitle");
							object1 = new JSONObject();
							object1.put("traitId", traitId);
							object1.put("traitName", traitTitle);
							array.put(object1);
						}

						// For example, traits [{traitId:"1", traitTitle:"T"}] become
						// [{"traitId":"1","traitName":"T"}].
						TriangleHomeFragment.this.postJobsAndJoys(array.toString());
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}

			@Override
			public void onFailureResponse(String errorMessage, int httpErrorCode)
			{
			}
		});
	}

	/**
	 * Sends params through JobsAndJoysPostService; both callbacks are empty, so neither the result
	 * nor any error is used.
	 */
	public void postJobsAndJoys(String params)
	{
		new JobsAndJoysPostService().getResponse(null, params, null, new VolleyCallback() {
			@Override
			public void onSuccessResponse(String result, String response)
			{

			}

			@Override
			public void onFailureResponse(String errorMessage, int httpErrorCode)
			{
			}
		});
	}

	private void fetchAllCrimsonCardAfterSecondaryLogin()
	{
		// Called on the existing WalletService instance, which must already be set up before
		// initUI runs.
		List<CrimsonCardsInfo> cardsInfo = WalletService.getExistingInstance().crimson_getAllCrimsonCreditCards();

		// default cards first
		Collections.sort(cardsInfo, new Comparator<CrimsonCardsInfo>() {
			// isDefault is a string parsed by Boolean.valueOf, so only "true" in any case counts
			// as default. Collections.sort is stable, so cards that tie keep their wallet order.
			public int compare(CrimsonCardsInfo cardsInfo, CrimsonCardsInfo o2)
			{
				boolean s1 = Boolean.valueOf(cardsInfo.isDefault);
				boolean s2 = Boolean.valueOf(o2.isDefault);

				if (s1 != s2)
				{
					return s1 ? -1 : 1;
				}

				return 0;
			}
		});

		cardListSize = cardsInfo.size();
		mCrimsonCardsInfo.clear();
		// Puts the null placeholder at index 0 before the sorted cards.
		mCrimsonCardsInfo.add(0, null);
		mCrimsonCardsInfo.addAll(cardsInfo);


		int listSize = cardsInfo.size();
		// With no cards nothing is saved, and the preference keeps its previous product code.
		if (cardsInfo == null || listSize <= 0)
		{

		}
		else
		{
			CrimsonCardsInfo crimsonCardsInfo = cardsInfo.get(0);
			String isDefaultCard = crimsonCardsInfo.isDefault;
			// After the sort the first card is a default only if some card is; that card's product
			// code is saved for checkDefaultCardOMC.
			if (isDefaultCard.equalsIgnoreCase("true"))
			{
				String productCode = crimsonCardsInfo.getProductCode();
				TriangleAppPreferences.getInstance().set_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER(productCode);

			}
		}

	}
}
