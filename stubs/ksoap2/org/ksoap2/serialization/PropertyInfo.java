/*
 * Stand-in for ksoap2-android (see org.ksoap2.SoapEnvelope): one named value of a request.
 */
package org.ksoap2.serialization;

public class PropertyInfo {
    String name;
    Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
