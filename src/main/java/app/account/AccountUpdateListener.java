/*
 * Reacts to each account change by syncing the user's identity and custom attributes through the
 * BrazeUserSync owner. onChanged first finds the first persisted Access-Token cookie that matches
 * the owner's base URL. It then picks a token: from the owner's coroutineScope when usesUidClaim()
 * is on, otherwise that cookie's value, or an empty string if there is no cookie. A claim is read
 * from the token according to the login level and passed to updateUserIdentity. Two loyalty flags
 * are then always sent as custom attributes, and subscription status and version are sent only
 * when both are present.
 */
package app.account;

import androidx.lifecycle.Observer;

import app.analytics.events2.BrazeAttributeTracker;
import app.bootstrap.AppSettings;

import auth.jwt.JwtUtils;

import ca.renlerix.retail.common.data.networking.CtcCookieManager;
import ca.renlerix.retail.common.domain.model.Account;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import okhttp3.Cookie;

import account.LoginLevel;

public final class AccountUpdateListener implements Observer {

  public final BrazeUserSync owner;

  public AccountUpdateListener(BrazeUserSync owner) {
    this.owner = owner;
  }

  @Override
  public void onChanged(Object obj) {
    Account account = (Account) obj;
    CtcCookieManager networking = this.owner.networking;
    Iterator it = networking.cookiePersistor.loadAll().iterator();
    // When the loop ends, obj holds the matching cookie, or null if none matched. The account was
    // cast before this point, so reusing obj as the loop variable does not lose it.
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      Cookie cookie = (Cookie) obj;
      if ("Access-Token".equals(cookie.name()) && cookie.matches(networking.baseUrl)) {
        break;
      }
    }
    Cookie cookie2 = (Cookie) obj;
    AppSettings appSettings = this.owner.featureFlags;
    // With the flag on, the cookie is ignored even when one was found. With the flag off and no
    // cookie, the token is the empty string.
    String token = appSettings.usesUidClaim()
            ? this.owner.coroutineScope.getJwt()
            : cookie2 == null ? "" : cookie2.value();
    // TRIANGLE_LOGGED sends the loyalty card id together with the claim. LOGGED sends the
    // placeholder 00000 as the id. Any other status, or a null account, sends 00000 for both the
    // id and the claim.
    if (account != null && account.getLoginStatus() == LoginLevel.TRIANGLE_LOGGED) {
      BrazeUserSync brazeUserSync = this.owner;
      String id = account.getLoyaltyCard().getId();
      // The claim name follows the same flag as the token source: UID when the flag is on,
      // gigyaUID when it is off.
      String claim = JwtUtils.getClaim(token, appSettings.usesUidClaim() ? "UID" : "gigyaUID");
      brazeUserSync.updateUserIdentity(id, claim, account);
    } else if (account != null && account.getLoginStatus() == LoginLevel.LOGGED) {
      BrazeUserSync brazeUserSync2 = this.owner;
      String claim2 = JwtUtils.getClaim(token, appSettings.usesUidClaim() ? "UID" : "gigyaUID");
      brazeUserSync2.updateUserIdentity("00000", claim2, account);
    } else {
      this.owner.updateUserIdentity("00000", "00000", account);
    }
    BrazeAttributeTracker brazeHelper = this.owner.brazeHelper;
    // A null account, or one without a loyalty card, gives bankandloyalty_user false and
    // bankonly_user true, so the two flags are always opposites.
    boolean hasLoyaltyCard = account != null && account.getLoyaltyCard() != null;
    Map.Entry[] entries = {new AbstractMap.SimpleEntry<>("bankandloyalty_user", hasLoyaltyCard),
            new AbstractMap.SimpleEntry<>("bankonly_user", !hasLoyaltyCard)};
    // Unmodifiable map that rejects null keys, null values and duplicate keys.
    HashMap map = new HashMap<>(2);
    for (int i = 0; i < 2; i++) {
      Map.Entry entry = entries[i];
      Object key = entry.getKey();
      Objects.requireNonNull(key);
      Object value = entry.getValue();
      Objects.requireNonNull(value);
      if (map.put(key, value) != null) {
        throw new IllegalArgumentException("duplicate key: " + key);
      }
    }
    brazeHelper.setCustomUserAttributes(Collections.unmodifiableMap(map));
    // getLoyaltyCardPair is called anew for each half. Returning here when either half is null
    // skips the subscription attributes, and it also keeps the requireNonNull checks below from
    // throwing.
    if (BrazeUserSync.getLoyaltyCardPair(account).first == null || BrazeUserSync.getLoyaltyCardPair(account).second == null) {
      return;
    }
    String second = BrazeUserSync.getLoyaltyCardPair(account).second;
    String first = BrazeUserSync.getLoyaltyCardPair(account).first;
    Map.Entry[] subscriptionEntries = {new AbstractMap.SimpleEntry<>("ts_subscription_status", second),
            new AbstractMap.SimpleEntry<>("ts_subscription_version", first)};
    HashMap subscriptionMap = new HashMap<>(2);
    for (int i = 0; i < 2; i++) {
      Map.Entry entry = subscriptionEntries[i];
      Object key = entry.getKey();
      Objects.requireNonNull(key);
      Object value = entry.getValue();
      Objects.requireNonNull(value);
      if (subscriptionMap.put(key, value) != null) {
        throw new IllegalArgumentException("duplicate key: " + key);
      }
    }
    brazeHelper.setCustomUserAttributes(Collections.unmodifiableMap(subscriptionMap));
  }
}
