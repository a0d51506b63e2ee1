package com.dratabex.triangle.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * Typefaces for the widgets' typeface attribute, created once per value: 0 regular, 1 bold,
 * 2 italic, 3 bold italic, then the same again.
 */
public final class TypefaceManager {

    private static final SparseArray<Typeface> CACHE = new SparseArray<>();

    private TypefaceManager() {
    }

    public static Typeface obtaintTypeface(Context context, int typefaceValue) {
        Typeface typeface = CACHE.get(typefaceValue);
        if (typeface == null) {
            typeface = Typeface.create(Typeface.SANS_SERIF, typefaceValue % 4);
            CACHE.put(typefaceValue, typeface);
        }
        return typeface;
    }
}
