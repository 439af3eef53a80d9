// Stand-in for Zendesk Chat (not served by any registry here): only the members the app calls.
package zendesk.chat;

/** Zendesk chat can't run here: it is never initialised, so it has no providers. */
public enum Chat {
    INSTANCE;

    /** The chat providers, or null while chat is not initialised (always, here). */
    public Providers providers() {
        return null;
    }
}
