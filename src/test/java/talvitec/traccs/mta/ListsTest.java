/*
 * Checks under Robolectric the text, tags, colours and visibility that ImageAdapter,
 * Document_Adapter and Group_Alert_Adapter give a row, by calling getView directly with a fresh or
 * recycled view instead of going through MainActivity. roster builds a baseline record, and each
 * test changes a few of its fields. cell, text, background and colorOf read back the txtStartTime
 * view of a one-record ImageAdapter. The timesheet roots here are port 1 of the loopback or empty,
 * and no test here touches Accept or clicks Yes.
 */
package talvitec.traccs.mta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Each test builds its own adapters on this one application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A plain roster: type 1, not started, no notes, alerts, MTA service, debtor or fee. */
    static Roster_Info roster(String recordNo, String carer) {
        // In this baseline the status is (Not Started), since Completed and Started are both "0".
        // The display flags are "false", and "-" stands for no notes and no alerts.
        Roster_Info r = new Roster_Info();
        r.setRecordNo(recordNo);
        r.setCarer_code(carer);
        r.setRoster_type("1");
        r.setInfoOnly("0");
        // The trailing space is part of the stored date. The expected "16/12/2026 09:00" has only
        // one space between date and time.
        r.setBook_date("16/12/2026 ");
        r.setStart_Time("09:00");
        r.set_End_Time("10:00");
        r.set_Calculated_Duration("1:00");
        r.setActual_Client_Code("C1");
        r.setClient_code("Smith, Ann");
        r.setServiceType("Personal Care");
        r.setMTAServiceType("");
        r.setNotes("-");
        r.setKM("12");
        r.setCompleted("0");
        r.setStarted("0");
        r.setGroup_Alerts("-");
        r.setDisplayDebtorInApp("false");
        r.setDebtor("NDIS");
        r.set_ACCOUNTINGIDENTIFIER("AC7");
        r.setDisplayFeeInApp("false");
        r.setFee("55.00");
        return r;
    }

    private TextView cell(Roster_Info r) {
        // Arguments are a width of 400 pixels, staff code S1 and token T.
        ImageAdapter adapter = new ImageAdapter(context, new ArrayList<>(List.of(r)), 400, "S1", "T", "http://127.0.0.1:1/timesheet");
        // txtStartTime holds the whole description of the record, not only the start time.
        return adapter.getView(0, null, new GridView(context)).findViewById(R.id.txtStartTime);
    }

    private String text(Roster_Info r) {
        return cell(r).getText().toString();
    }

    /**
     * Throws ClassCastException unless the view's background is a plain ColorDrawable.
     */
    private static int background(TextView view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Looks at the first ForegroundColorSpan on the first character of the phrase's first
     * occurrence. An uncoloured phrase throws on the [0] index instead of failing an assertion.
     */
    private static int colorOf(TextView view, String phrase) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(phrase);
        return text.getSpans(at, at + 1, ForegroundColorSpan.class)[0].getForegroundColor();
    }

    @Test
    public void rosterCellShowsTheRecord() {
        ImageAdapter adapter = new ImageAdapter(context, new ArrayList<>(List.of(roster("101", "S1"))), 400, "S1", "T", "http://127.0.0.1:1/timesheet");
        View view = adapter.getView(0, null, new GridView(context));
        String text = ((TextView) view.findViewById(R.id.txtStartTime)).getText().toString();
        // Uses startsWith because more lines follow Service Type. The first line joins date,
        // times, duration and status.
        assertTrue(text, text.startsWith("16/12/2026 09:00 - 10:00 --- Duration : 1:00 (Not Started)\nRecipient : Smith, Ann\nService Type : Personal Care"));
        // The tag is set even though carer S1 is not booked, so the Accept button is hidden here.
        assertEquals("101", view.findViewById(R.id.btnAccept).getTag());
        assertEquals(1, adapter.getCount());
    }

    @Test
    public void documentRowShowsTheDocument() {
        Document document = new Document();
        document.setTitle("Care plan");
        document.setCreated("Jo Bloggs");
        document.setDocumentGroup("Plans");
        document.setStatus("Signed");
        View row = new Document_Adapter(context, new ArrayList<>(List.of(document))).getView(0, null, new ListView(context));
        assertEquals("Care plan", ((TextView) row.findViewById(R.id.txtDocumentName)).getText().toString());
        assertEquals("Jo Bloggs", ((TextView) row.findViewById(R.id.txtCreated)).getText().toString());
        assertEquals("Plans", ((TextView) row.findViewById(R.id.txtCategory)).getText().toString());
        assertEquals("Signed", ((TextView) row.findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void groupAlertRowShowsGroupAndNotesTaggedWithTheRecord() {
        ArrayList<GroupAlerts> alerts = new ArrayList<>();
        for (String n : new String[] {"7", "8"}) {
            GroupAlerts alert = new GroupAlerts();
            alert.setRecordNo(n);
            alert.setGroup("Falls risk " + n);
            alert.setNotes("Use the hoist");
            alerts.add(alert);
        }
        Group_Alert_Adapter adapter = new Group_Alert_Adapter(context, alerts);
        View row = adapter.getView(0, null, new ListView(context));
        // Assumes the row is a LinearLayout whose first child is the label.
        TextView label = (TextView) ((LinearLayout) row).getChildAt(0);
        assertEquals("Falls risk 7\nUse the hoist", label.getText().toString().trim());
        assertEquals("7", label.getTag());
        // a recycled row is rewritten for its new record
        adapter.getView(1, row, new ListView(context));
        assertEquals("Falls risk 8\nUse the hoist", label.getText().toString().trim());
        assertEquals("8", label.getTag());
    }

    @Test
    public void onlyABookedCellShowsAcceptOnBackground2EvenWhenRecycled() {
        // Only the carer code differs between the two records, "BOOKED" against the staff's own
        // S1. The empty root is fine because nothing is sent.
        ImageAdapter adapter = new ImageAdapter(context, new ArrayList<>(List.of(roster("1", "BOOKED"), roster("2", "S1"))), 400, "S1", "T", "");
        View cell = adapter.getView(0, null, new GridView(context));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.btnAccept).getVisibility());
        // The booked cell's background is some drawable other than a plain colour.
        assertFalse(cell.getBackground() instanceof ColorDrawable);
        adapter.getView(1, cell, new GridView(context));
        // Reusing the booked cell for record 2 must hide Accept and reset the background to
        // transparent, or the booked look would carry over.
        assertEquals(View.GONE, cell.findViewById(R.id.btnAccept).getVisibility());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) cell.getBackground()).getColor());
    }

    @Test
    public void aCellWhoseRecordFailsIsRecycledForTheNextRecord() {
        // A Roster_type of "x" makes the text for this record fail.
        Roster_Info bad = roster("1", "S1");
        bad.setRoster_type("x");
        ImageAdapter adapter = new ImageAdapter(context, new ArrayList<>(List.of(bad, roster("2", "S1"))), 400, "S1", "T", "");
        View cell = adapter.getView(0, null, new GridView(context));
        // getView still returns the reused cell, and its text is rewritten for record 2.
        assertEquals(cell, adapter.getView(1, cell, new GridView(context)));
        assertTrue(((TextView) cell.findViewById(R.id.txtStartTime)).getText().toString().contains("(Not Started)"));
    }

    @Test
    public void rosterStatusRules() {
        Roster_Info r = roster("1", "S1");
        // With type 9, Info Only wins over Completed. The first line drops date, end and duration,
        // and the record shows Activity and Qty (the KM value 12) in place of Service Type.
        r.setRoster_type("9");
        r.setCompleted("1");
        String text = text(r);
        assertTrue(text, text.startsWith("09:00 (Info Only)\nRecipient : Smith, Ann\nActivity : Personal Care Qty : 12"));

        r = roster("1", "S1");
        r.setRoster_type("14");
        r.setInfoOnly("true");
        assertTrue(text(r).contains("(Info Only)"));
        r.setInfoOnly("1");
        assertTrue(text(r).contains("(Info Only)"));
        r.setInfoOnly("0");
        assertTrue(text(r).contains("(Not Started)"));
        r.setRoster_type("12");
        r.setInfoOnly("1");
        assertTrue(text(r).contains("(Not Started)"));

        // Completed shows in red on #f9f3f2 and Started in green on #f2fce3. With neither, the
        // background is transparent.
        r = roster("1", "S1");
        r.setCompleted("1");
        r.setStarted("1");
        TextView view = cell(r);
        assertTrue(view.getText().toString().contains("(Completed)"));
        assertEquals(Color.RED, colorOf(view, "(Completed)"));
        assertEquals(Color.parseColor("#f9f3f2"), background(view));

        r.setCompleted("0");
        view = cell(r);
        assertTrue(view.getText().toString().contains("(Started)"));
        assertEquals(Color.GREEN, colorOf(view, "(Started)"));
        assertEquals(Color.parseColor("#f2fce3"), background(view));

        r.setStarted("0");
        view = cell(r);
        assertTrue(view.getText().toString().contains("(Not Started)"));
        assertEquals(Color.TRANSPARENT, background(view));

        // For "BOOKED " the first line has no status at all, even when completed and started.
        r.setCarer_code("BOOKED ");
        r.setCompleted("1");
        r.setStarted("1");
        text = text(r);
        assertTrue(text, text.startsWith("16/12/2026 09:00 - 10:00 --- Duration : 1:00\n"));
    }

    @Test
    public void rosterLineRules() {
        Roster_Info r = roster("1", "S1");
        // An Actual_Client_Code starting with "!" shows Client_code as "Type :" instead of
        // "Recipient :".
        r.setActual_Client_Code("!internal");
        r.setClient_code("Training");
        String text = text(r);
        assertTrue(text, text.contains("\nType : Training\n"));
        assertFalse(text.contains("MULTIPLE ATTENDEES"));

        // "!MULTIPLE" adds MULTIPLE ATTENDEES at the end after a blank line. The asserted text
        // fixes the order of the optional lines.
        r.setActual_Client_Code("!MULTIPLE");
        r.setClient_code("Day centre");
        r.setMTAServiceType("Transport");
        r.setNotes("Bring lunch");
        r.setGroup_Alerts("Diabetic");
        r.setDisplayDebtorInApp("TRUE");
        r.setDisplayFeeInApp("true");
        text = text(r);
        assertTrue(text, text.contains("\nType : Day centre\nService Type : Personal Care\nMTA Service : Transport\nNotes : Bring lunch\n"
                + "Debtor: NDIS (AC7)\nFee: 55.00\nDiabetic\n\nMULTIPLE ATTENDEES"));

        r = roster("1", "S1");
        // This MTA service equals the service type apart from case and is hidden. Empty notes are
        // hidden too.
        r.setMTAServiceType("personal care");
        r.setNotes("");
        r.setDisplayFeeInApp("yes");
        text = text(r);
        assertFalse(text, text.contains("MTA Service") || text.contains("Notes :") || text.contains("Fee:") || text.contains("Debtor:"));
    }
}
