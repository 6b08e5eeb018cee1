/*
 * Holds one group-level alert as four strings (record number, person id, group and notes), set and
 * read through plain accessors; each stays null until its setter runs, since the empty constructor
 * assigns nothing.
 */
package talvitec.traccs.mta;

/*
 * this class is for Group Level Alerts
 * It holds group, notes, record Id and person Id
 */

public class GroupAlerts {
    private String RecordNo,_PersonId,Group,Notes;

    public GroupAlerts() {

    }
    public String getRecordNo() {
        return RecordNo;
    }

    public void setRecordNo(String recordno) {
        RecordNo = recordno;
    }

    public String getGroup() {
        return Group;
    }

    public void setGroup(String group) {
        Group = group;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getPersonId() {
        return _PersonId;
    }

    public void setPersonId(String personid) {
        _PersonId = personid;
    }
}
