/*
 * Carries one recipient's details as plain string fields with matching getters and setters, filled
 * one setter at a time after the empty constructor, so any field left unset reads back as null.
 */
package talvitec.traccs.mta;

public class Group_Recipient {
    private String RecordNo;
    private String AccountNo;
    private String Name;
    private String RosterType;
    private String PickUpAddress1;
    private String Status;
    /**
     * Two fields declared together, the coordinator email and RECIPIENT_CoOrdinator, each with its
     * own accessor pair further down.
     */
    private String Coordinator_Email,RECIPIENT_CoOrdinator;
    private String _personid;
    /**
     * Both travel values are kept as the strings given, with no parsing or range check here.
     */
    private String DefaultCHGTravelWithinProgram,DefaultCHGTravelBetweenProgram;



    public Group_Recipient() {

    }
    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accno) {
        AccountNo = accno;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRecordNo() {
        return RecordNo;
    }

    public void setRecordNo(String recordno) {
        RecordNo = recordno;
    }

    public String getRosterType() {
        return RosterType;
    }

    public void setRosterType(String rostertype) {
        RosterType = rostertype;
    }

    public String getPickUpAddress1() {
        return PickUpAddress1;
    }

    public void setPickUpAddress1(String pickupadd) {
        PickUpAddress1 = pickupadd;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
    public String  getCoordinator_Email() {
        return Coordinator_Email;
    }
    public void setCoordinator_Email(String  coord_email) {
        Coordinator_Email= coord_email;
    }
    public String getRECIPIENT_CoOrdinator() {
        return RECIPIENT_CoOrdinator;
    }
    /**
     * Stores the argument unchanged into RECIPIENT_CoOrdinator, whatever the parameter name
     * suggests.
     */
    public void setRECIPIENT_CoOrdinator(String  Rcoord_personid) {
        RECIPIENT_CoOrdinator= Rcoord_personid;
    }
    /**
     * The accessors for _personid keep the leading underscore, unlike the other getters and
     * setters.
     */
    public String  get_Personid() {
        return _personid;
    }
    public void set_Personid(String  personid) {
        _personid= personid;
    }
    public String getDefaultCHGTravelWithinProgram() {
        return DefaultCHGTravelWithinProgram;
    }
    /**
     * Each one-line setter overwrites its field without validation, so null or empty strings are
     * accepted as they come.
     */
    public void setDefaultCHGTravelWithinProgram(String chg1) { DefaultCHGTravelWithinProgram = chg1; }

    public String getDefaultCHGTravelBetweenProgram() {
        return DefaultCHGTravelBetweenProgram;
    }
    public void setDefaultCHGTravelBetweenProgram(String chg2) { DefaultCHGTravelBetweenProgram = chg2; }

}
