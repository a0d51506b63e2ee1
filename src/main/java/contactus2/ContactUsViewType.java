package contactus2;

/** Row kinds of the contact list; the adapter uses each ordinal as the row's view type. */
public enum ContactUsViewType {
  CONTACT_US_HEADER,
  CONTACT_US_CELL,
  CONTACT_US_PHONE_CELL,
  CONTACT_US_EMAIL_CELL,
  CONTACT_US_SPACE,
  CONTACT_US_ADDRESS,
  CONTACT_US_SUBHEADER
}
