/*
 * Loads typefaces for font requests, keeping recent results in a 16-entry LRU cache keyed by a
 * string built from the queries and style. loadFontSync checks the cache first. On a miss it
 * fetches font families from FontProvider, folds the fetch and per-font status codes into one
 * result code, and builds the typeface through TypefaceCompat.provider, caching it on success. A
 * single-thread background executor, a lock object and a map of pending consumers per key are kept
 * as shared static state.
 */
package fonts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import androidx.collection.SimpleArrayMap;
import androidx.collection.LruCache;

import graphics.TypefaceCompat;
import graphics.TypefaceCompatImpl;

import tracing.TraceNames;

import util.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FontLoader {
    /**
     * At most 16 typefaces are kept; beyond that the least recently used entry is evicted.
     */
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);
    public static final ThreadPoolExecutor executor;

    static {
        FontThreadFactory factory = new FontThreadFactory();
        // Core size 0, maximum 1 and an unbounded queue mean tasks run one at a time on a single
        // worker. That worker is created on demand and ends after 10,000 ms idle.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS,
            new LinkedBlockingDeque<>(), factory);

        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public static final Object lock = new Object();
    public static final SimpleArrayMap<String, ArrayList<Consumer<FontLoadResult>>> pendingRequests
        = new SimpleArrayMap<>();

    // Joins each request's query with the style into one cache key.
    public static String buildRequestKey(int fontStyle, List<FontRequest> query) {
        // Example: queries "a" and "b" with style 2 give "a-2;b-2". An empty list gives an empty
        // string, and no separator follows the last entry.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < query.size(); i++) {
            builder.append(query.get(i).query).append("-").append(fontStyle);
            if (i < query.size() - 1) builder.append(";");
        }
        return builder.toString();
    }

    /**
     * The builder argument serves as the cache key for both the lookup and the store on success.
     */
    public static FontLoadResult loadFontSync(String builder, Context context, List<FontRequest> containers,
                                              int fontStyle) {
        LruCache<String, Typeface> cache = typefaceCache;
        // Paired with the endSection in the outer finally, so the trace section closes on every
        // return path, including the early cache hit.
        Trace.beginSection(TraceNames.sectionName("getFontSync"));
        try {
            // Try to create the typeface from memory cache
            Typeface typeface = cache.get(builder);
            if (typeface != null) {
                return new FontLoadResult(typeface);
            }
            try {
                FontFamilyResult fontFamilyResult = FontProvider.fetchFonts(context, containers);
                List<FontInfo[]> families = fontFamilyResult.fontFamilies;
                int resultCode = fontFamilyResult.statusCode;
                int codeToReturn;
                // Status 0 is decided by the fonts of the first family; 1 maps to -2, anything else to -3.
                switch (resultCode) {
                    case 0: {
                        // Only the first family decides the status; a null or empty font array
                        // yields code 1.
                        FontInfo[] fontInfoArray = families.get(0);
                        if (fontInfoArray == null || fontInfoArray.length == 0) {
                            codeToReturn = 1;
                            break;
                        }
                        codeToReturn = 0;
                        for (FontInfo font : fontInfoArray) {
                            int fontResultCode = font.resultCode;
                            // The first non-zero code wins; negative ones are reported as -3
                            if (fontResultCode != 0) {
                                // Example: font codes [0, 3, -1] give 3, while [0, -4] give -3.
                                codeToReturn = fontResultCode < 0 ? -3 : fontResultCode;
                                break;
                            }
                        }
                        break;
                    }
                    case 1:
                        codeToReturn = -2;
                        break;
                    default:
                        codeToReturn = -3;
                }

                if (codeToReturn != 0) {
                    return new FontLoadResult(codeToReturn);
                }
                Typeface octalCode;
                // With a single family, or below API 29, only families.get(0) is used, so any
                // further families are ignored.
                if (families.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                    // Requesting multiple families. Fallbacks are available only on Android Q+.
                    TypefaceCompatImpl compat = TypefaceCompat.provider;
                    Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfoWithFallback"));
                    try {
                        octalCode = compat.createFromFontInfoWithFallback(context, families, fontStyle);
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    FontInfo[] fontInfoArray = families.get(0);
                    TypefaceCompatImpl compatImpl = TypefaceCompat.provider;
                    Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));
                    try {
                        octalCode = compatImpl.createFromFontInfo(context, fontInfoArray, fontStyle);
                    } finally {
                        Trace.endSection();
                    }
                }
                // Only a non-null typeface is cached. A null one is reported as -3, so the next
                // call fetches again.
                if (octalCode != null) {
                    cache.put(builder, octalCode);
                    return new FontLoadResult(octalCode);
                }
                return new FontLoadResult(-3);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing provider package is reported as code -1.
                return new FontLoadResult(-1);
            }
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Carries either a typeface with code 0 or a null typeface with a code. loadFontSync builds
     * the code-only form only with a non-zero code, so callers test resultCode before using
     * typeface.
     */
    public static final class FontLoadResult {
        public final Typeface typeface;
        public final int resultCode;

        public FontLoadResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }

        @SuppressLint("WrongConstant")
        public FontLoadResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }
    }
}
