/*
 * Inflates the bank_card_activation layout and gathers its fifteen views into one object: a
 * toolbar, a title and subtitle with an icon, a number field with four edit texts, a card, a
 * submit button, a loader and the layouts that hold them. inflate builds the view tree and then
 * looks up each view by id, while the constructor only stores what it is given. getRoot returns
 * the outer ConstraintLayout.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttInputNumberFieldLayout;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ToolbarFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CttInputNumberFieldLayout numberField;

    /**
     * The four edit texts are kept as separate fields named by position, and inputOne through
     * inputFour follow the ids input_one through input_four.
     */
    @NonNull
    public final EditText inputOne;

    @NonNull
    public final EditText inputTwo;

    @NonNull
    public final EditText inputThree;

    @NonNull
    public final EditText inputFour;

    @NonNull
    public final CardView card;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CTCLottieLoaderView loader;

    @NonNull
    public final ConstraintLayout contentLayout;


    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * Arguments must follow this exact order, root first and toolbar last, because inflate passes
     * them by position, and swapping two EditText or TextView arguments would still compile.
     */
    public ToolbarFormBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout listContainer,
                               @NonNull TextView titleText,
                               @NonNull ImageView icon,
                               @NonNull TextView subtitleText, @NonNull CttInputNumberFieldLayout numberField,
                               @NonNull EditText inputOne, @NonNull EditText inputTwo, @NonNull EditText inputThree, @NonNull EditText inputFour,
                               @NonNull CardView card, @NonNull Button submitButton, @NonNull CTCLottieLoaderView loader,
                               @NonNull ConstraintLayout contentLayout, @NonNull MainScreenCenteredToolbar toolbar) {
        this.root = root;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.numberField = numberField;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.card = card;
        this.submitButton = submitButton;
        this.loader = loader;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToRoot is false, so the view is not
        // added during inflation.
        View v = inflater.inflate(R.layout.bank_card_activation, parent, false);
        // The view is attached by hand, and only when this is requested and parent is non-null, so
        // a null parent leaves the view detached.
        if (attachToParent && parent != null) {
            parent.addView(v);
        }
        // The root view is cast to ConstraintLayout, which throws ClassCastException for any other
        // root; the other fourteen views are fetched by id in constructor order.
        return new ToolbarFormBinding((ConstraintLayout) v, v.findViewById(R.id.list_container), v.findViewById(R.id.title_text),
                v.findViewById(R.id.icon), v.findViewById(R.id.subtitle_text), v.findViewById(R.id.number_field),
                v.findViewById(R.id.input_one), v.findViewById(R.id.input_two), v.findViewById(R.id.input_three),
                v.findViewById(R.id.input_four), v.findViewById(R.id.card), v.findViewById(R.id.submit_button),
                v.findViewById(R.id.loader), v.findViewById(R.id.content_layout), v.findViewById(R.id.toolbar));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
