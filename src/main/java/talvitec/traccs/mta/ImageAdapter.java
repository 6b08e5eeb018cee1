/*
 * Turns a list of Roster_Info records into grid cells, and lets staff accept a booking through a
 * SOAP call. getView builds one HTML-formatted TextView per record, picks a status from the roster
 * type and the completed/started flags, and tints the text by that status. The show_* fields are
 * scratch space that each getView call rewrites, so they only hold the cell that was built last.
 * Accept_Roster_Booking asks for confirmation and then calls Accept_Booking, which posts to the
 * service under root and updates the local roster XML when the reply is "true". Staff_Code and
 * Security_Token come from the constructor and feed both the dialog text and the request.
 */
package talvitec.traccs.mta;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ImageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; getCount and getView index straight into it, so positions
     * must stay valid while the grid shows them.
     */
    private final ArrayList<Roster_Info> mobileValues;
    /**
     * The constructor replaces this default; Accept_Booking appends the asmx path to it to build
     * the endpoint.
     */
    public String root = "https://203.0.113.10/timesheet";
    private final String NAMESPACE = "https://tempuri.org/";
    private Roster_Info rst = null;
    String show_val = "";
    String show_client = "";
    String show_Service = "";
    String show_Group_Roster="";
    String show_Note = "";
    String Staff_Code = "";
    String Security_Token = "";
    Roster_Info Current_roster;
    int wwidth = 400;
    ViewHolder viewHolder = null;
    String RecordNo="";
    String show_Service2="";

    public ImageAdapter(Context context, ArrayList<Roster_Info> names, int wwidth, String Staff_Code, String Security_Token, String root) {
        this.context = context;
        this.mobileValues = names;
        this.wwidth = wwidth;
        this.Staff_Code = Staff_Code;
        this.Security_Token = Security_Token;
        this.root = root;

    }

    /**
     * Builds or reuses a cell, fills the holder's views, and writes the combined HTML text for the
     * record at position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 0 = not started, 1 = completed, 2 = started, 3 = info only
        int Type_Show = 0;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View gridView = null;

        // A fresh cell gets a new holder, which is attached through setTag at once, so that recycled
        // cells can read it back in the else branch even when this cell's record fails below.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            gridView = inflater.inflate(R.layout.grid_item, null);
            // The cell handed back is rl_view, the layout's root LinearLayout (a returned view must
            // have no parent); recycled cells are cast to LinearLayout.
            gridView = gridView.findViewById(R.id.rl_view);
            gridView.setTag(viewHolder);

        } else {
            gridView = (LinearLayout) convertView;
            viewHolder = (ViewHolder) gridView.getTag();
        }
        try {
            viewHolder.index = position;
            // Views are looked up again even for a recycled holder, so the holder always points at
            // this cell's views.
            viewHolder.txtTiming = gridView
                    .findViewById(R.id.txtStartTime);
            viewHolder.btnAccept = gridView
                    .findViewById(R.id.btnAccept);

            viewHolder.txtTiming.setTag(position);
            viewHolder.txtTiming.setPadding(5, 5, 5, 5);
            viewHolder.txtTiming.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            rst = mobileValues.get(position);

            // Clears a background left on a recycled cell; only a BOOKED (open) booking shows the
            // accept button and the background2 background.
            gridView.setBackgroundColor(Color.TRANSPARENT);
            viewHolder.btnAccept.setVisibility(View.GONE);
            if (!rst.getCarer_code().trim().equals("BOOKED")) {
                viewHolder.btnAccept.setVisibility(View.GONE);
            } else {
                viewHolder.btnAccept.setVisibility(View.VISIBLE);
                gridView.setBackgroundResource(R.drawable.background2);
            }


            viewHolder.btnAccept.setTag(rst.getRecordNo());

            // A roster type that is not numeric throws here, and the outer catch then shows the
            // error in this cell instead of the rest of the formatting.
            int rosterType = Integer.parseInt(rst.getRoster_type());
            String IOnly = "0";
            // If the getter throws, IOnly keeps "0", which the status chain treats as not
            // info-only.
            try {
                IOnly = rst.getInfoOnly();
            } catch (Exception e) {

            }
            // Type 9 shows only the start time; every other type shows the book date, the start
            // and end times and the duration.
            if (rosterType == 9) {
                show_val = rst.getStart_Time();
            } else {
                show_val = rst.getBook_date()
                        + rst.getStart_Time() + " - " + rst.get_End_Time() + " --- Duration : " + rst.get_Calculated_Duration();
            }
            // Group (!MULTIPLE) and internal rosters are labelled "Type", while normal rosters
            // name the recipient.
            if(rst.getActual_Client_Code().equalsIgnoreCase("!MULTIPLE")||rst.getActual_Client_Code().equalsIgnoreCase("!INTERNAL")){
                show_client = "Type : " + rst.getClient_code();
            } else {
                show_client = "Recipient : " + rst.getClient_code();
            }
            // Cleared on every call so that the previous cell's MTA line does not leak into this
            // one.
            show_Service2="";
            // The MTA line appears only when the MTA service is non-empty and differs from the
            // service type, ignoring case.
            if (!rst.getServiceType().equalsIgnoreCase(rst.getMTAServiceType())&&!rst.getMTAServiceType().equalsIgnoreCase("")) {
                show_Service = "Service Type : " + rst.getServiceType();
                show_Service2="MTA Service : " + rst.getMTAServiceType();
            } else {
                show_Service = "Service Type : " + rst.getServiceType();
            }
            // Both "-" and "" mean there are no notes.
            if (!rst.getNotes().equalsIgnoreCase("-") && !rst.getNotes().equalsIgnoreCase("")) {
                show_Note = "Notes : " + rst.getNotes();
            } else {
                show_Note = "";
            }

            // The first matching case wins: type 9, then types 13–15 marked info-only ("1" or
            // "true"), then completed, then started, then not started. For example, Completed "1"
            // and Started "1" give "(Completed)" with Type_Show 1. BOOKED records skip the last
            // three cases and keep Type_Show 0 with no suffix.
            if (rosterType == 9) {
                show_val = show_val + " <b><font color=\"blue\">(Info Only)</font></b>";
                show_Service = "Activity : " + rst.getServiceType()
                        + " Qty : " + rst.getKM();
                Type_Show = 3;
            } else if ((rosterType == 13 || rosterType == 14 || rosterType == 15)
                    && (IOnly.equals("1") || IOnly.equalsIgnoreCase("true"))) {
                show_val = show_val + "<b><font color=\"blue\"><br> (Info Only)</font></b>";
                Type_Show = 3;
            } else if (Integer.parseInt(rst.getCompleted()) > 0
                    && !rst.getCarer_code().trim().equals("BOOKED")) {
                show_val = show_val +  "<b><font color=\"red\"> (Completed) </font></b>";
                Type_Show = 1;
            } else if (Integer.parseInt(rst.getStarted()) > 0
                    && !rst.getCarer_code().trim().equals("BOOKED")) {
                show_val = show_val +  "<b><font color=\"green\"> (Started)</font></b>";
                Type_Show = 2;
            } else if (!rst.getCarer_code().trim().equals("BOOKED")) {
                show_val = show_val +  " (Not Started)";
            }

            String Group_Alerts = "";
            // "-" means there are no group alerts.
            if (!rst.getGroup_Alerts().equalsIgnoreCase("-")) {
                Group_Alerts = "<br/><b><font color=\"red\"><small>" + rst.getGroup_Alerts() + "</small></font></b>";
            }

            String showValues = "";
            // The debtor and fee lines are added only when their display flags equal "true",
            // ignoring case.
            if (rst.getDisplayDebtorInApp().equalsIgnoreCase("true")) {
                showValues = "<br/><b><font color=\"black\"><small> Debtor: " + rst.getDebtor() + " (" + rst.get_ACCOUNTINGIDENTIFIER() + ")</small></font></b>";
            }
            if (rst.getDisplayFeeInApp().equalsIgnoreCase("true")) {
                showValues = showValues + "<br/><b><font color=\"black\"><small> Fee: " + rst.getFee() + "</small></font></b>";
            }

            // Reset each call so that only group (!MULTIPLE) rosters get the attendees banner.
            show_Group_Roster = "";
            if (rst.getActual_Client_Code().equalsIgnoreCase("!MULTIPLE")) {
                show_Group_Roster = "<br/><br/><b><font color=\"blue\"><small>MULTIPLE ATTENDEES</small></font></b>";
            }
            // Clears a tint left on a recycled cell before the status colour below is applied.
            viewHolder.txtTiming.setBackgroundColor(Color.TRANSPARENT);
            // Completed cells get a pale red tint and started cells a pale green one, both with
            // the full text.
            if (Type_Show == 1) {
                viewHolder.txtTiming.setText(Html.fromHtml("<b>" + show_val + "</b><br /><b><small>"
                        + show_client + "</small></b><br /><small>" + show_Service + "</small><br/><small>" + show_Service2 + "</small><br/><small>"
                        + show_Note.replace("\n", "<br/>") + "</small>" + showValues + Group_Alerts + show_Group_Roster));
                viewHolder.txtTiming.setBackgroundColor(Color
                        .parseColor("#f9f3f2"));
            } else if (Type_Show == 2) {
                viewHolder.txtTiming.setText(Html.fromHtml("<b>" + show_val + "</b><br /><b><small>"
                        + show_client + "</small></b><br /><small>" + show_Service + "</small><br/><small>" + show_Service2 + "</small><br/><small>"
                        + show_Note.replace("\n", "<br/>") + "</small>" + showValues + Group_Alerts + show_Group_Roster));
                viewHolder.txtTiming.setBackgroundColor(Color
                        .parseColor("#f2fce3"));
            } else if (Type_Show == 3) {
                // For group or internal info-only rosters the client line is also left out.
                if(rst.getActual_Client_Code().equalsIgnoreCase("!MULTIPLE")||rst.getActual_Client_Code().equalsIgnoreCase("!INTERNAL")){
                    viewHolder.txtTiming.setText(Html.fromHtml("<b>" + show_val + "</b><br /><small>" + show_Service + "</small><br/><small>" + show_Service2 + "</small><br/>"));
                } else {
                    viewHolder.txtTiming.setText(Html.fromHtml("<b>" + show_val + "</b><br /><b><small>"
                            + show_client + "</small></b><br /><small>" + show_Service + "</small><br/><small>" + show_Service2 + "</small><br/>"));
                }

            } else {
                viewHolder.txtTiming.setText(Html.fromHtml("<b>" + show_val
                        + "</b><br/><b><small>" + show_client + "</small></b><br /><small>" + show_Service + "</small><br/><small>" + show_Service2 + "</small><br/><small>"
                        + show_Note.replace("\n", "<br/>") + "</small>" + showValues + Group_Alerts + show_Group_Roster));
            }
        } catch (Exception e) {
            viewHolder.txtTiming.setText(e.toString());
        }

        // Returning true consumes every touch on the accept button; the touch's end (ACTION_UP)
        // takes the record number from the button's tag and asks to accept that booking.
        viewHolder.btnAccept.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    RecordNo = (String) v.getTag();
                    Accept_Roster_Booking(v);
                }
                return true;
            }
        });
        return gridView;
    }

    @Override
    public int getCount() {
        return mobileValues.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Caches a cell's views; only txtTiming, btnAccept and index are assigned.
     */
    class ViewHolder {
        TextView txtTiming;
        TextView txtNote;
        TextView txtReceipientName;
        TextView txtServiceType;
        TextView btnAccept;
        int index;
    }

    /**
     * Shows a confirmation dialog that the back key cannot dismiss. Yes passes the RecordNo field
     * to Accept_Booking, and No only closes the dialog. Any exception while building the dialog is
     * dropped silently.
     */
    public void Accept_Roster_Booking(View lsv) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(lsv.getContext());
            builder.setTitle("Take/Accept Booking");
            builder.setMessage("Are you sure, you want to Accept/Take Booking for " + Staff_Code)
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Accept_Booking(RecordNo);
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            // The window is set to full width and centred horizontally before the dialog is shown.
            alert.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
            alert.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            alert.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Sends a SOAP 1.1 request with StaffCode and RecordNo to root plus the asmx path, and reads a
     * single primitive reply. A case-insensitive "true" updates the local roster and shows a
     * success toast; any other reply shows a failure toast. A thrown exception is shown as a toast
     * with its text.
     */
    void Accept_Booking(String RecordNo) {
        String SOAP_ACTION = "https://tempuri.org/Accept_Booking";
        String METHOD_NAME = "Accept_Booking";
        String URL = root + "/TimeSheet.asmx?op=Accept_Booking";
        try {
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            httpTransport.debug = true;


            // The service expects the security token prefixed to the staff code
            PropertyInfo staffCodeProperty = new PropertyInfo();
            staffCodeProperty.setName("StaffCode");
            staffCodeProperty.setValue(Security_Token + Staff_Code);
            request.addProperty(staffCodeProperty);

            PropertyInfo recordNoProperty = new PropertyInfo();
            recordNoProperty.setName("RecordNo");
            recordNoProperty.setValue(RecordNo);
            request.addProperty(recordNoProperty);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // The .NET flag makes ksoap2 encode the request in the form ASP.NET web services
            // expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            httpTransport.call(SOAP_ACTION, envelope);

            // A reply that is not a primitive fails this cast, and the outer catch shows it as a
            // toast.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            String result = response.toString();
            if (result.equalsIgnoreCase("true")) {
                try {
                    XmlData xmlData = new XmlData();
                    // The local copy is marked as taken by this staff member with roster type 2. A
                    // failure here is ignored, and the success toast still appears.
                    xmlData.Update_Roster_Node(RecordNo, "Carer_code", Staff_Code);
                    xmlData.Update_Roster_Node(RecordNo, "Roster_Type", "2");
                } catch (Exception ex) {

                }
                Toast.makeText(context, "Booking Accepted Successfully", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "No Status Updated Successfully", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
        }


    }
}
