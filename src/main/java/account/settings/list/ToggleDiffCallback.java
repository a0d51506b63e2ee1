/*
 * Tells a RecyclerView list diff how to match and compare settings rows. Both checks fall back on
 * the rows' own equals, with one exception: two rows of the same checkable class always count as
 * the same item. A change to such a row is then reported with a payload rather than as a removal
 * and an insertion.
 */
package account.settings.list;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.settings.items.CheckableSettingsRow;
import app.settings.items.SettingsRow;

@Instrumented
public final class ToggleDiffCallback extends DiffUtil.ItemCallback {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    @SuppressLint({"DiffUtilEquals"})
    public final boolean areContentsTheSame(Object obj, @NonNull Object obj2) {
        return ((SettingsRow) obj).equals((SettingsRow) obj2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        SettingsRow settingsRow = (SettingsRow) obj;
        SettingsRow settingsRow2 = (SettingsRow) obj2;
        // If both rows share a class and the first is a CheckableSettingsRow, they match whatever
        // their state, so DiffUtil goes on to areContentsTheSame and getChangePayload. All other
        // pairs match only through equals.
        return !settingsRow.getClass().equals(settingsRow2.getClass()) ? settingsRow.equals(settingsRow2) : settingsRow instanceof CheckableSettingsRow ? true : settingsRow.equals(settingsRow2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final Object getChangePayload(@NonNull Object obj, @NonNull Object obj2) {
        SettingsRow settingsRow = (SettingsRow) obj;
        SettingsRow settingsRow2 = (SettingsRow) obj2;
        // A bound view holder can use this payload to update just the toggle; returning null makes
        // DiffUtil do a full rebind.
        if (settingsRow instanceof CheckableSettingsRow) {
            return "TOGGLE_CHANGED";
        }
        return null;
    }
}
