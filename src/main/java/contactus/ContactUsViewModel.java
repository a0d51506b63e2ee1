/*
 * Holds the fixed list of contact-us rows as LiveData, built once in the constructor. The device's
 * default language decides whether the two product-inquiries numbers are included and in which
 * order. The app version and feedback manager are stored as public fields.
 */
package contactus;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.connectivity.BaseViewModel;

import ca.renlerix.retail.common.feedback.FeedbackTriangleApp;

import com.newrelic.agent.android.instrumentation.Instrumented;

import contactus2.ContactItem;
import contactus2.ContactUsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class ContactUsViewModel extends BaseViewModel {

    @NonNull
    public final MutableLiveData<List<ContactItem>> items;
    
    public final String version;
    public final FeedbackTriangleApp feedbackManager;

    public ContactUsViewModel(
            @NonNull NetworkLiveData networkLiveData,
            @NonNull String appVersion,
            @NonNull FeedbackTriangleApp feedbackManager
    ) {
        super(networkLiveData);
        items = new MutableLiveData<>();
        // setValue publishes an empty list at once, so observers never read null. LiveData
        // requires this call to run on the main thread.
        items.setValue(Collections.<ContactItem>emptyList());
        this.version = appVersion;
        this.feedbackManager = feedbackManager;

        List<ContactItem> contactItemList = new ArrayList<ContactItem>();
        contactItemList.add(ContactUsItem.TRIANGLE_REWARDS_PROGRAM);
        contactItemList.add(ContactUsItem.TRIANGLE_REWARDS_PROGRAM_NUMBER);
        contactItemList.add(ContactUsItem.PRODUCT_INQUIRIES);

        // The default language puts its own number first: "en" adds EN then FR, and "fr" adds FR
        // then EN. Any other language adds neither, which gives 11 rows instead of 13.
        if (Locale.getDefault().getLanguage().equals("en")) {
            contactItemList.add(ContactUsItem.PRODUCT_INQUIRIES_EN_NUMBER);
            contactItemList.add(ContactUsItem.PRODUCT_INQUIRIES_FR_NUMBER);
        } else if (Locale.getDefault().getLanguage().equals("fr")) {
            contactItemList.add(ContactUsItem.PRODUCT_INQUIRIES_FR_NUMBER);
            contactItemList.add(ContactUsItem.PRODUCT_INQUIRIES_EN_NUMBER);
        }
        contactItemList.add(ContactUsItem.CANADIAN_TIRE_BANK);
        contactItemList.add(ContactUsItem.CANADIAN_TIRE_BANK_NUMBER);
        contactItemList.add(ContactUsItem.PROVIDE_FEEDBACK);
        contactItemList.add(ContactUsItem.TEL_US_HOW_WE_DOING);
        contactItemList.add(ContactUsItem.OTHER_QUESTIONS);
        contactItemList.add(ContactUsItem.SUB_HEADING);
        contactItemList.add(ContactUsItem.ADDRRESS);
        contactItemList.add(ContactUsItem.SPACE_ITEM);

        // postValue delivers the list on the main thread later, so an observer attached before
        // then first sees the empty list.
        items.postValue(contactItemList);
    }
}
