/*
 * Holds one document of the documents list as four strings (title, creator, status and group),
 * shown by Document_Adapter; each stays null until its setter runs.
 */
package talvitec.traccs.mta;

public class Document {
    private String Title,Created,Status,DocumentGroup;

    public Document() {

    }
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDocumentGroup() {
        return DocumentGroup;
    }

    public void setDocumentGroup(String documentgroup) {
        DocumentGroup = documentgroup;
    }
}
