package com.dratabex.trianglelib.db;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field that is not stored as a column.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Transient {
}
