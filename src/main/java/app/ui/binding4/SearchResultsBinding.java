/*
 * Holds the views of a search screen: a ConstraintLayout root, a nested CardOnlyBinding, an icon,
 * an EditText for input, two LinearLayouts, title and subtitle TextViews, a RecyclerView, a
 * CardView and one more TextView. The constructor stores each as given, and getRoot returns the
 * root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SearchResultsBinding implements ViewBinding {
    /**
     * The view getRoot returns.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final CardOnlyBinding cardOnlyBinding;
    @NonNull public final ImageView iconView;
    @NonNull public final EditText searchInput;
    @NonNull public final LinearLayout linearLayout;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final CardView cardView;
    @NonNull public final TextView textView;
    @NonNull public final LinearLayout linearLayout2;

    /**
     * The eleven arguments come in a fixed order, with the two LinearLayouts fifth and eleventh
     * and the three TextViews sixth, seventh and tenth. A swap of same-typed arguments therefore
     * compiles and binds the wrong view to a field.
     */
    public SearchResultsBinding(@NonNull ConstraintLayout rootView, @NonNull CardOnlyBinding cardOnlyBinding, @NonNull ImageView iconView, @NonNull EditText searchInput, @NonNull LinearLayout linearLayout, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull RecyclerView recyclerView, @NonNull CardView cardView, @NonNull TextView textView, @NonNull LinearLayout linearLayout2) {
        this.rootView = rootView;
        this.cardOnlyBinding = cardOnlyBinding;
        this.iconView = iconView;
        this.searchInput = searchInput;
        this.linearLayout = linearLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.textView = textView;
        this.linearLayout2 = linearLayout2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
