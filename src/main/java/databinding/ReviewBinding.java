/*
 * Inflates one review row and keeps its rating bar, texts, location and the RecyclerView that
 * lists the review's photos. inflate creates the row, finds each view by id under it and passes
 * them to the constructor, which only stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of list_item_review: one review's rating, texts and photo row. */
public final class ReviewBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final RatingBar rating;
    @NonNull public final TextView date;
    @NonNull public final TextView title;
    @NonNull public final TextView text;
    @NonNull public final TextView recommendLabel;
    @NonNull public final TextView recommend;
    @NonNull public final TextView location;
    @NonNull public final RecyclerView recycler;

    public ReviewBinding(@NonNull LinearLayout root, @NonNull RatingBar rating, @NonNull TextView date,
                         @NonNull TextView title, @NonNull TextView text, @NonNull TextView recommendLabel,
                         @NonNull TextView recommend, @NonNull TextView location, @NonNull RecyclerView recycler) {
        this.root = root;
        this.rating = rating;
        this.date = date;
        this.title = title;
        this.text = text;
        this.recommendLabel = recommendLabel;
        this.recommend = recommend;
        this.location = location;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ReviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Here the inflater attaches the row itself, so the returned view is the parent when
        // attachToParent is true.
        View root = inflater.inflate(ca.renlerix.app.R.layout.list_item_review, parent, attachToParent);
        // The newly added row is the parent's last child, so it is taken from there. If
        // attachToParent is true and parent is null, this line throws NullPointerException.
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // The row's root must be a LinearLayout, or the cast throws ClassCastException. Each id
        // missing under it leaves a null field.
        return new ReviewBinding((LinearLayout) root, root.findViewById(ca.renlerix.app.R.id.rating),
                root.findViewById(ca.renlerix.app.R.id.date), root.findViewById(ca.renlerix.app.R.id.title),
                root.findViewById(ca.renlerix.app.R.id.text), root.findViewById(ca.renlerix.app.R.id.recommendLabel),
                root.findViewById(ca.renlerix.app.R.id.recommend), root.findViewById(ca.renlerix.app.R.id.location),
                root.findViewById(ca.renlerix.app.R.id.recycler));
    }
}
