/*
 * Holds no state or behaviour beyond a no-argument constructor.
 */
package pelriren.masterpass.management;

class MasterPassTextHelper {

    public MasterPassTextHelper() {
    }
}
