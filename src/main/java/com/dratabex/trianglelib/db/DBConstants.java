/*
 * Holds the database's SQL as string constants, grouped by role: table names, CREATE TABLE and
 * DROP TABLE statements, query fragments, and the database name and version. CreateTable,
 * DropTable and DatabaseQuery all build their text by concatenating the names in DatabaseTable, so
 * renaming a table there changes every statement that refers to it. Several DatabaseQuery
 * constants end in an operator such as "= " or "< ", so a caller must append a value before the
 * SQL is complete. Nothing here executes SQL itself.
 */
package com.dratabex.trianglelib.db;

public class DBConstants {
    /* -------------------------------------------------------------
     * Any Changes to the below Variables should be reflected in
     * all other files that refers these values.
     * -------------------------------------------------------------*/

    public interface CreateTable {
        /**
         * IF NOT EXISTS makes each of these statements a no-op when the table is already present,
         * so they can be run again on an existing database without error.
         */
        String WALLET_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.WALLET_INFO + " ( "
                + "id TEXT PRIMARY KEY, "
                + "status TEXT )";

        String GENERAL_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.GENERAL_INFO + " ( "
                + "entityType TEXT PRIMARY KEY, "
                + "value TEXT )";

        /**
         * Flags such as isDefault are stored as TEXT, so any comparison against them is a string
         * comparison, not a boolean or numeric one.
         */
        String CARDS_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.CARDS_INFO + " ( "
                + "transientReference TEXT PRIMARY KEY, "
                + "userId_ TEXT, "
                + "accountRelationship TEXT, "
                + "accessConsent TEXT, "
                + "maskedCardNbr TEXT, "
                + "productCode TEXT, "
                + "isDefault TEXT, "
                + "cardState TEXT, "
                + "cardType TEXT, "
                + "loyaltyNumber TEXT )";

        /**
         * The stray space before productCode is ignored by SQL, so the column is still named
         * productCode.
         */
        String CARDS_DETAIL_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.CARDS_DETAIL_INFO + " ( "
                + "transientReference TEXT PRIMARY KEY, "
                + "userId_ TEXT, "
                + " productCode TEXT, "
                + "state TEXT, "
                + "cardDetail BLOB)";

        /**
         * sequence and isDefault are TEXT, so CARD_SELECT_ALL sorts them as strings: '1' sorts
         * above '0', but '10' would sort below '9'.
         */
        String CARD_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.CARD_INFO + " ( "
                + "id TEXT PRIMARY KEY, "
                + "associatedCardId TEXT, "
                + "cardType TEXT, "
                + "isDefault TEXT, "
                + "sequence TEXT, "
                + "card BLOB )";

        /**
         * startDate and expiryDate are REAL, so the appended bounds in OFFER_SELECT_ALL and
         * OFFER_EXPIRED_DELETE compare numerically.
         */
        String OFFER_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.OFFER_INFO + " ( "
                + "id TEXT PRIMARY KEY, "
                + "isSaved TEXT, "
                + "isSyncRequired TEXT, "
                + "startDate REAL, "
                + "expiryDate REAL, "
                + "offer BLOB )";

        String NOTIFICATION_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.NOTIFICATION_INFO + " ( "
                + "id TEXT PRIMARY KEY, "
                + "ExpiryTime REAL, "
                + "notification BLOB )";

        /**
         * Uses the same three columns as notification_info, including the blob column named
         * notification.
         */
        String REWARDS_HISTORY_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.REWARDS_HISTORY_INFO + " ( "
                + "id TEXT PRIMARY KEY, "
                + "ExpiryTime REAL, "
                + "notification BLOB )";

        String MESSAGE_CENTER_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.MESSAGE_CENTER_INFO + " ( "
                + "id TEXT PRIMARY KEY, "
                + "isSaved TEXT, "
                + "status TEXT, "
                + "msgCenter BLOB  )";

        String BADGE_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.BADGE_INFO + " ("
                + "badgeCode TEXT PRIMARY KEY, "
                + "displayStartDate REAL, "
                + "displayEndDate REAL, "
                + "displayState TEXT, "
                + "preRequisiteBadgeCode TEXT, "
                + "badgeRes BLOB, "
                + "isNew INTEGER, "
                + "isCurrentlyDisplayed INTEGER, "
                + "dateEarned REAL, "
                + "earnCount INTEGER)";
        /**
         * No primary key, so this table can hold several rows with the same badgeCode and
         * dateEarned.
         */
        String EARNED_BADGE_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.EARNED_BADGE_INFO + " ("
                + "badgeCode TEXT, "
                + "dateEarned REAL, "
                + "badgeRes BLOB)";
        String USER_PROFILES_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + DatabaseTable.USER_PROFILES_INFO + " ("
                + "username TEXT PRIMARY KEY, "
                + "commonName TEXT, "
                + "emailAddress TEXT, "
                + "emailAddressMaintenanceDate TEXT, "
                + "isTermsConditionsAccepted TEXT, "
                + "termsConditionsVersion TEXT, "
                + "profileState TEXT , "
                + "profileType TEXT)";

    }

    public interface DatabaseInfo {
        int DB_VERSION = 1;
        String DB_NAME = "walletdb";
    }

    public interface DatabaseQuery {

        /**
         * The caller must append the id, and a TEXT id must be quoted, for example "... where id =
         * 'abc'".
         */
        String CARD_SELECT_ONE = "SELECT * FROM " + DatabaseTable.CARD_INFO + " where id = ";
        /**
         * The join matches each card row to its own distinct associatedCardId, so every row whose
         * associatedCardId is not NULL comes back once. Rows with a NULL associatedCardId drop
         * out, because NULL = NULL is not true. Results are ordered with sequence '1' first, then
         * default cards first within each sequence.
         */
        String CARD_SELECT_ALL = "SELECT C2.* FROM " +
                "(SELECT DISTINCT associatedCardId FROM " + DatabaseTable.CARD_INFO + ") C1, " + DatabaseTable.CARD_INFO + " C2" + " " +
                "WHERE C1.associatedCardId = C2.associatedCardId " +
                "ORDER BY sequence DESC, isDefault DESC";
        String CARD_SELECT_FOR_GIVEN_ASSOCIATEID = "SELECT * FROM " + DatabaseTable.CARD_INFO + " where associatedCardId = ";
        /**
         * Run before UPDATE_CARD_INFO_SET_SQUENCE_1, this clears every row to '0'. Only the group
         * named in the second statement is left at '1', which CARD_SELECT_ALL then lists first.
         */
        String UPDATE_CARD_INFO_SET_SQUENCE_0 = "UPDATE " + DatabaseTable.CARD_INFO + " SET sequence='0'";
        String UPDATE_CARD_INFO_SET_SQUENCE_1 = "UPDATE " + DatabaseTable.CARD_INFO + " SET sequence='1' WHERE associatedCardId=";

        /**
         * The match on 'LOYALTY' is an exact string comparison, so a stored value in a different
         * case is not returned.
         */
        String CARD_LOYALTY_SELECT_ALL = "SELECT * " +
                "FROM " + DatabaseTable.CARD_INFO + " " +
                "where cardType = 'LOYALTY'";
        String CARD_PAYMENT_SELECT_ALL = "SELECT * " +
                "FROM " + DatabaseTable.CARD_INFO + " " +
                "where cardType = 'PAYMENT' " +
                "ORDER BY isDefault DESC";

        /**
         * Incomplete until a number is appended: it returns offers whose startDate is less than
         * that value. A NULL startDate never matches.
         */
        String OFFER_SELECT_ALL = "SELECT * " +
                "FROM " + DatabaseTable.OFFER_INFO + " " +
                "where startDate < ";
        /**
         * Matches only the exact stored text 'true', so other spellings of the flag are treated as
         * not saved. Soonest-expiring offers come first.
         */
        String OFFER_SELECT_SAVED = "SELECT * " +
                "FROM " + DatabaseTable.OFFER_INFO + " " +
                "where isSaved = 'true' " +
                "ORDER BY expiryDate ASC";

        String OFFER_SELECT_SYNC_PENDING = "SELECT * " +
                "FROM " + DatabaseTable.OFFER_INFO + " " +
                "where isSyncRequired = 'true'";

        /**
         * Deletes offers whose expiryDate is below the appended value. Rows with a NULL expiryDate
         * are never removed.
         */
        String OFFER_EXPIRED_DELETE = "DELETE " +
                "FROM " + DatabaseTable.OFFER_INFO + " " +
                "where expiryDate < ";

        String NOTIFICATION_SELECT_TICKER = "SELECT * " +
                "FROM " + DatabaseTable.NOTIFICATION_INFO + " " +
                "where id = ";
        String NOTIFICATION_SELECT_ALL = "SELECT * " +
                "FROM " + DatabaseTable.NOTIFICATION_INFO;
        /**
         * Reads every row of rewards_history_info, not notification_info.
         */
        String NOTIFICATION_SELECT_ALL_REWARD = "SELECT * " +
                "FROM " + DatabaseTable.REWARDS_HISTORY_INFO;

        /**
         * Filters on the ExpiryTime REAL column of notification_info, using the number the caller
         * appends.
         */
        String NOTIFICATION_EXPIRED_DELETE = "DELETE " +
                "FROM " + DatabaseTable.NOTIFICATION_INFO + " " +
                "where ExpiryTime < ";

    }

    /**
     * MessageCenterInfo and user_Profiles break the lower-case pattern of the other names. SQLite
     * table names are case-insensitive, so this does not change lookups.
     */
    public interface DatabaseTable {
        String WALLET_INFO = "wallet_info";
        String GENERAL_INFO = "general_info";

        String CARDS_INFO = "cards_info";
        String CARDS_DETAIL_INFO = "cards_detail_info";

        String CARD_INFO = "card_info";

        String OFFER_INFO = "offer_info";

        String NOTIFICATION_INFO = "notification_info";
        String REWARDS_HISTORY_INFO = "rewards_history_info";

        String MESSAGE_CENTER_INFO = "MessageCenterInfo";
        String BADGE_INFO = "badge_info";
        String EARNED_BADGE_INFO = "earned_badge_info";

        String USER_PROFILES_INFO ="user_Profiles";
    }

    /**
     * These statements have no IF EXISTS, so running one against a missing table raises an SQL
     * error.
     */
    public interface DropTable {
        String WALLET_INFO_TABLE = "DROP TABLE " + DatabaseTable.WALLET_INFO;

        String GENERAL_INFO_TABLE = "DROP TABLE " + DatabaseTable.GENERAL_INFO;

        String CARDS_INFO_TABLE = "DROP TABLE " + DatabaseTable.CARDS_INFO;

        String CARDS_DETAIL_INFO_TABLE = "DROP TABLE " + DatabaseTable.CARDS_DETAIL_INFO;

        String CARD_INFO_TABLE = "DROP TABLE " + DatabaseTable.CARD_INFO;

        String OFFER_INFO_TABLE = "DROP TABLE " + DatabaseTable.OFFER_INFO;

        String NOTIFICATION_INFO_TABLE = "DROP TABLE " + DatabaseTable.NOTIFICATION_INFO;

        String REWARDS_HISTORY_INFO_TABLE = "DROP TABLE " + DatabaseTable.REWARDS_HISTORY_INFO;

        String MESSAGE_CENTER_INFO_TABLE = "DROP TABLE " + DatabaseTable.MESSAGE_CENTER_INFO;

        String BADGE_INFO_TABLE = "DROP TABLE " + DatabaseTable.BADGE_INFO;
        String EARNED_BADGE_INFO_TABLE = "DROP TABLE " + DatabaseTable.EARNED_BADGE_INFO;
        String USER_PROFILES_INFO_TABLE = "DROP TABLE " + DatabaseTable.USER_PROFILES_INFO;

    }
}
