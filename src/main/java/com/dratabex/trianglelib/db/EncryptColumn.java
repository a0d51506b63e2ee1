package com.dratabex.trianglelib.db;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a column whose value is stored encrypted.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncryptColumn {
}
