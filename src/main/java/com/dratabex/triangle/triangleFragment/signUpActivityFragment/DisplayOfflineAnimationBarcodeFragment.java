/*
 * Shows a loyalty card number from the saved user-details JSON as text and as a CODE_128 barcode.
 * The screen is left by a downward swipe on one area or by a tap on either of two hint views.
 * setupData reads the number with fetchCustomerCardNumber and draws the barcode with
 * createBarCode. Only when a bitmap is produced does it call changeWindowBrightness, which raises
 * the window to 0.7 unless the screen is already brighter. Both exit paths log the same analytics
 * event before calling onBackPressed.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.OnSwipeTouchListener;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.utils.QRBarcodeUtility;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Class is used to implement functionality to Display Offline Screen Barcode.
 */

public class DisplayOfflineAnimationBarcodeFragment extends BaseFragment implements View.OnClickListener {

    //Widgets
    private ImageView imageView_barcode;
    private TextView tv_loyalty_number_barcode;
    private TriangleAdvanceTextView tv_loyalty_balance;
    private LinearLayout mLLOfflineBarcodeSwipeArea;
    private LinearLayout mLLOfflineBarcodeSwipeClick;
    private ImageView mIvOfflineBarcodeSwipe;
    /**
     * Static, so one value is shared by every instance of this fragment class; setupData sets it
     * to true just before passing it to changeWindowBrightness.
     */
    public static boolean MAXIMUM_BRIGHTNESS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493001, null);
        return rootView;
    }

    @Override
    protected void setUpHeaderView() {
        setSmallTextHeader(R.string.display_offline_barcode_activity_title_offline);
        mImgLogo.setVisibility(View.GONE);
    }

    @Override
    protected void initUI(View view) {

        imageView_barcode = (ImageView) view.findViewById(R.id.imagebarcode);
        tv_loyalty_number_barcode = (TextView) view.findViewById(R.id.tv_loyalty_number_barcode);
        tv_loyalty_balance = (TriangleAdvanceTextView) view.findViewById(R.id.loyalty_balance);
        mLLOfflineBarcodeSwipeArea = (LinearLayout) view.findViewById(R.id.ll_offlineBarcodeSwipe);
        mIvOfflineBarcodeSwipe = (ImageView) view.findViewById(R.id.iv_offlineBarcodeSwipe);
        // The swipe icon and the finger hint area both report to onClick, which handles them as
        // the same exit action.
        mIvOfflineBarcodeSwipe.setOnClickListener(this);
        mLLOfflineBarcodeSwipeClick = (LinearLayout) view.findViewById( R.id.ll_offlineBarcodeSwipeFinger );
        mLLOfflineBarcodeSwipeClick.setOnClickListener(this);
        // Only downward swipes on this area are acted on; they exit the screen the same way the
        // two click targets do.
        mLLOfflineBarcodeSwipeArea.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeDown() {
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_DISPLAY_LOYALTY_BARCODE_EXIT_BARCODE, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_DISPLAY_LOYALTY_BARCODE_EXIT_BARCODE, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_DISPLAY_LOYALTY_BARCODE);
                getActivity().onBackPressed();
            }
        });

    }

    @Override
    protected void setupData() {
        // Relies on initUI having run first, because the text and image views written here are
        // looked up there.
        String cardNumber = fetchCustomerCardNumber();
        tv_loyalty_number_barcode.setText(cardNumber);

        // The barcode encodes the card number followed by "01". For example, card 6012345 gives
        // 601234501. If the number could not be read, it is empty and the barcode holds just 01.
        Bitmap bitmap = createBarCode(cardNumber + "01");
        if (bitmap != null) {
            imageView_barcode.setImageBitmap(bitmap);
            MAXIMUM_BRIGHTNESS = true;
            changeWindowBrightness(MAXIMUM_BRIGHTNESS);
        }
    }

    /**
     * This method is used to fetch card number.
     *
     * @return card number
     */
    public String fetchCustomerCardNumber() {
        String cardNumber = "";
        String userData = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        try {
            // Expects stored JSON shaped like {"loyalty": {"cardNumber": ...}}; a missing
            // "loyalty" object or "cardNumber" key throws JSONException, and the empty default is
            // returned.
            JSONObject jObject = new JSONObject(userData);
            JSONObject loyaltyObject = jObject.getJSONObject("loyalty");
            cardNumber = loyaltyObject.getString("cardNumber");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cardNumber;
    }

    /**
     * This method is used to create barcode.
     *
     * @param code : String code
     * @return : bitmap (barcode)
     */
    public Bitmap createBarCode(String code) {
        Bitmap bitmap = null;
        try {
            // Draws a CODE_128 barcode sized 242 by 100 dp, converted to pixels for this device's
            // density; a WriterException during encoding is swallowed and null is returned.
            bitmap = QRBarcodeUtility.generateBitmap(code, BarcodeFormat.CODE_128, DeviceUtility.convertDpToPixel(getActivity(), 242),
                    DeviceUtility.convertDpToPixel(getActivity(), 100));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * This method is used to change brightness.
     *
     * @param BRIGHTNESS : boolean brightness.
     */
    public void changeWindowBrightness(boolean BRIGHTNESS) {
        float maximumBrightness = 0.7f;

        Window mWindow = getActivity().getWindow();

        float currentBrightness = DeviceUtility.getScreenBrightness(getActivity());
        // The current screen brightness is compared with 0.7 and the method returns early when it
        // is higher, so a brighter screen is never dimmed; for example 0.4 is raised to 0.7 while
        // 0.9 is left as it is.
        if (currentBrightness > maximumBrightness) {
            //Donot change brightness if device is already brighter than maximum BRIGHTNESS
            return;
        }

        // screenBrightness in the window's layout params overrides the system brightness only
        // while this window is shown, and it takes effect only once setAttributes is called with
        // the changed params.
        WindowManager.LayoutParams mWindowLayoutParams = mWindow.getAttributes();
        if (BRIGHTNESS) {
            mWindowLayoutParams.screenBrightness = maximumBrightness;
        } else {
            mWindowLayoutParams.screenBrightness = 2.0f;
        }
        mWindow.setAttributes(mWindowLayoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This case has no break and falls through, so tapping the finger hint runs the same
            // logging and back navigation as tapping the swipe icon.
            case R.id.ll_offlineBarcodeSwipeFinger:

            case R.id.iv_offlineBarcodeSwipe:
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_DISPLAY_LOYALTY_BARCODE_EXIT_BARCODE, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_DISPLAY_LOYALTY_BARCODE_EXIT_BARCODE, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_DISPLAY_LOYALTY_BARCODE);
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_DISPLAY_LOYALTY_BARCODE, null);
    }
}
