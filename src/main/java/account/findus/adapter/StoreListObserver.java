/*
 * Forwards each LiveData emission to the FindUsAdapter by casting it to a List and calling
 * submitList.
 */
package account.findus.adapter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class StoreListObserver implements Observer {
    public final FindUsAdapter owner;

    public StoreListObserver(FindUsAdapter findUsAdapter) {
        this.owner = findUsAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.owner.submitList((List) obj);
    }
}
