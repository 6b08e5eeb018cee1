/*
 * README's start: Robolectric is the app's host here. Copies the data file named by -Ddata to
 * XmlData's file, starts MainActivity with -Dstaff and -Dtoken as the sign-in would hand them on,
 * and prints each row of each list as the screen shows it. With -Daccept=RecordNo it then touches
 * that roster's Accept, clicks Yes, prints the toast and copies XmlData's file back. Surefire's default run does not pick
 * this class up; run it with -Dtest=Launch.
 */
package talvitec.traccs.mta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Files.createDirectories(XmlData.getFile().getParentFile().toPath());
        Files.copy(Paths.get(System.getProperty("data")), XmlData.getFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
        MainActivity activity = start(System.getProperty("staff"), System.getProperty("token"));
        print("Rosters", rows(activity, R.id.gridRosters));
        print("Documents", rows(activity, R.id.listDocuments));
        print("Group alerts", rows(activity, R.id.listGroupAlerts));
        if (System.getProperty("accept") != null) {
            System.out.println(accept(activity, System.getProperty("accept")));
            Files.copy(XmlData.getFile().toPath(), Paths.get(System.getProperty("data")), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Touches Accept on the roster cell of recordNo, clicks Yes in the dialog and gives the toast. */
    static String accept(Activity activity, String recordNo) {
        GridView grid = activity.findViewById(R.id.gridRosters);
        for (int i = 0; i < grid.getCount(); i++) {
            View button = grid.getAdapter().getView(i, null, grid).findViewById(R.id.btnAccept);
            if (recordNo.equals(button.getTag()) && button.getVisibility() == View.VISIBLE) {
                button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return ShadowToast.getTextOfLatestToast();
            }
        }
        return "No Accept shown for " + recordNo;
    }

    static MainActivity start(String staff, String token) {
        Intent intent = new Intent().putExtra("Staff_Code", staff).putExtra("Security_Token", token);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Each row of the list with the given id, as the text of its shown TextViews. */
    static List<String> rows(Activity activity, int id) {
        AdapterView<?> list = activity.findViewById(id);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(shown(list.getAdapter().getView(i, null, list)).trim());
        }
        return rows;
    }

    private static String shown(View view) {
        StringBuilder text = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            text.append(((TextView) view).getText().toString().trim()).append('\n');
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static void print(String title, List<String> rows) {
        System.out.println(title + ":");
        for (String row : rows) {
            System.out.println("  - " + row.replace("\n", "\n    "));
        }
    }
}
