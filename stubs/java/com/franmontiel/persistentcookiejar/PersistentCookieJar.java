// Stand-in for franmontiel's PersistentCookieJar (not on Maven Central): an OkHttp cookie jar over a cache and a persistor.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** Serves cookies from the cache; persistent cookies (those with an expiry) also go to the persistor. */
public class PersistentCookieJar implements CookieJar {
  public final CookieCache cache;
  public final CookiePersistor persistor;

  public PersistentCookieJar(CookieCache cache, CookiePersistor persistor) {
    this.cache = cache;
    this.persistor = persistor;
  }

  @Override
  public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    cache.addAll(cookies);
    List<Cookie> persistent = new ArrayList<>();
    for (Cookie cookie : cookies) {
      if (cookie.persistent()) {
        persistent.add(cookie);
      }
    }
    persistor.saveAll(persistent);
  }

  @Override
  public synchronized List<Cookie> loadForRequest(HttpUrl url) {
    List<Cookie> expired = new ArrayList<>();
    List<Cookie> valid = new ArrayList<>();
    long now = System.currentTimeMillis();
    for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
      Cookie cookie = it.next();
      if (cookie.expiresAt() < now) {
        expired.add(cookie);
        it.remove();
      } else if (cookie.matches(url)) {
        valid.add(cookie);
      }
    }
    persistor.removeAll(expired);
    return valid;
  }

  public synchronized void clear() {
    cache.clear();
    persistor.clear();
  }
}
