/*
 * Shows a loyalty card so it can be scanned. onCreateView inflates the layout and checks each
 * required view before building the binding, and onViewCreated then fills that binding from the
 * navigation arguments. The card number is cut down to its digits, put into the barcode view with
 * "01" appended, and shown in groups of four. A non-empty amount is shown as currency along with
 * today's date. adjustScreenBrightness raises the window brightness to 0.7 when the view is set
 * up, and onDestroyView calls it again to clear the override.
 */
package ca.renlerix.retail.scancard;

import app.ui.base.BaseNavFragment;

import app.connectivity.ConnectivityViewModel;

import app.util.date.DateFormatUtils;

import app.scancard.ScanCardFragmentArgs;

import app.scancard.ScanCardCloseListener;

import app.scancard.CopyCardNumberListener;

import app.concurrent2.BackgroundExecutor;

import databinding.ScanCardFragmentBinding;

import androidx.viewbinding.ViewBindings;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.loyalty.widget.BarcodeImageView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

@Instrumented
public class ScanCardFragment extends BaseNavFragment<ConnectivityViewModel> {

    /**
     * Set in onCreateView and read in onViewCreated, so it is null until the view has been
     * inflated.
     */
    public ScanCardFragmentBinding binding;

    /**
     * Copied from the rewardsCardFragment argument only when that argument is non-null; otherwise
     * it keeps its earlier value, which is null on a new fragment.
     */
    public String origin;

    /**
     * Passed to the barcode view through setWorkerExecutor; one executor is created for each
     * fragment instance.
     */
    public final BackgroundExecutor workerExecutor = new BackgroundExecutor();

    public ScanCardFragment() {
        super(ConnectivityViewModel.class);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // Views are looked up one at a time, and id always holds the id being checked, so the
        // exception names the first missing view.
        View view = inflater.inflate(R.layout.scan_card_fragment, container, false);

        int id = R.id.backIB;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.backIB);
        if (button != null) {
            id = R.id.cardImg;
            BarcodeImageView barcodeImageView = (BarcodeImageView) ViewBindings.findChildViewById(view, R.id.cardImg);
            if (barcodeImageView != null) {
                id = R.id.cardMap;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.cardMap) != null) {
                    id = R.id.cardNumberCopy;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.cardNumberCopy);
                    if (imageView2 != null) {
                        id = R.id.ctmCatiCode;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ctmCatiCode);
                        if (textView != null) {
                            id = R.id.ctmLoyaltyCodeTV;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.ctmLoyaltyCodeTV);
                            if (textView2 != null) {
                                id = R.id.ctmPurchaseDate;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.ctmPurchaseDate);
                                if (textView3 != null) {
                                    id = R.id.scanCardDescTV;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.scanCardDescTV) != null) {
                                        // The layout's root is cast to ConstraintLayout, so a
                                        // different root type would throw ClassCastException here.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        // cardMap and scanCardDescTV are only checked for
                                        // presence; the binding keeps the root and the six other
                                        // child views.
                                        binding = new ScanCardFragmentBinding(constraintLayout, button, barcodeImageView, imageView2, textView, textView2, textView3);
                                        return constraintLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the last id tried into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Passes false after super.onDestroyView, which clears the window brightness override set
        // in onViewCreated, under the same 0.7 threshold.
        adjustScreenBrightness(false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws IllegalStateException when the fragment was given no arguments
        // at all.
        ScanCardFragmentArgs scanCardNav = ScanCardFragmentArgs.fromBundle(requireArguments());

        // The executor is attached before setBarcodeText is called further down.
        binding.cardImg.setWorkerExecutor(workerExecutor);

        // A null number becomes "" and every non-digit is removed; for example "1234-5678 90"
        // becomes "1234567890".
        String cardNumber = scanCardNav.getCardNumber() == null ? "" : scanCardNav.getCardNumber().replaceAll("\\D", "");

        // Empty when there is no number or it held no digits; the barcode and number text are
        // then left unset.
        if (!cardNumber.isEmpty()) {
            // For "1234567890" the barcode text is "123456789001"; the number displayed below does
            // not include the suffix.
            binding.cardImg.setBarcodeText(cardNumber.concat("01"));
            // Group the digits in blocks of four for display
            cardNumber = cardNumber.replaceAll("(\\d{4})(?=\\d)", "$1 ");
            // For example "1234567890" shows as "1234 5678 90". The lookahead stops a trailing
            // space after a final full block, so "12345678" gives "1234 5678".
            binding.ctmLoyaltyCodeTV.setText(cardNumber);
        }

        // getCtmAmount is used without a null check, so only an empty string hides the amount and
        // date.
        if (!scanCardNav.getCtmAmount().isEmpty()) {
            binding.ctmCatiCode.setVisibility(View.VISIBLE);
            binding.ctmPurchaseDate.setVisibility(View.VISIBLE);
            // This is the currency format for the device locale, with its symbol then replaced by
            // "$". The cast below assumes getCurrencyInstance returned a DecimalFormat. Grouping,
            // decimals and where the symbol goes still follow the locale.
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());

            DecimalFormat decimalFormat = (DecimalFormat) format;
            DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
            decimalFormatSymbols.setCurrencySymbol("$");
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            // The amount string must parse as a double, or NumberFormatException is thrown; for
            // example "12.5" in an English Canadian locale shows as "$12.50".
            binding.ctmCatiCode.setText(format.format(Double.parseDouble(scanCardNav.getCtmAmount())));
            // The date shown is the current date when the view is created, formatted with the
            // rewards_date_format pattern and placed into the ctm_on_date string.
            binding.ctmPurchaseDate.setText(getString(R.string.ctm_on_date, DateFormatUtils.formatDate(new Date(), getString(R.string.rewards_date_format), Locale.getDefault())));
        } else {
            // INVISIBLE keeps the space these views take up in the layout, unlike GONE.
            binding.ctmCatiCode.setVisibility(View.INVISIBLE);
            binding.ctmPurchaseDate.setVisibility(View.INVISIBLE);
        }

        if (scanCardNav.getRewardsCardFragment() != null) {
            origin = scanCardNav.getRewardsCardFragment();
        }

        // Raised here and restored in onDestroyView, so the override lasts only while this view
        // exists.
        adjustScreenBrightness(true);
        binding.backIB.setOnClickListener(new ScanCardCloseListener(this));

        // At this point cardNumber holds the spaced display form, or "" when there were no digits,
        // and that is what the copy listener receives.
        String finalCardNumber = cardNumber;
        binding.cardNumberCopy.setOnClickListener(new CopyCardNumberListener(this, finalCardNumber));
        // SRC_IN keeps the icon's shape and replaces all of its colours with black.
        binding.cardNumberCopy.setColorFilter(getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_IN);
    }

    /**
     * The system brightness (0–255) is scaled to 0..1, e.g. 128 gives about 0.50. Above 0.7
     * nothing changes either way. Otherwise the window is set to 0.7 when raising, and the
     * override is cleared when not.
     */
    public final void adjustScreenBrightness(boolean incrementBrightness) {
        float minimumBrightnessValue = 0.7f;
        // Stays 0 when the setting is missing, so the method goes on to set or clear the override
        // as if the screen were at its darkest.
        float currentBrightness = 0;

        try {
            // Dividing by 255.0 makes this a floating-point division; for example a setting of 100
            // gives about 0.39, which is under the threshold.
            currentBrightness = (float) (Settings.System.getInt(requireActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255.0);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        if (currentBrightness > minimumBrightnessValue) {
            return;
        }

        // The attributes are changed and then handed back through setAttributes, which is the step
        // that applies the change to the window.
        WindowManager.LayoutParams layoutParameters = requireActivity().getWindow().getAttributes();

        if (incrementBrightness) {
            layoutParameters.screenBrightness = minimumBrightnessValue;
        } else {
            // BRIGHTNESS_OVERRIDE_NONE drops the window's own value, so the system brightness
            // applies again.
            layoutParameters.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        }
        requireActivity().getWindow().setAttributes(layoutParameters);
    }

}
