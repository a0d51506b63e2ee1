/*
 * Shows a loyalty card number from the saved user-details JSON as text and as a CODE_128 barcode,
 * under a header with back handling. setupData builds the barcode from the number plus "01" and
 * raises window brightness to 0.7 only when a bitmap was produced and the screen is not already
 * brighter. setBalance separately formats a balance from the same stored JSON into the balance
 * view. Each time the fragment resumes, it reports its analytics screen name.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.utils.QRBarcodeUtility;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.util.Utility;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Class is used to implement functionality to Display Offline Screen Barcode.
 */

public class DisplayOfflineBarcodeFragment extends BaseFragment implements View.OnClickListener {

    //Widgets
    private ImageView imageView_barcode;
    private TextView tv_loyalty_number_barcode;
    private TriangleAdvanceTextView tv_loyalty_balance;
    /**
     * Static, so one value is shared by every instance of this fragment class; setupData sets it
     * to true right before handing it to changeWindowBrightness.
     */
    public static boolean MAXIMUM_BRIGHTNESS;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_loyalty_offline_barcode, null);
        return rootView;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.display_offline_barcode_activity_title);
        mImgLogo.setVisibility(View.GONE);
        setBackPressed();
    }

    @Override
    protected void initUI(View view) {

        imageView_barcode = (ImageView) view.findViewById(R.id.imagebarcode);
        tv_loyalty_number_barcode = (TextView) view.findViewById(R.id.tv_loyalty_number_barcode);
        tv_loyalty_balance = (TriangleAdvanceTextView) view.findViewById(R.id.loyalty_balance);
    }

    @Override
    protected void setupData() {
        String cardNumber = fetchCustomerCardNumber();
        tv_loyalty_number_barcode.setText(cardNumber);

        // The encoded value is the card number with "01" appended, so an unreadable number yields
        // a barcode of just 01. When generation fails, the image and the brightness are left
        // untouched.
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
            // Expects stored JSON shaped like {"loyalty": {"cardNumber": ...}}; if either level is
            // missing, JSONException is caught and the empty default is returned.
            JSONObject jObject = new JSONObject(userData);
            JSONObject loyaltyObject = jObject.getJSONObject("loyalty");
            cardNumber = loyaltyObject.getString("cardNumber");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cardNumber;
    }

    /**
     * This method is used to set balance in the Text view
     */
    public void setBalance() {
        String userData = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();

        try {
            JSONObject jObject = new JSONObject(userData);
            String balance;
            // Reads "balance" from the top level of the stored JSON, not from the "loyalty"
            // object. When the key is absent it formats "0" instead, and a parse failure leaves
            // the text view unchanged.
            if (jObject.has("balance")) {
                balance = jObject.getString("balance");
                // Html.fromHtml renders any markup in the formatted money string instead of
                // showing it as raw text.
                tv_loyalty_balance.setText(Html.fromHtml(Utility.getFormatedMoney(balance, true)));
            } else {
                tv_loyalty_balance.setText(Html.fromHtml(Utility.getFormatedMoney("0", true)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
            // Draws the barcode at 242 by 100 dp converted to device pixels; an encoding
            // WriterException is caught and null is returned.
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
        // Returns early when the screen is already brighter than 0.7, so it is never dimmed: a
        // current level of 0.5 becomes 0.7, while 0.8 stays as it is.
        if (currentBrightness > maximumBrightness) {
            //Donot change brightness if device is already brighter than maximum BRIGHTNESS
            return;
        }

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

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the loyalty-card-success screen name each time the fragment resumes, not only
        // when it is first created.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_LOYALTY_CARD_SUCCESS, null);
    }
}
