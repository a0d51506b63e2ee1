/*
 * Shows the offline barcode fragment and can raise the window brightness for it. setupData creates
 * and adds the fragment once. changeWindowBrightness sets or clears a brightness override for this
 * window only, and onBackPressed clears it before the normal back handling runs.
 */
package com.dratabex.triangle.triangleActivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.DisplayOfflineBarcodeFragment;
import com.dratabex.triangle.utils.DeviceUtility;

public class TriangleSigninActivity extends BaseActivity implements BaseFragment.FragmentClickListener {

    private DisplayOfflineBarcodeFragment displayOfflineBarcodeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void setupData() {
        displayOfflineBarcodeFragment = new DisplayOfflineBarcodeFragment();
        setDisplayOfflineBarcodeFragment();

    }

    @Override
    public void onClick(View view, Bundle data) {

    }

    private void setDisplayOfflineBarcodeFragment(){
        if(displayOfflineBarcodeFragment != null && !displayOfflineBarcodeFragment.isAdded()){
            addFragment(displayOfflineBarcodeFragment, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing the override first returns the screen to the system brightness as this activity
        // closes.
        changeWindowBrightness(false);
        super.onBackPressed();
    }

    public void changeWindowBrightness(boolean isIncrement) {

        // leave the window alone when the device brightness is already high
        if(DeviceUtility.getScreenBrightness(this) > 0.7){
            return;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Example: with device brightness 0.4, true gives the window a brightness of 0.7, while
        // false sets BRIGHTNESS_OVERRIDE_NONE so the window follows the system setting again.
        if (isIncrement) {
            lp.screenBrightness = 0.7f;



        } else {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;


        }
        getWindow().setAttributes(lp);

    }
}
