/*
 * Feeds a list of Document objects to an Android list or grid view, one row per item. It fills
 * each row from a grid_row_document layout, reusing a recycled row when the view passes one in. It
 * then copies the title, creator, status and group into that row's text fields. Any failure while
 * building a row is shown as a toast instead of being thrown.
 */
package talvitec.traccs.mta;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Document_Adapter extends BaseAdapter {

    private Context context;
    private ArrayList<Document> values;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up when the
     * view next asks for rows.
     */
    public Document_Adapter ( Context context, ArrayList<Document> values ) {
        this.context = context;
        this.values = values;
    }

    @Override
    public int getCount ( ) {
        // The row count always tracks the current size of the shared list.
        return values.size ( );
    }

    @Override
    public Object getItem ( int position ) {
        return null;
    }

    @Override
    public long getItemId ( int position ) {
        return 0;
    }

    @Override
    public View getView ( int position , View convertView , ViewGroup parent ) {
        LayoutInflater inflater = ( LayoutInflater ) context.getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
        View row = null;
        try {
            // A null convertView means no recycled row is on offer, so a fresh one is inflated;
            // otherwise the old row is reused.
            if ( convertView == null ) {

                row = inflater.inflate ( R.layout.grid_row_document , null );

            } else {
                row = ( LinearLayout ) convertView;
            }


            // The four text views are looked up inside the rl_View container, not directly on the
            // row root.
            View rl = row.findViewById ( R.id.rl_View );

            TextView txtDocumentName = rl.findViewById ( R.id.txtDocumentName );
            TextView created_by = rl.findViewById ( R.id.txtCreated );
            TextView txtCategory = rl.findViewById ( R.id.txtCategory );
            TextView txtStatus = rl.findViewById ( R.id.txtStatus );

            // get the current Object
            Document document = values.get ( position );

            txtDocumentName.setText ( document.getTitle ( ) );
            created_by.setText ( document.getCreated ( ) );
            txtStatus.setText(document.getStatus());
            txtCategory.setText(document.getDocumentGroup());
        } catch ( Exception e ) {
            // A failed cast, missing view or out-of-range position is reported here, and the
            // method then returns whatever row was assigned, possibly null.
            Toast.makeText ( context , e.toString ( ) , Toast.LENGTH_SHORT ).show ( );
        }

        return row;
    }
}
