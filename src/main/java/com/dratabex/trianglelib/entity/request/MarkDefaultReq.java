/*
 * Empty request type with no fields; Gson writes it as {}.
 */
package com.dratabex.trianglelib.entity.request;

public class MarkDefaultReq {
}
