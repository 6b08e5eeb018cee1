package talvitec.traccs.mta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity startWithExample() throws Exception {
        Files.createDirectories(XmlData.getFile().getParentFile().toPath());
        Files.copy(Paths.get("example-data.xml"), XmlData.getFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
        return Launch.start("S100", "TOKEN");
    }

    @Test
    public void showsTheListsOfTheDataFile() throws Exception {
        MainActivity activity = startWithExample();
        List<String> rosters = Launch.rows(activity, R.id.gridRosters);
        assertEquals(2, rosters.size());
        assertTrue(rosters.get(0), rosters.get(0).startsWith("16/12/2026 09:00 - 10:30 --- Duration : 1:30 (Started)\nRecipient : Smith, Ann\n"));
        assertTrue(rosters.get(1), rosters.get(1).startsWith("17/12/2026 13:00 - 15:00 --- Duration : 2:00\nType : Day centre outing\n"));
        assertEquals(List.of("Care plan\nJo Bloggs\nPlans\nSigned"), Launch.rows(activity, R.id.listDocuments));
        assertEquals(List.of("Falls risk\nUse the hoist for transfers"), Launch.rows(activity, R.id.listGroupAlerts));
    }

    @Test
    public void noDataFileShowsEmptyLists() {
        XmlData.getFile().delete();
        MainActivity activity = Launch.start("S100", "TOKEN");
        assertEquals(List.of(), Launch.rows(activity, R.id.gridRosters));
        assertEquals(List.of(), Launch.rows(activity, R.id.listDocuments));
        assertEquals(List.of(), Launch.rows(activity, R.id.listGroupAlerts));
    }
}
