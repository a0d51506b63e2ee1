/*
 * Stand-in for the CA MAS SDK (not served): the grant flow a request is authorized with; the stand-in's requests
 * carry none (null), and MAS.invoke adds the signed-in user's token.
 */
package com.ca.mas.foundation;

public interface MASGrantProvider {
}
