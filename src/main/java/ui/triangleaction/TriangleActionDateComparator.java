/*
 * Compares two action items by parsing each end date with the pattern yyyy-MM-dd HH:mm:ss and the
 * Canadian locale, then comparing the second item's date against the first's.
 */
package ui.triangleaction;

import ca.callemex.triangle.triangle_action.network.model.TriangleActionList;

import app.util.date.DateFormatUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/** Orders triangle actions by end date, latest first. */
@Instrumented
public final class TriangleActionDateComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        TriangleActionList triangleActionList = (TriangleActionList) o;
        String endDate2 = ((TriangleActionList) o1).getEndDate();
        Locale locale = Locale.CANADA;
        Date date = DateFormatUtils.parseDate(endDate2, "yyyy-MM-dd HH:mm:ss", locale);
        // A null parsed date for the second item stops the sort with NullPointerException.
        Objects.requireNonNull(date);
        // The reversed operands give descending order: for end dates on the 1st and the 5th of a
        // month, compareTo returns positive for the pair, so the 5th sorts first.
        return date.compareTo(DateFormatUtils.parseDate(triangleActionList.getEndDate(), "yyyy-MM-dd HH:mm:ss", locale));
    }
}
