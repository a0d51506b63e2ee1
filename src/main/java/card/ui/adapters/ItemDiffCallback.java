/*
 * DiffUtil item callback for CardMenuItem lists. Item identity and contents both rest on equals,
 * except that two checkable items of the same class always count as one item. Their updates then
 * carry a toggle payload, so the row can change in place rather than be fully rebound.
 */
package card.ui.adapters;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.cardmenu.CardMenuItem;
import app.cardmenu.CheckableCardMenuItem;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(Object o1, @NonNull Object o2) {
        // Both casts throw ClassCastException if the list holds anything other than CardMenuItem
        // values.
        return ((CardMenuItem) o1).equals((CardMenuItem) o2);
    }

    @Override
    public boolean areItemsTheSame(Object o1, Object o2) {
        CardMenuItem oldItem = (CardMenuItem) o1;
        CardMenuItem newItem = (CardMenuItem) o2;

        // Checkable items of the same class always match; their toggle state is sent as a payload.
        return oldItem.getClass().equals(newItem.getClass()) ?
                oldItem instanceof CheckableCardMenuItem || oldItem.equals(newItem) :
                oldItem.equals(newItem);
    }

    @Override
    public Object getChangePayload(@NonNull Object o1, @NonNull Object o2) {
        final CardMenuItem oldItem = (CardMenuItem) o1;
        final CardMenuItem newItem = (CardMenuItem) o2;

        // A checkable old item yields the toggle marker, and any other item yields null, which
        // tells the adapter to rebind the row with no payload.
        if (oldItem instanceof CheckableCardMenuItem) {
            return "TOGGLE_CHANGED";
        }

        return null;
    }
}
