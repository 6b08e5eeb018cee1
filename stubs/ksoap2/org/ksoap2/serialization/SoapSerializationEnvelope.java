/*
 * Stand-in for ksoap2-android (see org.ksoap2.SoapEnvelope): writes the request envelope and reads
 * the reply. With dotNet the property elements are in the method's namespace, as ASP.NET expects.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class SoapSerializationEnvelope extends SoapEnvelope {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public boolean dotNet;
    private SoapObject request;
    private Element body;

    /**
     * This stub ignores the version and writes SOAP 1.1 only, whereas ksoap2 keeps the version and
     * uses it to choose the envelope namespaces.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject request) {
        this.request = request;
    }

    public void write(OutputStream out) throws Exception {
        Document doc = builder().newDocument();
        Element envelope = (Element) doc.appendChild(doc.createElementNS(ENV, "soap:Envelope"));
        Element method = doc.createElementNS(request.namespace, request.name);
        envelope.appendChild(doc.createElementNS(ENV, "soap:Body")).appendChild(method);
        for (PropertyInfo property : request.properties) {
            method.appendChild(doc.createElementNS(dotNet ? request.namespace : null, property.name))
                    .setTextContent(String.valueOf(property.value));
        }
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
    }

    /** Reads the reply's Body; a SOAP fault throws with its faultstring. */
    public void parse(InputStream in) throws Exception {
        body = (Element) builder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
        Element fault = (Element) body.getElementsByTagNameNS(ENV, "Fault").item(0);
        if (fault != null) {
            throw new IOException("SOAP fault: " + fault.getElementsByTagName("faultstring").item(0).getTextContent());
        }
    }

    /** The first result value: the first element inside the Body's response element. */
    public Object getResponse() {
        Node result = firstElement(firstElement(body));
        // This stub always wraps the text in a SoapPrimitive, whereas ksoap2 gives a SoapObject
        // for a result that has child elements.
        return result == null ? null : new SoapPrimitive(result.getTextContent());
    }

    private static Node firstElement(Node parent) {
        Node child = parent == null ? null : parent.getFirstChild();
        while (child != null && child.getNodeType() != Node.ELEMENT_NODE) {
            child = child.getNextSibling();
        }
        return child;
    }

    private static javax.xml.parsers.DocumentBuilder builder() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder();
    }
}
