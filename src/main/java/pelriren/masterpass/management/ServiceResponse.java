package pelriren.masterpass.management;

/**
 * A fault detail that carries a token: the service wants a further step, whose data the next task reads
 * from {@link MasterPassManager#lastResponse}.
 */
public final class ServiceResponse {
    public String refNo;
    public String token;
    public String responseCode;
    public String responseDesc;
    public String url3D;
    public String url3DSuccess;
    public String url3DError;
    public String cardUniqueId;
}
