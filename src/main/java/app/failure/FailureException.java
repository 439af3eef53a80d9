/*
 * Unchecked exception that adds no state or behaviour to RuntimeException.
 */
package app.failure;

public final class FailureException extends RuntimeException {
    private static final long serialVersionUID = -970100072282593424L;
}
