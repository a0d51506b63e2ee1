package com.dratabex.trianglelib.db;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * TableAnnotation annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TableAnnotation {
	
	/**
	 * Gets the table Name.
	 * 
	 * @return The table name.
	 */
	String tableName();
}
