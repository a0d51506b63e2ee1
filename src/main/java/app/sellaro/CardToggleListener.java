/*
 * Turns a flip of a card row's switch into a confirmation request instead of letting the flip
 * stand. The constructor captures the row's adapter, card and switch binding. onCheckedChanged
 * records the card's reference and row position on the hosting fragment, then shows a disable or
 * enable dialog wired back to that fragment. Last, it flips the switch back.
 */
package app.sellaro;

import app.ui.binding3.SwitchRowBinding;

import android.widget.CompoundButton;
import android.widget.Switch;

import ca.renlerix.retail.account.card_hold.BrilaTorFragment;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;

import listeners.CardHoldNavigation;

import dialogs.DisableCardDialog;
import dialogs.EnableCardDialog;

public final class CardToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BankCardInfoAdapter viewHolder;
    public final BankCardInfo cardInfo;
    public final SwitchRowBinding binding;

    public CardToggleListener(BankCardInfoAdapter viewHolder, BankCardInfo cardInfo,
                              SwitchRowBinding binding) {
        this.viewHolder = viewHolder;
        this.cardInfo = cardInfo;
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The state is read from the binding's switch rather than from the b argument.
        BankCardInfoAdapter viewHolder = this.viewHolder;
        CardHoldNavigation listener = viewHolder.getListener();
        String reference = cardInfo.transientReference;
        SwitchRowBinding binding = this.binding;
        boolean checked = binding.toggleSwitch.isChecked();
        int adapterPosition = viewHolder.getAdapterPosition();
        // The listener must be a BrilaTorFragment, or this cast throws ClassCastException.
        BrilaTorFragment fragment = (BrilaTorFragment) listener;
        // These are stored before any dialog is shown, so the fragment that becomes the dialog's
        // listener and target already holds the chosen card's reference and row position.
        fragment.selectedReference = reference;
        fragment.selectedPosition = adapterPosition;
        // Ask for confirmation before the switch changes
        if (checked) {
            DisableCardDialog dialog = new DisableCardDialog();
            dialog.listener = fragment;
            dialog.setTargetFragment(fragment, 111);
            dialog.show(fragment.requireFragmentManager(), DisableCardDialog.class.getSimpleName());
            dialog.setCancelable(false);
        } else {
            EnableCardDialog dialog = new EnableCardDialog();
            dialog.listener = fragment;
            dialog.setTargetFragment(fragment, 111);
            dialog.show(fragment.requireFragmentManager(), EnableCardDialog.class.getSimpleName());
            dialog.setCancelable(false);
        }
        Switch toggleSwitch = binding.toggleSwitch;
        // Inverts the switch, undoing the user's flip so the row keeps its previous state while
        // the dialog is open.
        toggleSwitch.setChecked(!toggleSwitch.isChecked());
    }
}
