/*
 * Mutable record of one device reminder: every property is a String set and read through plain
 * accessors. No validation, parsing or defaulting happens, so nulls and any text pass through
 * unchanged, and each field starts null until set.
 */
package talvitec.traccs.mta;

public class DeviceReminders {

    private String Recordnumber;


    private String UserID;


    /**
     * Held as text, so the code applies no date format or ordering and cannot tell a valid time
     * from any other string.
     */
    private String ActivationDateTime;


    private String Detail;


    /**
     * Status, MessageGroup and ExternalID are free text here; no allowed values are enforced.
     */
    private String Status;


    private String MessageGroup;


    private String ExternalID;


    private String Staff;

    public String getRecordnumber ( ) {
        return Recordnumber;
    }

    public void setRecordnumber ( String Recordnumber ) {
        this.Recordnumber = Recordnumber;
    }

    public String getUserID ( ) {
        return UserID;
    }

    public void setUserID ( String UserID ) {
        this.UserID = UserID;
    }

    public String getActivationDateTime ( ) {
        return ActivationDateTime;
    }

    public void setActivationDateTime ( String ActivationDateTime ) {
        this.ActivationDateTime = ActivationDateTime;
    }

    public String getDetail ( ) {
        return Detail;
    }

    public void setDetail ( String Detail ) {
        this.Detail = Detail;
    }

    public String getStatus ( ) {
        return Status;
    }

    public void setStatus ( String Status ) {
        this.Status = Status;
    }

    public String getMessageGroup ( ) {
        return MessageGroup;
    }

    public void setMessageGroup ( String MessageGroup ) {
        this.MessageGroup = MessageGroup;
    }

    public String getExternalID ( ) {
        return ExternalID;
    }

    public void setExternalID ( String ExternalID ) {
        this.ExternalID = ExternalID;
    }

    public String getStaff ( ) {
        return Staff;
    }

    public void setStaff ( String Staff ) {
        this.Staff = Staff;
    }
}
