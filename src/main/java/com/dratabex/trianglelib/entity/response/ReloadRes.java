/*
 * Holds a parsed reply with the same wallet id, wallet status, auth key and display-cards fields
 * as the register reply, plus a user id. Each is an @Expose string that stays null when its key is
 * absent.
 */
package com.dratabex.trianglelib.entity.response;

import com.google.gson.annotations.Expose;

public class ReloadRes {
  @Expose
  String walletID;

  @Expose
  String walletStatus;

  @Expose
  String authKey;

  @Expose
  String displayCards;

  public String getDisplayCards() {
    return displayCards;
  }

  public void setDisplayCards(String displayCards) {
    this.displayCards = displayCards;
  }

  public String getWalletID() {
    return walletID;
  }

  public void setWalletID(String walletID) {
    this.walletID = walletID;
  }

  public String getWalletStatus() {
    return walletStatus;
  }

  public void setWalletStatus(String walletStatus) {
    this.walletStatus = walletStatus;
  }

  public String getAuthKey() {
    return authKey;
  }

  public void setAuthKey(String authKey) {
    this.authKey = authKey;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * Declared after its accessors; field placement does not change which JSON key Gson reads into
   * it.
   */
  @Expose
  String userId;
}
