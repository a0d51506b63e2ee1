/*
 * Builds DbBackupRunTimeActivity through its full start-up under Robolectric with a plain
 * Application, and checks only that it has a content view and is not finishing.
 */
package com.dratabex.triangle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbBackupRunTimeActivityTest {

    @Test
    public void startsWithItsLayout() {
        // setup() runs create, start, post-create, resume and visible in order.
        DbBackupRunTimeActivity activity = Robolectric.buildActivity(DbBackupRunTimeActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(content.getChildAt(0));
        assertFalse(activity.isFinishing());
    }
}
