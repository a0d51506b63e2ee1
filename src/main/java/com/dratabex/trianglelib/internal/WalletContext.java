package com.dratabex.trianglelib.internal;

import android.content.Context;

import com.dratabex.trianglelib.comms.HandsetProfile;

/**
 * Process-wide holder for the current wallet session. All fields live on the single shared
 * instance that getInstance returns.
 */
public class WalletContext {

    /**
     * Created eagerly. getInstance rebuilds it lazily after clearContext drops it.
     */
    private static WalletContext INSTANCE = new WalletContext();
    private Context applicationContext = null;
    /**
     * Defaults that hold until the matching setter runs: version "0.0.0", wallet ID "0", status
     * empty. The other references start null.
     */
    private String applicationVersion = "0.0.0";
    private String authToken = null;
    private HandsetProfile handsetProfile = null;
    private String pinHash = null;
    private String prefferedCardId = null;
    private String sessionID = null;
    private String userDataEncryptionKey = null;
    /**
     * Package-private, so classes in this package can write it without going through the setter.
     */
    long tokenExpiryDuration = 0l;
    private String walletID = "0";
    private String walletStatus = "";

    public static final int MAX_REMAINING_ATTEMPTS = 3;
    public static final int MAX_DISPLAY_CARD_SIZE = 8;
    /**
     * One comma-separated string of seven entries in a fixed order, not a list.
     */
    public static final String DISPLAY_CARDS_SEQUENCE = "OMZ,OMY,OMX,OMC,OMJ,OMP,OMR";



    /**
     * Never returns null. After clearContext it hands back a fresh context with all defaults
     * restored.
     */
    public static WalletContext getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new WalletContext();
        }
        return INSTANCE;
    }

    private WalletContext() {
    }

    /**
     * Drops the shared instance instead of resetting its fields, so every stored value goes at
     * once. Code still holding the old instance keeps seeing the old values.
     */
    public void clearContext() {
        INSTANCE = null;
    }

    /**
     * @return the applicationContext
     */
    public Context getApplicationContext() {
        // Null until setApplicationContext runs. Service reads error-message resources through
        // this.
        return applicationContext;
    }

    public String getApplicationVersion(){
        return this.applicationVersion;
    }

    /**
     * @return the authToken
     */
    public String getAuthToken() {
        return authToken;
    }

    /**
     * @return the handsetProfile
     */
    public HandsetProfile getHandsetProfile() {
        return handsetProfile;
    }

    /**
     * @return the pinHash
     */
    public String getPinHash() {
        return pinHash;
    }

    /**
     * @return the tokenExpiryDuration
     */
    public long getTokenExpiryDuration() {
        return tokenExpiryDuration;
    }

    public void setTokenExpiryDuration(long tokenExpiryDuration) {
        this.tokenExpiryDuration = tokenExpiryDuration;
    }

    /**
     * @return the prefferedCardId
     */
    public String getPrefferedCardId() {
        return prefferedCardId;
    }

    /**
     * @return the sessionID
     */
    public String getSessionID() {
        // Service overwrites this after each success or fatal-delegated reply, using the
        // "sessionID" response header. It becomes null when that header is absent.
        return sessionID;
    }

    /**
     * @return the userDataEncryptionKey
     */
    public String getUserDataEncryptionKey() {
        return userDataEncryptionKey;
    }

    /**
     * @return the walletID
     */
    public String getWalletID() {
        return walletID;
    }

    /**
     * @return the walletStatus
     */
    public String getWalletStatus() {
        return walletStatus;
    }

    /**
     * @param applicationContext the applicationContext to set
     */
    public void setApplicationContext(final Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void setApplicationVersion(final String applicationVersion){
        this.applicationVersion = applicationVersion;
    }

    /**
     * @param authToken the authToken to set
     */
    public void setAuthToken(final String authToken) {
        this.authToken = authToken;
    }

    /**
     * @param handsetProfile the handsetProfile to set
     */
    public void setHandsetProfile(final HandsetProfile handsetProfile) {
        this.handsetProfile = handsetProfile;
    }

    /**
     * @param pinHash the pinHash to set
     */
    public void setPinHash(final String pinHash) {
        this.pinHash = pinHash;
    }

    /**
     * @param prefferedCardId the prefferedCardId to set
     */
    public void setPrefferedCardId(final String prefferedCardId) {
        this.prefferedCardId = prefferedCardId;
    }

    /**
     * @param sessionID the sessionID to set
     */
    public void setSessionID(final String sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * @param userDataEncryptionKey the userDataEncryptionKey to set
     */
    public void setUserDataEncryptionKey(final String userDataEncryptionKey) {
        this.userDataEncryptionKey = userDataEncryptionKey;
    }

    /**
     * @param walletID the walletID to set
     */
    public void setWalletID(final String walletID) {
        this.walletID = walletID;
    }

    /**
     * @param walletStatus the walletStatus to set
     */
    public void setWalletStatus(final String walletStatus) {
        this.walletStatus = walletStatus;
    }

}
