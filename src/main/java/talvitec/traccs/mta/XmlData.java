/*
 * The app's local data file, one XML file in external storage: one element per record (Roster,
 * Document, GroupAlert) with one child element per property, named as the property is
 * (RecordNo, Carer_code, Roster_Type, ...). The Get_ methods read the records for the start
 * (a missing child reads as "", no file as no records); Update_Roster_Node changes one roster's
 * child and saves the file.
 */
package talvitec.traccs.mta;

import android.os.Environment;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;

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

    /** The records of the file that have the element name tag; none when there is no file. */
    private ArrayList<Element> records(String tag) throws Exception {
        ArrayList<Element> records = new ArrayList<>();
        if (file.exists()) {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName(tag);
            for (int i = 0; i < nodes.getLength(); i++) {
                records.add((Element) nodes.item(i));
            }
        }
        return records;
    }

    private static String text(Element record, String node) {
        Node child = record.getElementsByTagName(node).item(0);
        return child == null ? "" : child.getTextContent();
    }

    public ArrayList<Roster_Info> Get_Rosters() throws Exception {
        ArrayList<Roster_Info> rosters = new ArrayList<>();
        for (Element e : records("Roster")) {
            Roster_Info roster = new Roster_Info();
            roster.setRecordNo(text(e, "RecordNo"));
            roster.setCarer_code(text(e, "Carer_code"));
            roster.setRoster_type(text(e, "Roster_Type"));
            roster.setInfoOnly(text(e, "InfoOnly"));
            roster.setBook_date(text(e, "Book_date"));
            roster.setStart_Time(text(e, "Start_Time"));
            roster.set_End_Time(text(e, "End_Time"));
            roster.set_Calculated_Duration(text(e, "Calculated_Duration"));
            roster.setActual_Client_Code(text(e, "Actual_Client_Code"));
            roster.setClient_code(text(e, "Client_code"));
            roster.setServiceType(text(e, "ServiceType"));
            roster.setMTAServiceType(text(e, "MTAServiceType"));
            roster.setNotes(text(e, "Notes"));
            roster.setKM(text(e, "KM"));
            roster.setCompleted(text(e, "Completed"));
            roster.setStarted(text(e, "Started"));
            roster.setGroup_Alerts(text(e, "Group_Alerts"));
            roster.setDisplayDebtorInApp(text(e, "DisplayDebtorInApp"));
            roster.setDebtor(text(e, "Debtor"));
            roster.set_ACCOUNTINGIDENTIFIER(text(e, "ACCOUNTINGIDENTIFIER"));
            roster.setDisplayFeeInApp(text(e, "DisplayFeeInApp"));
            roster.setFee(text(e, "Fee"));
            rosters.add(roster);
        }
        return rosters;
    }

    public ArrayList<Document> Get_Documents() throws Exception {
        ArrayList<Document> documents = new ArrayList<>();
        for (Element e : records("Document")) {
            Document document = new Document();
            document.setTitle(text(e, "Title"));
            document.setCreated(text(e, "Created"));
            document.setStatus(text(e, "Status"));
            document.setDocumentGroup(text(e, "DocumentGroup"));
            documents.add(document);
        }
        return documents;
    }

    public ArrayList<GroupAlerts> Get_Group_Alerts() throws Exception {
        ArrayList<GroupAlerts> alerts = new ArrayList<>();
        for (Element e : records("GroupAlert")) {
            GroupAlerts alert = new GroupAlerts();
            alert.setRecordNo(text(e, "RecordNo"));
            alert.setPersonId(text(e, "PersonId"));
            alert.setGroup(text(e, "Group"));
            alert.setNotes(text(e, "Notes"));
            alerts.add(alert);
        }
        return alerts;
    }

    /**
     * Sets the text of the child node of every Roster whose RecordNo is RecordNo, then saves the
     * file; a roster without that child throws.
     */
    public void Update_Roster_Node(String RecordNo, String node, String value) throws Exception {
        for (Element roster : records("Roster")) {
            if (text(roster, "RecordNo").equals(RecordNo)) {
                roster.getElementsByTagName(node).item(0).setTextContent(value);
                TransformerFactory.newInstance().newTransformer().transform(new DOMSource(roster.getOwnerDocument()), new StreamResult(file));
            }
        }
    }
}
