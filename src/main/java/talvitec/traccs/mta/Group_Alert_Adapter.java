/*
 * Turns a list of GroupAlerts into rows, each a LinearLayout wrapping one TextView that shows the
 * group in bold red above the notes in small text. getView builds the row on first use and
 * otherwise reuses the passed view, rewriting only its text and tag. The row count follows the
 * list handed to the constructor, which is kept by reference, not copied, so later changes to it
 * show up once the list view asks again.
 */
package talvitec.traccs.mta;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/*
 * this class is adapter class used by group Alerts
 * It displays Group and Notes, tagged with the Record No
 */

public class Group_Alert_Adapter extends BaseAdapter {
    private Context context;
    private final ArrayList<GroupAlerts> values;
    /**
     * Shared scratch field overwritten on every getView call; it only ever holds the item for the
     * row last drawn.
     */
    private GroupAlerts grp = null;


    public Group_Alert_Adapter(Context context, ArrayList<GroupAlerts> values) {
        this.context = context;
        this.values = values;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LinearLayout alertList;
        // A recycled view must be a row built by this adapter, because the else branch casts it to
        // LinearLayout and reads child 0 as the TextView.
        if (view == null) {
            alertList=new LinearLayout(context);
            TextView msg= new TextView(context);
            msg.setTextSize(12);
            msg.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            msg.setGravity(Gravity.LEFT);
            msg.setTextColor(Color.parseColor("#B0171F"));
            msg.setMinHeight(50);
            msg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,9));
            grp = values.get(i);
            msg.setText(Html.fromHtml("<b><font color=\"red\">" + grp.getGroup() + "</font></b><br /><small>" + grp.getNotes()+"</small><br />"));
            // The record number rides on the TextView as its tag, so the row's identity stays with
            // the view when it is reused.
            msg.setTag(grp.getRecordNo());
            alertList.addView(msg);

        }
        else{

            alertList = (LinearLayout) view;
            TextView label=(TextView) alertList.getChildAt(0);

            grp = values.get(i);
            label.setText(Html.fromHtml("<b><font color=\"red\">" + grp.getGroup() + "</font></b><br /><small>" + grp.getNotes()+"</small><br />"));
            label.setTag(grp.getRecordNo());
        }

        return alertList;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    /**
     * Every position yields null here and an id of 0 below, so the adapter itself exposes no item
     * data beyond the drawn row.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


}
