/*
 * For any emitted list, navigates from the card screen to credit-card payment. The bundle carries
 * the fragment's stored payment infos and the account from the view model's account API.
 */
package app.card.observers;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.card.toggle.BankCardViewModel;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import java.util.ArrayList;
import java.util.List;

public final class PaymentListObserver implements Observer {

    public final MasterCardFragment fragment;

    public PaymentListObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Bundle bundle = new Bundle();
        // The bundle takes paymentInfos, set by CardListUpdateObserver, rather than the emitted
        // list. The cast throws ClassCastException if that field holds another List type, and a
        // null field goes in as null.
        bundle.putParcelableArrayList("paymentInfoNonAgrrementList", (ArrayList) this.fragment.paymentInfos);
        MasterCardFragment masterCardFragment = this.fragment;
        bundle.putParcelable("bankCardInfoList", masterCardFragment.getViewModel().accountApi.getAccount());
        masterCardFragment.getNavController().navigate(R.id.action_cardLaunched_to_creditCardPayment, bundle);
    }
}
