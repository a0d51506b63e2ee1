package app.payment.enrolment;

/**
 * The "action" of a one-time payment request (mobile/v1/payment/addUpdateOneTimePmt). It is put
 * into the JSON body as its name.
 */
public enum EnrolmentAction {
    ADD
}
