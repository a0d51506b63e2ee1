// Stand-in for PersistentCookieJar's SetCookieCache (franmontiel/PersistentCookieJar, not on Maven Central).
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/** Cookie cache keyed by name, domain and path, so a newer cookie replaces an older one. */
public class SetCookieCache implements CookieCache {
  private final Map<String, Cookie> cookies = new LinkedHashMap<>();

  static String key(Cookie cookie) {
    return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
  }

  @Override
  public synchronized void addAll(Collection<Cookie> newCookies) {
    for (Cookie cookie : newCookies) {
      cookies.put(key(cookie), cookie);
    }
  }

  @Override
  public synchronized void clear() {
    cookies.clear();
  }

  @Override
  public synchronized Iterator<Cookie> iterator() {
    return cookies.values().iterator();
  }
}
