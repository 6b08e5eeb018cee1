/*
 * Plain holder pairing a datadomain value with its Description text; values are stored and
 * returned unchanged, with no checks or defaults.
 */
package talvitec.traccs.mta;

public class DataDomain {
    private String Description;

    private String datadomain;

    public void setDatadomain ( String datadomain ) {
        this.datadomain = datadomain;
    }

    public String getDatadomain ( ) {
        return datadomain;
    }

    public void setDescription ( String Description ) {
        this.Description = Description;
    }

    public String getDescription ( ) {
        return Description;
    }
}
