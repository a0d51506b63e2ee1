/*
 * Row contract that adds an item type and a product code to CardTag's text.
 */
package app.settings.items;

import app.callbacks3.CardTag;
import product.ProductCode;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface SettingsRow extends CardTag {
    ItemType getItemType();

    ProductCode getStatus();
}
