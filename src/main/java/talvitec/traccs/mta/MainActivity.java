/*
 * The app's start: one screen with the rosters (ImageAdapter), documents (Document_Adapter) and
 * group alerts (Group_Alert_Adapter) of the local data file (XmlData). Staff_Code and
 * Security_Token come from the launching Intent's extras, handed on by the sign-in, which is not
 * part of this code; the timesheet service's root is the timesheet_root setting.
 */
package talvitec.traccs.mta;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ImageAdapter calls the timesheet service on the thread that clicks Yes, this UI thread.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        setContentView(R.layout.activity_main);
        Intent intent = getIntent();
        try {
            XmlData data = new XmlData();
            ((GridView) findViewById(R.id.gridRosters)).setAdapter(new ImageAdapter(this, data.Get_Rosters(),
                    getResources().getDisplayMetrics().widthPixels, intent.getStringExtra("Staff_Code"),
                    intent.getStringExtra("Security_Token"), getString(R.string.timesheet_root)));
            ((ListView) findViewById(R.id.listDocuments)).setAdapter(new Document_Adapter(this, data.Get_Documents()));
            ((ListView) findViewById(R.id.listGroupAlerts)).setAdapter(new Group_Alert_Adapter(this, data.Get_Group_Alerts()));
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
