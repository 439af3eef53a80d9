// Stand-in for Zendesk Chat (not served by any registry here): only the members the app calls.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import java.util.List;

/** Sets details of the chat visitor. */
public interface ProfileProvider {
    void addVisitorTags(List<String> tags, ZendeskCallback<Void> callback);
}
