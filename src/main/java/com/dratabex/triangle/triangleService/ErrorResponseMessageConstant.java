/*
 * Holds the integer codes that error-handling code compares against when choosing a message. The
 * codes are grouped loosely by the flow named in each prefix. Every member is a public static
 * final int literal except PROFILE_API_SESSION_OUT_COUNTER, which is a mutable static shared by
 * the whole process. Values are not unique across groups, so one integer can match constants under
 * several prefixes, and a caller must know which service produced a code before picking the
 * constant to test. Nothing here maps codes to text; FindGigyaProfileLoginService does that
 * through CommonMethods.
 */
package com.dratabex.triangle.triangleService;

/**
 * Each final field set from a literal is a constant variable, so the compiler copies its value
 * into every class that reads it; after changing a value, recompile all callers or they keep the
 * old number.
 */
public class ErrorResponseMessageConstant {
    /**
     * This first group uses plain HTTP status numbers, so these can match the statusCode Volley
     * reports on a network response, which FindGigyaProfileLoginService reads before any body code
     * replaces it.
     */
    public static final int STATUS_CODE_200 = 200;
    public static final int STATUS_CODE_500 = 500;
    public static final int STATUS_CODE_501 = 501;
    public static final int STATUS_CODE_502 = 502;
    public static final int STATUS_CODE_503 = 503;
    /**
     * From here the suffix is a longer code rather than an HTTP status, and the digits in each
     * name equal the value, e.g. STATUS_CODE_40006 holds 40006, so callers compare parsed
     * integers, not strings.
     */
    public static final int STATUS_CODE_40006 = 40006;
    public static final int STATUS_CODE_5007 = 5007;
    public static final int STATUS_CODE_400 = 400;
    public static final int STATUS_CODE_401 = 401;
    public static final int STATUS_CODE_40100 = 40100;
    public static final int STATUS_CODE_40103 = 40103;
    public static final int STATUS_CODE_40104 = 40104;
    public static final int STATUS_CODE_40105 = 40105;
    public static final int STATUS_CODE_403 = 403;
    public static final int STATUS_CODE_40306 = 40306;
    public static final int STATUS_CODE_40400 = 40400;
    public static final int STATUS_CODE_406 = 406;
    public static final int STATUS_CODE_40600 = 40600;
    public static final int STATUS_CODE_409 = 409;
    public static final int STATUS_CODE_40903 = 40903;
    public static final int STATUS_CODE_429 = 429;
    public static final int STATUS_CODE_42901 = 42901;
    public static final int STATUS_CODE_50100 = 50100;
    public static final int STATUS_CODE_50101 = 50101;
    public static final int STATUS_CODE_50102 = 50102;
    public static final int STATUS_CODE_50103 = 50103;
    /**
     * Unlike its neighbours, the value does not follow the name's digits: STATUS_CODE_500_SERIES
     * is 5, the same as CUSTOMER_SIGN_IN_STATUS_CODE_00005, so the two cannot be told apart by
     * value alone.
     */
    public static final int STATUS_CODE_500_SERIES = 5;
    /**
     * 38 also equals CIAM_LINK_LOYALTY_STATUS_CODE_00038, and a switch listing both constants
     * fails to compile with a duplicate case label.
     */
    public static final int STATUS_CODE_SESSION_EXPIRED_401_38 = 38;
    /**
     * Leading zeros in a name are dropped from the value, because a Java literal written 00021
     * would be octal and give 17; keep zero padding out of the values. 21 also equals
     * CIAM_GENERAL_ERROR_STATUS_CODE_00021.
     */
    public static final int STATUS_CODE_00021 = 21;
    /**
     * Not final, so its value is not inlined and cannot serve as a case label; it is shared by
     * every reader in the process and starts at 0 when the class loads. The class adds no
     * synchronization, so callers that update it from more than one thread must coordinate.
     */
    public static int PROFILE_API_SESSION_OUT_COUNTER = 0;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_00001 = 1;
    /**
     * 0 is also the code FindGigyaProfileLoginService passes when it could not read an errCode, so
     * a test against this constant matches that fallback too.
     */
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_00000 = 0;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_00008 = 8;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_00021 = 21;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_00028 = 28;
    /**
     * 404 sits under the CIAM_GENERAL_ERROR prefix; the first group has no STATUS_CODE_404.
     */
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_404 = 404;
    /**
     * These six-digit values can match codes read from a response body, but not a standard
     * three-digit HTTP status.
     */
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_500001 = 500001;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_500002 = 500002;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_500003 = 500003;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_500014 = 500014;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_500023 = 500023;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_500026 = 500026;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_500028 = 500028;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_500031 = 500031;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_500033 = 500033;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_500034 = 500034;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_500000 = 500000;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_504001 = 504001;
    public static final int CIAM_GENERAL_ERROR_STATUS_CODE_504002 = 504002;

    /**
     * Login-flow codes share the six-digit form, and none of their values repeats elsewhere in the
     * class; the words after the prefix in some names do not change how lookups work, which go by
     * value.
     */
    public static final int CIAM_GIGYA_ACCOUNTS_LOGIN_STATUS_CODE_206001 = 206001;
    public static final int CIAM_GIGYA_ACCOUNTS_LOGIN_STATUS_CODE_206002 = 206002;
    public static final int CIAM_GIGYA_ACCOUNTS_LOGIN_STATUS_CODE_403041 = 403041;
    public static final int CIAM_GIGYA_ACCOUNTS_LOGIN_INVALID_CREDENTIALS_STATUS_CODE_403042 = 403042;
    public static final int CIAM_GIGYA_ACCOUNTS_LOGIN_STATUS_CODE_403043 = 403043;
    public static final int CIAM_GIGYA_ACCOUNTS_LOGIN_NULL_USERNAME_PASSWORD_STATUS_CODE_400002 = 400002;
    public static final int CIAM_GIGYA_ACCOUNTS_LOGIN_STATUS_CODE_403044 = 403044;
    public static final int CIAM_GIGYA_ACCOUNTS_LOGIN_OLD_PASSWORD_STATUS_CODE_401030 = 401030;
    public static final int CIAM_GIGYA_ACCOUNTS_LOGIN_STATUS_CODE_403100 = 403100;
    public static final int CIAM_GIGYA_ACCOUNTS_TFA_VERIFICATION_403101 = 403101;
    public static final int CIAM_GIGYA_ACCOUNTS_TFA_REGISTRATION_403102 = 403102;
    public static final int CIAM_GIGYA_ACCOUNTS_LOGIN_STATUS_CODE_403120 = 403120;

    /**
     * Sign-in codes start at 1 and overlap heavily with other groups: 1 and 8 repeat
     * CIAM_GENERAL_ERROR values, and most of 3 to 9 recur in later blocks, so the integer alone
     * does not identify the flow.
     */
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00001 = 1;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00002 = 2;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00003 = 3;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00004 = 4;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00005 = 5;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00006 = 6;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00007 = 7;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00008 = 8;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00009 = 9;
    /**
     * 25 also equals CIAM_MERGE_LOYALTY_STATUS_CODE_00025.
     */
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00025 = 25;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00074 = 74;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00082 = 82;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00083 = 83;
    /**
     * 84 also equals CIAM_LINK_LOYALTY_STATUS_CODE_00084.
     */
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00084 = 84;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00085 = 85;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00230 = 230;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_02006 = 2006;

    /**
     * A SIGN_UP code sits among sign-in codes, as do two more further down; position in the file
     * has no effect, and callers see only the name and value.
     */
    public static final int CUSTOMER_SIGN_UP_STATUS_CODE_02010 = 2010;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00091 = 91;
    /**
     * 100 also equals CIAM_LINK_LOYALTY_STATUS_CODE_100.
     */
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00100 = 100;
    /**
     * In this run of sign-in names 3015 and 3018 are missing: 3015 appears below as a SIGN_UP
     * code, and 3018 has no constant.
     */
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03004 = 3004;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03005 = 3005;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03006 = 3006;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03007 = 3007;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03008 = 3008;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03009 = 3009;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03010 = 3010;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03011 = 3011;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03012 = 3012;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03013 = 3013;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03014 = 3014;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03016 = 3016;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03017 = 3017;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_03019 = 3019;
    public static final int CUSTOMER_SIGN_UP_STATUS_CODE_03015 = 3015;
    public static final int CUSTOMER_SIGN_UP_STATUS_CODE_03044 = 3044;
    /**
     * 105 to 113 form an unbroken run, one constant per value.
     */
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00105 = 105;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00106 = 106;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00107 = 107;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00108 = 108;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00109 = 109;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00110 = 110;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00111 = 111;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00112 = 112;
    public static final int CUSTOMER_SIGN_IN_STATUS_CODE_00113 = 113;

    /**
     * 25 and 44 here reuse values from the sign-in, loyalty-card and access-token groups.
     */
    public static final int CIAM_MERGE_LOYALTY_STATUS_CODE_00019 = 19;
    public static final int CIAM_MERGE_LOYALTY_STATUS_CODE_00024 = 24;
    public static final int CIAM_MERGE_LOYALTY_STATUS_CODE_00025 = 25;
    public static final int CIAM_MERGE_LOYALTY_STATUS_CODE_00044 = 44;
    public static final int MERGE_IN_STATUS_CODE_00238 = 238;
    public static final int MERGE_STATUS_CODE_00246 = 246;
    /**
     * These four values (6, 7, 14, 30) are repeated among the CIAM_LINK_LOYALTY constants below,
     * so a check written with either prefix accepts the same integers.
     */
    public static final int CIAM_VALIDATE_LOYALTY_ID_ERROR_CODE_00006 = 6;
    public static final int CIAM_VALIDATE_LOYALTY_ID_ERROR_CODE_00007 = 7;
    public static final int CIAM_VALIDATE_LOYALTY_ID_ERROR_CODE_00014 = 14;
    public static final int CIAM_VALIDATE_LOYALTY_ID_ERROR_CODE_00030 = 30;
    /**
     * 2103 is the only four-digit value in the link block; the rest run from 4 to 100, and many
     * match other groups, e.g. 11 with CIAM_LOYALTY_CARD_STATUS_CODE_00011 and
     * CIAM_ACCESS_TOKEN_STATUS_CODE_00011.
     */
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_2103 = 2103;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00004 = 4;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00006 = 6;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00007 = 7;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00009 = 9;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00010 = 10;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00011 = 11;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00012 = 12;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00013 = 13;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00014 = 14;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00030 = 30;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00038 = 38;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00039 = 39;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00041 = 41;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00042 = 42;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00043 = 43;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_00084 = 84;
    public static final int CIAM_LINK_LOYALTY_STATUS_CODE_100 = 100;

    /**
     * Listed out of numeric order, with 14 last; 11, 13, 14 and 44 each match a constant in
     * another group, while 26 is unique.
     */
    public static final int CIAM_LOYALTY_CARD_STATUS_CODE_00011 = 11;
    public static final int CIAM_LOYALTY_CARD_STATUS_CODE_00013 = 13;
    public static final int CIAM_LOYALTY_CARD_STATUS_CODE_00026 = 26;
    public static final int CIAM_LOYALTY_CARD_STATUS_CODE_00044 = 44;
    public static final int CIAM_LOYALTY_CARD_STATUS_CODE_00014 = 14;


    /**
     * Both values, 7 and 30, also appear in the validate and link loyalty blocks.
     */
    public static final int CIAM_LOYALTY_LMSPROFILEID_STATUS_CODE_00007 = 7;
    public static final int CIAM_LOYALTY_LMSPROFILEID_STATUS_CODE_00030 = 30;

    /**
     * 29 is unique in the class.
     */
    public static final int EMPTY_BODY_STATUS_CODE_00029 = 29;

    /**
     * 3 matches CUSTOMER_SIGN_IN_STATUS_CODE_00003; the access-token values 33, 34, 35 and 37 are
     * unique, while 44 repeats the merge and loyalty-card code.
     */
    public static final int CIAM_SESSION_HANDLE_STATUS_CODE_00003 = 3;
    public static final int CIAM_ACCESS_TOKEN_STATUS_CODE_00033 = 33;
    public static final int CIAM_ACCESS_TOKEN_STATUS_CODE_00034 = 34;
    public static final int CIAM_ACCESS_TOKEN_STATUS_CODE_00035 = 35;
    public static final int CIAM_ACCESS_TOKEN_STATUS_CODE_00037 = 37;
    public static final int CIAM_ACCESS_TOKEN_STATUS_CODE_00044 = 44;

    /**
     * 10 matches CIAM_LINK_LOYALTY_STATUS_CODE_00010; 15 and 16 are unique.
     */
    public static final int CIAM_CREDIT_CARD_ASSOCIATION_STATUS_CODE_00010 = 10;
    public static final int CIAM_CREDIT_CARD_ASSOCIATION_STATUS_CODE_00015 = 15;
    public static final int CIAM_CREDIT_CARD_ASSOCIATION_STATUS_CODE_00016 = 16;


    /**
     * These codes are listed out of order and 255 has no constant; all four values are unique in
     * the class.
     */
    public static final int EMAIL_ACCOUNT_ALREADY_ACTIVATED_STATUS_CODE_00257 = 257;
    public static final int EMAIL_ACTIVATION_TOKEN_INVALID_STATUS_CODE_00256 = 256;
    public static final int EMAIL_ACCOUNT_DELETED_STATUS_CODE_00258 = 258;
    public static final int EMAIL_NOT_ACTIVATION_STATUS_CODE_00254 = 254;

    /**
     * Unlike the other CIAM constants, this name has no numeric suffix; its value sits beside the
     * six-digit login codes.
     */
    public static final int CIAM_INVALID_GIGYA_JWT_TOKEN = 403007;

    /**
     * Plain three-digit values, so they can equal an HTTP status a server returns, unlike the
     * six-digit codes that begin with 206.
     */
    public static final int BANK_LOGIN_STATUS_CODE_206 = 206;
    public static final int BANK_LOGIN_STATUS_CODE_207 = 207;
    public static final int BANK_LOGIN_STATUS_CODE_208 = 208;

    /**
     * The 850 to 883 range has gaps (856, 857, 859, 861 to 874, 876, 877); only the listed values
     * have constants.
     */
    public static final int BANK_LOGIN_STATUS_CODE_850 = 850;
    public static final int BANK_LOGIN_STATUS_CODE_851 = 851;
    public static final int BANK_LOGIN_STATUS_CODE_852 = 852;
    public static final int BANK_LOGIN_STATUS_CODE_853 = 853;
    public static final int BANK_LOGIN_STATUS_CODE_854 = 854;
    public static final int BANK_LOGIN_STATUS_CODE_855 = 855;
    public static final int BANK_LOGIN_STATUS_CODE_858 = 858;
    public static final int BANK_LOGIN_STATUS_CODE_860 = 860;
    public static final int BANK_LOGIN_STATUS_CODE_875 = 875;
    public static final int BANK_LOGIN_STATUS_CODE_878 = 878;
    public static final int BANK_LOGIN_STATUS_CODE_879 = 879;
    public static final int BANK_LOGIN_STATUS_CODE_880 = 880;
    public static final int BANK_LOGIN_STATUS_CODE_881 = 881;
    public static final int BANK_LOGIN_STATUS_CODE_882 = 882;
    public static final int BANK_LOGIN_STATUS_CODE_883 = 883;

    /**
     * Kept apart from the other access-token codes; 11 also matches the link-loyalty and
     * loyalty-card constants.
     */
    public static final int CIAM_ACCESS_TOKEN_STATUS_CODE_00011 = 11;

    /**
     * 86 and 87 are unique in the class.
     */
    public static final int CUSTOMER_PERSONAL_INFO_STATUS_CODE_00086 = 86;
    public static final int CUSTOMER_PERSONAL_INFO_STATUS_CODE_00087 = 87;
}
