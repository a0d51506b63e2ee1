package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Statement section of the card screen's first row (layout card_number_view, section id_a21), in
 * the order CardTransactionsAdapter looks the views up. Views the adapter and the statement holder
 * read carry their names; the others are named by type.
 */
public final class StatementContentBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ScrollFormBinding scrollFormBinding;
    @NonNull public final CardView cardView;
    @NonNull public final TextView amountView;
    @NonNull public final ConstraintLayout headerView;
    @NonNull public final ConstraintLayout constraintLayout;
    @NonNull public final ImageView logoView;
    @NonNull public final TextView dateView;
    @NonNull public final SpinnerBarBinding spinnerBarBinding;
    @NonNull public final ImageView iconView;
    @NonNull public final ImageView imageView;
    @NonNull public final TextView textView;
    @NonNull public final TextView textView2;
    @NonNull public final TextView textView3;
    @NonNull public final ImageView imageView2;
    @NonNull public final ImageView imageView3;
    @NonNull public final CardView cardView2;
    @NonNull public final LinearLayout linearLayout;
    @NonNull public final ConstraintLayout constraintLayout2;
    @NonNull public final TextView textView4;
    @NonNull public final TextView textView5;
    @NonNull public final TextView textView6;
    @NonNull public final TextView textView7;
    @NonNull public final TextView textView8;
    @NonNull public final TextView textView9;
    @NonNull public final TextView textView10;

    public StatementContentBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollFormBinding scrollFormBinding, @NonNull CardView cardView, @NonNull TextView amountView, @NonNull ConstraintLayout headerView, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView logoView, @NonNull TextView dateView, @NonNull SpinnerBarBinding spinnerBarBinding, @NonNull ImageView iconView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull CardView cardView2, @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10) {
        this.rootView = rootView;
        this.scrollFormBinding = scrollFormBinding;
        this.cardView = cardView;
        this.amountView = amountView;
        this.headerView = headerView;
        this.constraintLayout = constraintLayout;
        this.logoView = logoView;
        this.dateView = dateView;
        this.spinnerBarBinding = spinnerBarBinding;
        this.iconView = iconView;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.cardView2 = cardView2;
        this.linearLayout = linearLayout;
        this.constraintLayout2 = constraintLayout2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
