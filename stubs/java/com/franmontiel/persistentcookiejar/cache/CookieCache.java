// Stand-in for PersistentCookieJar's CookieCache (franmontiel/PersistentCookieJar, not on Maven Central).
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** In-memory cookies of a jar. */
public interface CookieCache extends Iterable<Cookie> {
  /** Adds the cookies, each replacing a held one with the same name, domain and path. */
  void addAll(Collection<Cookie> cookies);

  void clear();
}
