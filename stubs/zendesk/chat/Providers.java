// Stand-in for Zendesk Chat (not served by any registry here): only the members the app calls.
package zendesk.chat;

/** The providers of an initialised chat. */
public interface Providers {
    ProfileProvider profileProvider();
}
