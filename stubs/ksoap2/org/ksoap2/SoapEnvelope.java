/*
 * Stand-in for ksoap2-android, which no registry here serves: a small replacement written from
 * ImageAdapter's calls, with only the members it uses. It writes SOAP 1.1 alone.
 */
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
}
