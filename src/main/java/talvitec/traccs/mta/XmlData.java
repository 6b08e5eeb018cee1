/*
 * The app's local data file, one XML file in external storage: one element per record (Roster,
 * Document, GroupAlert) with one child element per property, named as the property is
 * (RecordNo, Carer_code, Roster_Type, ...). Update_Roster_Node changes one roster's child and
 * saves the file.
 */
package talvitec.traccs.mta;

import android.os.Environment;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class XmlData {
    private final File file = getFile();

    public XmlData() {

    }

    public static File getFile() {
        return new File(Environment.getExternalStorageDirectory(), "mta_data.xml");
    }

    private org.w3c.dom.Document load() throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    }

    /**
     * Sets the text of the child node of every Roster whose RecordNo is RecordNo, then saves the
     * file; a roster without that child throws.
     */
    public void Update_Roster_Node(String RecordNo, String node, String value) throws Exception {
        org.w3c.dom.Document doc = load();
        NodeList rosters = doc.getElementsByTagName("Roster");
        for (int i = 0; i < rosters.getLength(); i++) {
            Element roster = (Element) rosters.item(i);
            if (roster.getElementsByTagName("RecordNo").item(0).getTextContent().equals(RecordNo)) {
                roster.getElementsByTagName(node).item(0).setTextContent(value);
            }
        }
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(file));
    }
}
