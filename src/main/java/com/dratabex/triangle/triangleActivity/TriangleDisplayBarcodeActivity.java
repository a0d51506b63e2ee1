/*
 * Full-screen activity that shows one offline barcode fragment and manages this window's
 * brightness around it. setupData creates the fragment and adds it once. Leaving by back first
 * resets any brightness override, then finishes with a slide-out animation. changeWindowBrightness
 * is public, so code outside the class can raise brightness while the barcode is shown.
 */
package com.dratabex.triangle.triangleActivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.DisplayOfflineAnimationBarcodeFragment;
import com.dratabex.triangle.utils.DeviceUtility;

public class TriangleDisplayBarcodeActivity extends BaseActivity implements BaseFragment.FragmentClickListener {

    private DisplayOfflineAnimationBarcodeFragment displayOfflineBarcodeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_linear_layout);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void setupData() {
        displayOfflineBarcodeFragment = new DisplayOfflineAnimationBarcodeFragment();
        setDisplayOfflineBarcodeFragment();
    }

    private void setDisplayOfflineBarcodeFragment() {
        // The null and isAdded checks mean repeated calls add the fragment at most once.
        if (displayOfflineBarcodeFragment != null && !displayOfflineBarcodeFragment.isAdded()) {
            addFragment(displayOfflineBarcodeFragment, false);
        }
    }

    @Override
    public void onClick(View v, Bundle data) {

    }

    @Override
    public void onBackPressed() {
        changeWindowBrightness(false);
        super.onBackPressed();
        finish();
    }

    public void changeWindowBrightness(boolean increase) {
        // Leave the window alone when the system brightness is already high
        if(DeviceUtility.getScreenBrightness(this) > 0.7) {
            return;
        }

        // Example: with system brightness 0.4, increase sets this window to 0.7, and a later false
        // call hands control back to the system through BRIGHTNESS_OVERRIDE_NONE. At 0.8 both
        // calls return early.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if(increase ) {
            lp.screenBrightness = 0.7f;
        } else {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        }
        getWindow().setAttributes(lp);
    }

    @Override
    public void finish() {
        super.finish();
        // The do_nothing enter animation keeps the screen below still while this one exits with
        // bottom_to_top.
        overridePendingTransition(
                R.anim.do_nothing,
                R.anim.bottom_to_top
        );
    }
}
