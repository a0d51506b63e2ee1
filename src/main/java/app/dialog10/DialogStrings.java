package app.dialog10;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class DialogStrings {

    /** Resolves three string resources and appends them to the list in the given order. */
    public static void addThreeStrings(
            final FragmentActivity fragment,
            final int position0,
            final List<? super String> list,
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
