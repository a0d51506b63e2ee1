/*
 * No fields, so parsing into it keeps none of the JSON's content.
 */
package com.dratabex.trianglelib.entity.response;

public class CrimsonCardsInfoArrayResponse {
}
