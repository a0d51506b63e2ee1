package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.navigation.fragment.NavHostFragment;
import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.retail.flyers.presentation.model.Flyer;

import livedata.ext.Event2;

public final class FlyersLoadedCallback implements kotlin.jvm.functions.Function1 {
    public final TriangleDashBoardHomeFragment fragment;

    public FlyersLoadedCallback(TriangleDashBoardHomeFragment triangleDashBoardHomeFragment) {
        this.fragment = triangleDashBoardHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Event2 event2 = (Event2) obj;
        // Take the content only if the event has not been handled yet: a second delivery of the
        // same event never navigates again.
        Object content = event2.getContentIfNotHandled();
        // Null content skips navigation. A non-null value that is not a Flyer array throws
        // ClassCastException.
        if ((Flyer[]) content != null) {
            DashboardMessages.postMessage(2131364682, NavHostFragment.findNavController(this.fragment));
        }
        return kotlin.Unit.INSTANCE;
    }
}
