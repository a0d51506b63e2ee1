/*
 * Stand-in for the CA MAS SDK (not served): the handle of a one-time-password prompt. The stand-in
 * never prompts.
 */
package com.ca.mas.foundation;

public class MASOtpAuthenticationHandler {
}
