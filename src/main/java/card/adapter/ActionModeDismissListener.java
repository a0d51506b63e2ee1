/*
 * Dialog button handler that redraws the whole inbox list and, unless keepActionMode is set, ends
 * the fragment's action mode before it closes the dialog.
 */
package card.adapter;

import android.content.DialogInterface;

import ca.renlerix.retail.inbox.list.InboxMessagesFragment;

public final class ActionModeDismissListener implements DialogInterface.OnClickListener {
    public final InboxMessagesFragment fragment;
    public final boolean keepActionMode;

    public ActionModeDismissListener(InboxMessagesFragment fragment, boolean keepActionMode) {
        this.fragment = fragment;
        this.keepActionMode = keepActionMode;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        fragment.adapter.notifyDataSetChanged();
        if (!keepActionMode) {
            // actionMode is used without a null check, so with keepActionMode false the fragment
            // must have an active action mode.
            fragment.actionMode.finish();
        }
        dialog.dismiss();
    }
}
