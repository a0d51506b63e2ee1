/*
 * Displays the logged-in member's loyalty card number, balance and a CODE_128 barcode, and raises
 * screen brightness so the code can be scanned. The card number and balance both come from one
 * stored JSON string of user details, which fetchCustomerCardNumber and setBalance each parse on
 * their own. The host must be a TriangleRewardsActivity: it is cast from mContext and supplies the
 * drawer for the header buttons, the dp-to-pixel conversion for the barcode size and the
 * brightness change. setupData writes to views that initUI looks up, so initUI must run first.
 */
package com.dratabex.triangle.triangleFragment.triangleRewardsActivityFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleRewardsActivity;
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

public class TriangleDisplayLoyaltyBarcodeFragment extends BaseFragment implements View.OnClickListener {

    private TextView tv_loyalty_number_barcode;
    private ImageView imageView_barcode;
    private TriangleAdvanceTextView tv_loyalty_balance;
    /**
     * Static, so the value is shared by every instance; it is set true once a barcode has been
     * shown.
     */
    public static boolean MAXIMUM_BRIGHTNESS = false;
    TriangleRewardsActivity triangleRewardsActivity;

    @Override
    public void onClick(View v) {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.layout_triangle_home_barcode, container, false);
        rootView.setOnClickListener(null);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        triangleRewardsActivity = (TriangleRewardsActivity) mContext;

        return rootView;
    }


    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.label_variant_black);
        mHeaderNext = setNextIcon(R.drawable.nav_icon);
        triangleRewardsActivity = (TriangleRewardsActivity) mContext;
        mHeaderNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triangleRewardsActivity.openDrawer();
            }
        });
        mNotificationCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triangleRewardsActivity.openDrawer();
            }
        });
        // Both the icon and the notification count open the drawer.
        triangleRewardsActivity.setNavigationDrawer();
    }

    @Override
    protected void initUI(View rootView) {
        imageView_barcode = rootView.findViewById(R.id.imageView_barcode);
        tv_loyalty_number_barcode = rootView.findViewById(R.id.tv_loyalty_number_barcode);
        tv_loyalty_balance = (TriangleAdvanceTextView) rootView.findViewById(R.id.tv_loyalty_balance);

    }

    @Override
    protected void setupData() {
        String customerLoyaltyID = fetchCustomerCardNumber();
        tv_loyalty_number_barcode.setText(customerLoyaltyID);
        setBalance();
        // Appends "01" to the card number before encoding. For example, "600012345" encodes
        // "60001234501", and an empty card number encodes just "01".
        Bitmap bitmap = createBarCode(String.valueOf(customerLoyaltyID + "01"));
        // Brightness is raised only when barcode generation succeeded; a null bitmap leaves the
        // image and brightness unchanged.
        if (bitmap != null) {
            imageView_barcode.setImageBitmap(bitmap);
            MAXIMUM_BRIGHTNESS = true;
            triangleRewardsActivity.changeWindowBrightness(MAXIMUM_BRIGHTNESS);

        }

    }

    /**
     * Reads loyalty.cardNumber. A parse failure or a missing key raises JSONException, which
     * leaves the result as the empty string.
     */
    public String fetchCustomerCardNumber() {
        String getUserString = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        String cardNumber = "";
        try {
            JSONObject jsonObject = new JSONObject(getUserString);
            cardNumber = jsonObject.getJSONObject("loyalty").getString("cardNumber");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cardNumber;
    }

    public void setBalance() {
        String getUserString = TriangleAppPreferences.getInstance().get_LOYALTY_LOGGED_IN_USER_DETAILS();
        try {
            JSONObject jsonObject = new JSONObject(getUserString);
            // A missing "balance" key shows a formatted zero. If parsing fails, the view keeps
            // whatever text it already had.
            if (jsonObject.has("balance")) {
                String balance = jsonObject.getString("balance");
                tv_loyalty_balance.setText(Html.fromHtml(Utility.getFormatedMoney(balance, true)));
            } else {
                tv_loyalty_balance.setText(Html.fromHtml(Utility.getFormatedMoney("0", true)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The barcode is 242 by 100 dp, converted to pixels for the host's display. Returns null if
     * encoding throws WriterException.
     */
    public Bitmap createBarCode(String value) {
        Bitmap bitmap = null;
        try {
            bitmap = QRBarcodeUtility.generateBitmap(value, BarcodeFormat.CODE_128, DeviceUtility.convertDpToPixel(triangleRewardsActivity, 242), DeviceUtility.convertDpToPixel(triangleRewardsActivity, 100));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name to analytics on every resume, not just the first display.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_HOME_BARCODE, null);
    }

}
