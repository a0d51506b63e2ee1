package app.notifyme.alerts;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class MessageBuilder {
    /**
     * Appends first followed by second to the list, then returns the unrelated string resource resId.
     */
    public static String appendAndGetString(String first, String second, ArrayList arrayList, FragmentActivity fragmentActivity, int resId) {
        arrayList.add(new StringBuilder(first).append(second).toString());
        return fragmentActivity.getString(resId);
    }
}
