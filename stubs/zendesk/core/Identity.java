// Stand-in for Zendesk SDK core (not served by any registry here): only the members the app calls.
package zendesk.core;

/** Who the chat visitor is. */
public interface Identity {
}
