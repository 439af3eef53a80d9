/*
 * Interface with no methods, so implementing it requires no code.
 */
package pelriren.masterpass.attributes;

public interface IconClickListener {}
