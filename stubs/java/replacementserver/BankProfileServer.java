/*
 * Replacement for the bank gateway's cardholder employment endpoints, part of the replacement server (see
 * ReplacementServer); BankGateway registers it. State: stubs/data/bankprofile.json, "jobDescriptions" (the job
 * categories offered, each a stored value with its English and French label), and the cardholder record of each
 * account in bank.json. retrieveJobDescriptionValues answers {"customerResponses": [...]}; updateCardholderEmployer
 * writes the employment, income, home and telephone fields of the request into the account's cardholder;
 * l2/updateCardholderAddress (after a step-up) replaces the mailing and residence fields of the cardholder's address.
 */
package replacementserver;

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
    }

    private static void copy(JsonObject from, JsonObject to, String[] keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }
}
