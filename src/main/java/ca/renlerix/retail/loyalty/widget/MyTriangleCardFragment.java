/*
 * Displays a customer's loyalty card as a screen with its barcode, number and balance. onAttach
 * builds the date format, and onCreateView inflates the layout and checks the required views
 * before building BarcodeScreenBinding. onViewCreated reads the customer from the fragment
 * arguments and fills the views. The barcode is rendered on this fragment's own
 * BackgroundExecutor, which is handed to the BarcodeImageView before its text is set. The toolbar
 * and the submit button finish the screen, with the button's listener built around this fragment.
 */
package ca.renlerix.retail.loyalty.widget;

import app.ui.base.BaseNavFragment;
import app.connectivity.ConnectivityViewModel;
import app.concurrent2.BackgroundExecutor;
import app.ui.barcode.BarcodeScreenBinding;
import app.widget.CardNavigateUpListener;
import widget.MyTriangleCardFragmentArgs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.domain.model.LoyaltyCard;
import ca.renlerix.retail.common.presentation.widget.SimpleToolbar;

import androidx.viewbinding.ViewBindings;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fragment used to display the barcode.
 */
public class MyTriangleCardFragment extends BaseNavFragment<ConnectivityViewModel> {

    public BarcodeScreenBinding binding;
    public SimpleDateFormat dateFormat;
    /**
     * Captures the default locale when the fragment is created; with Locale.CANADA, 12.5 formats
     * as "$12.50".
     */
    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
    public final BackgroundExecutor workerExecutor = new BackgroundExecutor();

    public MyTriangleCardFragment() {
        super(ConnectivityViewModel.class);
    }

    @Override
    public final boolean allowsScreenCapture() {
        // Always false: this screen reports that screen capture is not allowed.
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Rebuilt on every attach from a string-resource pattern; onAttach comes before
        // onViewCreated, so the format exists by the time the subtitle uses it.
        dateFormat = new SimpleDateFormat(
            requireContext().getString(R.string.date_format_standard), Locale.getDefault()
        );
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558690, container, false);
        int id;
        lookup: {
            // This view, and two more below, are checked only for presence and are not kept in the
            // binding.
            if ((Button) ViewBindings.findChildViewById(view, id = 2131362957) == null) break lookup;
            BarcodeImageView barcodeImage = (BarcodeImageView) ViewBindings.findChildViewById(view, id = 2131363004);
            if (barcodeImage == null) break lookup;
            Button submitButton = (Button) ViewBindings.findChildViewById(view, id = 2131363019);
            if (submitButton == null) break lookup;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id = 2131363149);
            if (titleText == null) break lookup;
            if ((TextView) ViewBindings.findChildViewById(view, id = 2131363158) == null) break lookup;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id = 2131363159);
            if (subtitleText == null) break lookup;
            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id = 2131363160);
            if (footerText == null) break lookup;
            SimpleToolbar toolbar = (SimpleToolbar) ViewBindings.findChildViewById(view, id = 2131363395);
            if (toolbar == null) break lookup;
            if ((ImageView) ViewBindings.findChildViewById(view, id = 2131363397) == null) break lookup;

            // The inflated root must be a CoordinatorLayout; it serves as both the binding's root
            // and the returned view.
            CoordinatorLayout layout = (CoordinatorLayout) view;
            binding = new BarcodeScreenBinding(layout, barcodeImage, submitButton, titleText,
                subtitleText, footerText, toolbar);
            return layout;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        MyTriangleCardFragmentArgs args = MyTriangleCardFragmentArgs.fromBundle(requireArguments());

        LoyaltyCard card = args.getCustomer().getLoyaltyCard();
        // A customer without a loyalty card is rejected outright, so nothing below runs.
        if(card == null){
            throw new IllegalArgumentException("Given customer doesn't lave Loyalty Account.");
        }
        Double balance = card.getBalance();
        String n = card.getNumber();

        // With no balance, the footer and subtitle keep whatever the layout gives them; with a
        // balance, the subtitle also carries today's date through dateFormat.
        if(balance != null){
            binding.footerText.setText(currencyFormat.format(balance));
            binding.subtitleText.setText(getString(R.string.my_triangle_card_error_text, dateFormat.format(new Date())));
        }
        if(n != null){
            // The executor must be set before the text: if the barcode view already has a size,
            // setBarcodeText starts the generation at once on whatever executor is current.
            binding.barcodeImage.setWorkerExecutor(workerExecutor);
            binding.barcodeImage.setBarcodeText(n);
            // The number is both the barcode content and the visible title; a null number leaves
            // both untouched.
            binding.titleText.setText(n);
        }

        binding.toolbar.setTitle(getString(R.string.my_triangle_card_title));
        binding.toolbar.setNavigationIcon(R.drawable.ic_close);
        binding.submitButton.setOnClickListener(new CardNavigateUpListener(this));
    }
}
