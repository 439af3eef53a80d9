package pelriren.masterpass.results;

/**
 * Result of the MasterPass account check: the account status flags, one character each
 * ('1' at index 1: an account exists, '1' at index 3: it is linked to this merchant).
 */
public class CheckMasterPassResult {
    private String accountStatus;

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }
}
