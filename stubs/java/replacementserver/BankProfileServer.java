/*
 * Replacement for the bank gateway's cardholder employment endpoints, part of the replacement server (see
 * ReplacementServer); BankGateway registers it. State: stubs/data/bankprofile.json, "jobDescriptions" (the job
 * categories offered, each a stored value with its English and French label), and the cardholder record of each
 * account in bank.json. retrieveJobDescriptionValues answers {"customerResponses": [...]}; updateCardholderEmployer
 * writes the employment, income, home and telephone fields of the request into the account's cardholder;
 * l2/updateCardholderAddress (after a step-up) replaces the mailing and residence fields of the cardholder's address;
 * notifyme/retrieveAlertContacts answers the account's alert e-mail with the cardholder's telephones (their type is the
 * telephone's location); maintainAlertContacts makes the telephone of the requested type the selected alert phone.
 */
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BankProfileServer {

    private static final String[] EMPLOYMENT = {"employmentStatus", "jobCategory", "jobDescription", "employerName",
            "monthlyIncome", "employerCity"};
    private static final String[] HOME = {"homeType", "monthlyRentMortgage"};
    private static final String[] ADDRESS = {"type", "line1", "line2", "city", "provinceCode", "countryCode", "postalCode",
            "civicLine1", "civicLine2", "civicCity", "civicProvinceCode", "civicCountryCode", "civicPostalCode"};

    private BankProfileServer() {
    }

    static void register(ReplacementServer server, BankGateway g) {
        JsonObject state = server.state("bankprofile");
        if (state == null) {
            return;
        }
        g.accountRoute(server, "mobile/v1/account/retrieveJobDescriptionValues", false,
                (s, account, request) -> ReplacementServer.Reply.ok(BankGateway.wrap("customerResponses", state.get("jobDescriptions"))));
        g.accountRoute(server, "mobile/v1/account/updateCardholderEmployer", false, (s, account, request) -> {
            JsonObject cardholder = account.getAsJsonObject("cardholder");
            copy(request, cardholder, EMPLOYMENT);
            copy(request, cardholder.getAsJsonObject("address"), HOME);
            if (request.has("telephone")) {
                JsonElement phone = request.get("telephone");
                BankGateway.removePhone(BankGateway.list(cardholder, "telephones"), BankGateway.text(phone.getAsJsonObject(), "location"));
                BankGateway.list(cardholder, "telephones").add(phone);
            }
            return ReplacementServer.Reply.ok(new JsonObject());
        });
        g.accountRoute(server, "mobile/v1/account/l2/updateCardholderAddress", true, (s, account, request) -> {
            copy(request.getAsJsonObject("address"), account.getAsJsonObject("cardholder").getAsJsonObject("address"), ADDRESS);
            return ReplacementServer.Reply.ok(new JsonObject());
        });
        // Notify-me: the phone (by its type) that receives the alerts; a newly chosen number gets a verification code sent.
        g.accountRoute(server, "mobile/v1/notifyme/maintainAlertContacts", false, (s, account, request) -> {
            if (account.has("alertContactsError")) {
                return BankGateway.dssError(BankGateway.text(account, "alertContactsError"));
            }
            JsonObject contacts = alertContacts(account);
            for (JsonElement e : contacts.getAsJsonArray("phones")) {
                JsonObject phone = e.getAsJsonObject();
                if (java.util.Objects.equals(BankGateway.text(phone, "type"), BankGateway.text(request, "phoneType"))) {
                    JsonArray selected = contacts.getAsJsonArray("selectedPhones");
                    boolean verified = selected.size() > 0 && phone.get("value").equals(selected.get(0).getAsJsonObject().get("value"))
                            && "VERIFIED".equals(BankGateway.text(selected.get(0).getAsJsonObject(), "verificationStatus"));
                    JsonObject chosen = phone.deepCopy();
                    chosen.addProperty("verificationStatus", verified ? "VERIFIED" : "SENT");
                    selected = new JsonArray();
                    selected.add(chosen);
                    account.getAsJsonObject("alertContacts").add("selectedPhones", selected);
                    return ReplacementServer.Reply.ok(new JsonObject());
                }
            }
            ReplacementServer.Reply reply = ReplacementServer.Reply.error(400, "x-ctfs-err", "854");
            reply.headers.put("x-dss-err", "40008");
            return reply;
        });
    }

    /** The account's alert contacts: its e-mail, the cardholder's telephones (+1 numbers) and the selected alert phone. */
    static JsonObject alertContacts(JsonObject account) {
        JsonObject stored = account.getAsJsonObject("alertContacts");
        JsonObject contacts = new JsonObject();
        contacts.add("emailAddress", stored.get("emailAddress"));
        JsonArray phones = new JsonArray();
        for (JsonElement e : BankGateway.list(account.getAsJsonObject("cardholder"), "telephones")) {
            JsonObject phone = new JsonObject();
            phone.add("type", e.getAsJsonObject().get("location"));
            phone.addProperty("value", "+1" + BankGateway.text(e.getAsJsonObject(), "number"));
            phones.add(phone);
        }
        contacts.add("phones", phones);
        contacts.add("selectedPhones", BankGateway.list(stored, "selectedPhones"));
        return contacts;
    }

    private static void copy(JsonObject from, JsonObject to, String[] keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }
}
