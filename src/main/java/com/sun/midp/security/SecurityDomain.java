package com.sun.midp.security;

/**
 * The token that stands for a MIDlet suite's security domain.
 */
public class SecurityDomain {
}
