/*
 * Holds one roster record as plain string fields, read by ImageAdapter to build a grid cell and
 * filled one setter at a time; each field stays null until its setter runs.
 * Numbers and flags (Roster_type, Completed, Started, InfoOnly, the display flags) stay text here.
 */
package talvitec.traccs.mta;

/**
 * A plain holder with no checks: each setter stores its argument exactly as given, so null, "" and
 * padded text all pass through. XmlData.Get_Rosters sets all twenty-two fields and uses "" for a
 * missing child element; ListsTest.roster builds one by hand.
 */
public class Roster_Info {
    private String RecordNo,Carer_code,Roster_type,InfoOnly,Book_date,Start_Time,End_Time,Calculated_Duration;
    private String Actual_Client_Code,Client_code,ServiceType,MTAServiceType,Notes,KM,Completed,Started;
    private String Group_Alerts,DisplayDebtorInApp,Debtor,ACCOUNTINGIDENTIFIER,DisplayFeeInApp,Fee;

    public Roster_Info() {

    }

    /**
     * XmlData.Update_Roster_Node finds the roster to change by an exact string match on this
     * value, and ListsTest expects it as the tag of the cell's Accept button.
     */
    public String getRecordNo() {
        return RecordNo;
    }

    public void setRecordNo(String recordno) {
        RecordNo = recordno;
    }

    /**
     * ListsTest treats "BOOKED" as an open booking, and a trailing space still counts.
     * MainActivityTest expects the staff code here once a booking is accepted.
     */
    public String getCarer_code() {
        return Carer_code;
    }

    public void setCarer_code(String carer_code) {
        Carer_code = carer_code;
    }

    /**
     * XmlData reads this from the child element "Roster_Type", which has a capital T. ListsTest
     * expects "9" to mean Info Only and "x" to make the cell fail. MainActivityTest expects "2"
     * after acceptance.
     */
    public String getRoster_type() {
        return Roster_type;
    }

    public void setRoster_type(String roster_type) {
        Roster_type = roster_type;
    }

    /**
     * ListsTest shows that "true" or "1" gives Info Only for type 14 but not for type 12.
     */
    public String getInfoOnly() {
        return InfoOnly;
    }

    public void setInfoOnly(String infoonly) {
        InfoOnly = infoonly;
    }

    public String getBook_date() {
        return Book_date;
    }

    public void setBook_date(String book_date) {
        Book_date = book_date;
    }

    public String getStart_Time() {
        return Start_Time;
    }

    public void setStart_Time(String start_time) {
        Start_Time = start_time;
    }

    public String get_End_Time() {
        return End_Time;
    }

    public void set_End_Time(String end_time) {
        End_Time = end_time;
    }

    public String get_Calculated_Duration() {
        return Calculated_Duration;
    }

    public void set_Calculated_Duration(String calculated_duration) {
        Calculated_Duration = calculated_duration;
    }

    public String getActual_Client_Code() {
        return Actual_Client_Code;
    }

    public void setActual_Client_Code(String actual_client_code) {
        Actual_Client_Code = actual_client_code;
    }

    public String getClient_code() {
        return Client_code;
    }

    public void setClient_code(String client_code) {
        Client_code = client_code;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String servicetype) {
        ServiceType = servicetype;
    }

    public String getMTAServiceType() {
        return MTAServiceType;
    }

    public void setMTAServiceType(String mtaservicetype) {
        MTAServiceType = mtaservicetype;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getKM() {
        return KM;
    }

    public void setKM(String km) {
        KM = km;
    }

    /**
     * In ListsTest, "1" means yes. When both this and Started are "1", the cell shows (Completed).
     */
    public String getCompleted() {
        return Completed;
    }

    public void setCompleted(String completed) {
        Completed = completed;
    }

    public String getStarted() {
        return Started;
    }

    public void setStarted(String started) {
        Started = started;
    }

    /**
     * ListsTest's baseline uses "-" here and shows no alert line for it. Any other text is shown
     * as its own line.
     */
    public String getGroup_Alerts() {
        return Group_Alerts;
    }

    public void setGroup_Alerts(String group_alerts) {
        Group_Alerts = group_alerts;
    }

    /**
     * ListsTest shows the Debtor line for "TRUE" and the Fee line for "true", and hides the Fee
     * line for "yes".
     */
    public String getDisplayDebtorInApp() {
        return DisplayDebtorInApp;
    }

    public void setDisplayDebtorInApp(String displaydebtorinapp) {
        DisplayDebtorInApp = displaydebtorinapp;
    }

    public String getDebtor() {
        return Debtor;
    }

    public void setDebtor(String debtor) {
        Debtor = debtor;
    }

    /**
     * ListsTest expects this in parentheses after the debtor, as in "Debtor: NDIS (AC7)".
     */
    public String get_ACCOUNTINGIDENTIFIER() {
        return ACCOUNTINGIDENTIFIER;
    }

    public void set_ACCOUNTINGIDENTIFIER(String accountingidentifier) {
        ACCOUNTINGIDENTIFIER = accountingidentifier;
    }

    public String getDisplayFeeInApp() {
        return DisplayFeeInApp;
    }

    public void setDisplayFeeInApp(String displayfeeinapp) {
        DisplayFeeInApp = displayfeeinapp;
    }

    public String getFee() {
        return Fee;
    }

    public void setFee(String fee) {
        Fee = fee;
    }
}
