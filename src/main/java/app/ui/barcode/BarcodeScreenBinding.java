/*
 * View binding for a barcode screen. It holds a coordinator-layout root, a barcode image view, a
 * submit button, three text views and a toolbar. The constructor stores each view exactly as
 * given, doing no lookup and no checks beyond the non-null annotations. getRoot returns the
 * coordinator layout as the view to attach when showing the screen.
 */
package app.ui.barcode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.presentation.widget.SimpleToolbar;
import ca.renlerix.retail.loyalty.widget.BarcodeImageView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class BarcodeScreenBinding implements ViewBinding {

    @NonNull
    public final BarcodeImageView barcodeImage;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final SimpleToolbar toolbar;

    /**
     * The parameter order differs from the field order: root, image, button, title, subtitle,
     * footer, toolbar. The three TextView arguments share a type, so passing them in a different
     * order compiles silently and binds the wrong views.
     */
    public BarcodeScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull BarcodeImageView barcodeImage,
                                @NonNull Button submitButton, @NonNull TextView titleText,
                                @NonNull TextView subtitleText, @NonNull TextView footerText,
                                @NonNull SimpleToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.barcodeImage = barcodeImage;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
