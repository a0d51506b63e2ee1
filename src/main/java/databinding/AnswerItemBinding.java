/*
 * Holds the views of one answer row so an adapter can set them without looking them up again. bind
 * casts the given view to the row's LinearLayout root and finds the text, nickname and date views
 * under it.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;

/** Binds list_item_answer: the answer's text, its author's nickname and its date. */
public final class AnswerItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView date;

    public AnswerItemBinding(@NonNull LinearLayout root, @NonNull TextView text, @NonNull TextView nickname,
                             @NonNull TextView date) {
        this.root = root;
        this.text = text;
        this.nickname = nickname;
        this.date = date;
    }

    @NonNull
    public static AnswerItemBinding bind(@NonNull View view) {
        // The view passed in must be the row's LinearLayout root, or the cast throws
        // ClassCastException. An id missing from the layout leaves null in a field marked NonNull.
        return new AnswerItemBinding((LinearLayout) view, view.findViewById(R.id.text), view.findViewById(R.id.nickname),
                view.findViewById(R.id.date));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
