/*
 * Stand-in for ksoap2-android (see org.ksoap2.SoapEnvelope): a result value, read as its text.
 */
package org.ksoap2.serialization;

public class SoapPrimitive {
    private final String value;

    SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
