package pelriren.masterpass.interfaces;

/**
 * Interface definition for a callback to be invoked when a 3D Secure payment operation is retrieved.
 */
public interface Transaction3DListener {


}
