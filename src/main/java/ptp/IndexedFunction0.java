package ptp;

import analytics.events.PtpPaymentEvent;

import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class IndexedFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * kind picks the behaviour of invoke, and target must have the matching type.
     */
    public IndexedFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // kind 0 sends the nevermind payment event through the fragment's view model.
                PtpPaymentArrangementFragment ptpPaymentArrangementFragment = (PtpPaymentArrangementFragment) target;
                ArrangementViewModel viewModel = ptpPaymentArrangementFragment.getViewModel();
                PtpPaymentEvent ptpPaymentEvent = new PtpPaymentEvent("ptp_arrangement_nevermind");
                viewModel.getAnalyticsEventBus().dispatch(ptpPaymentEvent);
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind calls each pending function in order and adds its list to
                // arrayList.
                Ref.ObjectRef registry = (Ref.ObjectRef) target;
                List functions = (List) registry.element;
                List arrayList = new ArrayList();
                int size = functions.size();
                for (int i = 0; i < size; i++) {
                    List list = (List) ((Function0) functions.get(i)).invoke();
                    List list2 = list;
                    arrayList.addAll(list2);
                }
                // The list is then set to an empty one, so a second invoke calls nothing and returns an
                // empty list.
                registry.element = java.util.Collections.emptyList();
                return arrayList;
            }
        }
    }
}
