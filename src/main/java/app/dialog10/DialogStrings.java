package app.dialog10;

import androidx.fragment.app.t_2;

import java.util.ArrayList;

public final class DialogStrings {

    /** Resolves three string resources and appends them to the list in the given order. */
    public static void addThreeStrings(
            final t_2 fragment,
            final int position0,
            final ArrayList<CharSequence> list,
            final int position1,
            final int position2
    ) {
        // The strings are added in the order position0, position1, position2, not in the order of
        // the method's parameters.
        list.add(fragment.getString(position0));
        list.add(fragment.getString(position1));
        list.add(fragment.getString(position2));
    }
}
