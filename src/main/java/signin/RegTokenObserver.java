/*
 * When a non-null regToken arrives, puts it in a Bundle and schedules a DelayedNavigation on the
 * fragment with that Bundle, to run 50 ms later.
 */
package signin;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Observer;

public final class RegTokenObserver implements Observer {
    public final BaseSignInFragment fragment;

    public RegTokenObserver(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        if (str != null) {
            Bundle bundle = new Bundle();
            bundle.putString("regToken", str);
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new DelayedNavigation(this.fragment, 2131363664, bundle), 50L);
        }
    }
}
