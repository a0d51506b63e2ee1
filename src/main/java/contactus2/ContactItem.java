/*
 * Contract for contact-screen items, adding a view type to the text getter inherited through
 * CardTag.
 */
package contactus2;

import app.callbacks3.CardTag;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface ContactItem extends CardTag {

    ContactUsViewType getItemType();
}
