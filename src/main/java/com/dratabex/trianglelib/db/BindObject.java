/*
 * Empty marker interface whose implementers need only be Serializable.
 */
package com.dratabex.trianglelib.db;

import java.io.Serializable;

public interface BindObject extends Serializable {

}
