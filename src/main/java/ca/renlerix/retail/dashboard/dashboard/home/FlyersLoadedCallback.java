package ca.renlerix.retail.dashboard.dashboard.home;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.retail.flyers.presentation.model.Flyer;

import livedata.Event2;

public final class FlyersLoadedCallback implements kotlin.jvm.functions.Function1 {
    public final TriangleDashBoardHomeFragment fragment;

    public FlyersLoadedCallback(TriangleDashBoardHomeFragment triangleDashBoardHomeFragment) {
        this.fragment = triangleDashBoardHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Event2 event2 = (Event2) obj;
        // Take the content only if the event has not been handled yet
        Object content;
        if (event2.hasBeenHandled) {
            content = null;
        } else {
            // The flag is set before the content is read, so a second delivery of the same event
            // never navigates again.
            event2.hasBeenHandled = true;
            content = event2.content;
        }
        // Null content skips navigation. A non-null value that is not a Flyer array throws
        // ClassCastException.
        if ((Flyer[]) content != null) {
            DashboardMessages.navigate(2131364682, a3.c_2.a(this.fragment));
        }
        return kotlin.Unit.INSTANCE;
    }
}
