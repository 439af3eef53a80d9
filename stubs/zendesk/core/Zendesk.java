// Stand-in for Zendesk SDK core (not served by any registry here): only the members the app calls.
package zendesk.core;

/** Holds the identity set for the visitor; no Zendesk service is reached from here. */
public enum Zendesk {
    INSTANCE;

    private volatile Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
