/*
 * Holds the views of one question row so an adapter can fill them. bind casts the row view to its
 * LinearLayout root and finds the summary, nickname and date under it.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;

/** Binds list_item_question: the question's summary, its author's nickname and its date. */
public final class QuestionItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView date;

    public QuestionItemBinding(@NonNull LinearLayout root, @NonNull TextView summary, @NonNull TextView nickname,
                               @NonNull TextView date) {
        this.root = root;
        this.summary = summary;
        this.nickname = nickname;
        this.date = date;
    }

    @NonNull
    public static QuestionItemBinding bind(@NonNull View view) {
        // Given any view other than the row's LinearLayout root, the cast throws
        // ClassCastException. A missing id leaves its NonNull field null.
        return new QuestionItemBinding((LinearLayout) view, view.findViewById(R.id.summary), view.findViewById(R.id.nickname),
                view.findViewById(R.id.date));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
