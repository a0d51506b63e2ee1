/*
 * Adapts Braze.Companion.s to FilenameFilter, so a directory listing keeps just the names it
 * accepts.
 */
package app.braze.bridge;

import com.braze.Braze;

import java.io.File;
import java.io.FilenameFilter;

public final class BrazeLogFileFilter41 implements FilenameFilter {
    @Override
    public final boolean accept(final File file, final String s) {
        return Braze.Companion.s(file, s);
    }
}
