/*
 * A checked exception for data-access failures; the wrapping constructor also prints the cause's
 * stack trace.
 */
package com.dratabex.trianglelib.db;

public class DataAccessException extends Exception {
	private static final long  serialVersionUID  = -2770040495238580738L;
	public DataAccessException(Exception exception){
		super(exception);
		exception.printStackTrace();
	}
	public DataAccessException(String message){
		super(message);
	}
}
