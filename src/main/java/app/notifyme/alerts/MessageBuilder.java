package app.notifyme.alerts;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class MessageBuilder {
    /**
     * Appends str followed by str2 to the list, then returns the unrelated string resource i.
     */
    public static String appendAndGetString(String str, String str2, ArrayList arrayList, FragmentActivity fragmentActivity, int i) {
        arrayList.add(new StringBuilder(str).append(str2).toString());
        return fragmentActivity.getString(i);
    }
}
