/*
 * Runs MainActivity under Robolectric on example-data.xml copied into XmlData's file. It goes
 * through Launch's start, rows and accept helpers, so each screen is checked as the text the user
 * sees. One test starts TimesheetServer on the port of the timesheet_root setting to accept a
 * booking end to end. Another deletes the file and expects three empty lists.
 */
package talvitec.traccs.mta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import java.net.URI;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import timesheet.TimesheetServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity startWithExample() throws Exception {
        Files.createDirectories(XmlData.getFile().getParentFile().toPath());
        Files.copy(Paths.get("example-data.xml"), XmlData.getFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
        // S100 and TOKEN reach MainActivity as the Staff_Code and Security_Token extras.
        return Launch.start("S100", "TOKEN");
    }

    @Test
    public void showsTheListsOfTheDataFile() throws Exception {
        MainActivity activity = startWithExample();
        List<String> rosters = Launch.rows(activity, R.id.gridRosters);
        assertEquals(2, rosters.size());
        // These expectations come from example-data.xml. Only the second roster, the open booking,
        // ends with Accept.
        assertTrue(rosters.get(0), rosters.get(0).startsWith("16/12/2026 09:00 - 10:30 --- Duration : 1:30 (Started)\nRecipient : Smith, Ann\n"));
        assertTrue(rosters.get(1), rosters.get(1).startsWith("17/12/2026 13:00 - 15:00 --- Duration : 2:00\nType : Day centre outing\n"));
        assertTrue(rosters.get(1).endsWith("\nAccept") && !rosters.get(0).contains("Accept"));
        assertEquals(List.of("Care plan\nJo Bloggs\nPlans\nSigned"), Launch.rows(activity, R.id.listDocuments));
        assertEquals(List.of("Falls risk\nUse the hoist for transfers"), Launch.rows(activity, R.id.listGroupAlerts));
    }

    @Test
    public void acceptsAnOpenBookingThroughTheTimesheetService() throws Exception {
        // The port is read from timesheet_root so that the app's requests reach this server. It is
        // stopped in finally so a failed assert still frees the port.
        HttpServer server = TimesheetServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.timesheet_root)).getPort());
        try {
            MainActivity activity = startWithExample();
            assertEquals("No Accept shown for 5001", Launch.accept(activity, "5001"));
            assertEquals("Booking Accepted Successfully", Launch.accept(activity, "5002"));
            assertEquals("Are you sure, you want to Accept/Take Booking for S100", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // Reads the file again: accepting wrote carer S100 and type 2 into the second roster.
            Roster_Info taken = new XmlData().Get_Rosters().get(1);
            assertEquals("S100", taken.getCarer_code());
            assertEquals("2", taken.getRoster_type());
            // The cell still offers Accept for 5002, and a second acceptance gets this reply from
            // the service.
            assertEquals("No Status Updated Successfully", Launch.accept(activity, "5002"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noDataFileShowsEmptyLists() {
        // With no file, XmlData returns no records.
        XmlData.getFile().delete();
        MainActivity activity = Launch.start("S100", "TOKEN");
        assertEquals(List.of(), Launch.rows(activity, R.id.gridRosters));
        assertEquals(List.of(), Launch.rows(activity, R.id.listDocuments));
        assertEquals(List.of(), Launch.rows(activity, R.id.listGroupAlerts));
    }
}
