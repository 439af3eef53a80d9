/*
 * Holds a mutable character array in its public chars field.
 */
package pelriren.masterpass.management;

final class SecretBuffer {
    public char[] chars;

    public SecretBuffer() {
    }

}
