/*
 * Stand-in for the CA MAS SDK (not served): the sign-in providers offered with an authentication
 * prompt. The stand-in offers none.
 */
package com.ca.mas.foundation.auth;

public class MASAuthenticationProviders {
}
