/*
 * Three single-entry int arrays of attribute ids, kept as shared static constants for callers to
 * read.
 */
package theme.attrs;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ThemeAttrs {

    public static final int[] primaryAttrs = { 2130968694 };

    public static final int[] secondaryAttrs = { 2130969041 };

    public static final int[] toolbarAttrs = { 2130968705 };

}
