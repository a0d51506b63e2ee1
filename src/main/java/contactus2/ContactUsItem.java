/*
 * Fixed list of entries for a contact-us screen, each pairing a string resource id with the view
 * type that decides how the entry is drawn. Declaration order groups each header with the phone,
 * email or plain cells that follow it, and values() returns the constants in that order. getText()
 * returns the stored id as an int, not resolved text.
 */
package contactus2;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum ContactUsItem implements ContactItem {

    TRIANGLE_REWARDS_PROGRAM(R.string.contact_us_title_triangle_rewards_program_,
            ContactUsViewType.CONTACT_US_HEADER),

    TRIANGLE_REWARDS_PROGRAM_NUMBER(R.string.contact_us_detail__triangle_rewards_program_number,
            ContactUsViewType.CONTACT_US_PHONE_CELL),

    PRODUCT_INQUIRIES(R.string.contact_us_title_product_inquiries,
            ContactUsViewType.CONTACT_US_HEADER),

    PRODUCT_INQUIRIES_EN_NUMBER(R.string.contact_us_detail_product_inquiries_en_number,
            ContactUsViewType.CONTACT_US_PHONE_CELL),

    PRODUCT_INQUIRIES_FR_NUMBER(R.string.contact_us_detail_product_inquiries_fr_number,
            ContactUsViewType.CONTACT_US_PHONE_CELL),


    CANADIAN_TIRE_BANK(R.string.contact_us_title_canadian_tire_bank,
            ContactUsViewType.CONTACT_US_HEADER),

    CANADIAN_TIRE_BANK_NUMBER(R.string.contact_us_detail_canadian_tire_bank_number,
            ContactUsViewType.CONTACT_US_PHONE_CELL),


    PROVIDE_FEEDBACK(R.string.contact_us_title_provide_feedback,
            ContactUsViewType.CONTACT_US_HEADER),

    TEL_US_HOW_WE_DOING(R.string.contact_us_cell_title_tell_us_how_we_are_doing,
            ContactUsViewType.CONTACT_US_CELL),

    SEND_EMAIL(R.string.contact_us_cell_email_title,
            ContactUsViewType.CONTACT_US_EMAIL_CELL),

    OTHER_QUESTIONS(R.string.contact_us_title_other_questions,
            ContactUsViewType.CONTACT_US_HEADER),

    SUB_HEADING(R.string.contact_us_subheader,
            ContactUsViewType.CONTACT_US_SUBHEADER),

    ADDRRESS(R.string.contact_us_address,
            ContactUsViewType.CONTACT_US_ADDRESS),

    /**
     * SPACE_ITEM stores 0 as its text id, which is never a valid Android resource id, so resolving
     * getText() for this item would throw.
     */
    SPACE_ITEM(0, ContactUsViewType.CONTACT_US_SPACE);


    /**
     * Despite its name, this field holds a string resource id, and getText() returns it.
     */
    private final int name;

    private final ContactUsViewType itemType;

    ContactUsItem(int name, ContactUsViewType itemType) {
        this.name = name;
        this.itemType = itemType;
    }

    @Override
    public ContactUsViewType getItemType() {
        return itemType;
    }

    @Override
    public int getText() {
        return name;
    }


}
