/*
 * Holds references to a loader screen's views, each found by id when bind wraps the
 * already-inflated root. The form's views are grouped in the nested Details holder and looked up
 * inside the details container, so their ids are searched only there. No lookup is checked, so an
 * id absent from the layout leaves its field null.
 */
package app.screen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.bank.estatement.R;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** Binds R.layout.loader_screen: the toolbar, the statement form (details) and the loading overlay. */
public final class LoaderScreenBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    @NonNull
    public final Details details;
    @NonNull
    public final CTCLottieLoaderView ctbLoadingLayout;

    /** The statement form: the texts, the year and month fields and the download button. */
    public static final class Details {
        public final TextView titleText;
        public final TextView subtitleText;
        public final TextView hintText;
        public final TextView errorText;
        public final CttTextInputEditText yearText;
        public final CttTextInputEditText monthText;
        public final CttButton submitButton;

        /**
         * Searches only the given container, not the whole screen.
         */
        Details(View view) {
            titleText = view.findViewById(R.id.title_text);
            subtitleText = view.findViewById(R.id.subtitle_text);
            hintText = view.findViewById(R.id.hint_text);
            errorText = view.findViewById(R.id.error_text);
            // The year input is the layout's edittext_first and the month input its
            // edittext_second.
            yearText = view.findViewById(R.id.edittext_first);
            monthText = view.findViewById(R.id.edittext_second);
            submitButton = view.findViewById(R.id.submit_button);
        }
    }

    private LoaderScreenBinding(@NonNull View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        // The details container must exist in the layout; if it is absent, the Details constructor
        // throws NullPointerException.
        this.details = new Details(root.findViewById(R.id.details));
        this.ctbLoadingLayout = root.findViewById(R.id.ctb_loading_layout);
    }

    @NonNull
    public static LoaderScreenBinding bind(@NonNull View view) {
        // Inflates nothing; the view must already hold the layout.
        return new LoaderScreenBinding(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
