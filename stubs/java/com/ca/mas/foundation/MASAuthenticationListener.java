/*
 * Stand-in for the CA MAS SDK (not served): the listener that MAS holds for authentication prompts. The app only
 * registers one; the stand-in never prompts.
 */
package com.ca.mas.foundation;

public interface MASAuthenticationListener {
}
