package pelriren.masterpass.results;

/**
 * Result of a deleted card: the reference of the service call.
 */
public class DeleteCardResult {
    private String refNo;

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }
}
