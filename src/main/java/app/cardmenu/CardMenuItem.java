/*
 * Adds a ViewType to the text from CardTag, so one list can mix kinds of rows such as cells and
 * spacers.
 */
package app.cardmenu;

import app.callbacks3.CardTag;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface CardMenuItem extends CardTag {
    ViewType getItemType();
}
