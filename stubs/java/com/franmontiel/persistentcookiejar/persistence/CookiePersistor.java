// Stand-in for PersistentCookieJar's CookiePersistor (franmontiel/PersistentCookieJar, not on Maven Central).
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/** Stores cookies across app starts. */
public interface CookiePersistor {
  List<Cookie> loadAll();

  void saveAll(Collection<Cookie> cookies);

  void removeAll(Collection<Cookie> cookies);

  void clear();
}
