/*
 * A Function whose behaviour is fixed by the constructor used. With a Kotlin Function1, it
 * forwards each call to that function; with no argument, it casts jsoup Nodes to TextNode.
 */
package platform.compat;


import java.util.function.Function;

import kotlin.jvm.functions.Function1;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public final class NodeCaster implements Function {
    public final int mode;
    public final Object target;

    public NodeCaster() {
        this.mode = 1;
        this.target = TextNode.class;
    }

    public NodeCaster(Function1 function1) {
        this.mode = 0;
        this.target = function1;
    }

    // Mode 0 applies the wrapped function; any other mode casts the node to the stored class.
    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((Function1) this.target).invoke(obj);
            default:
                // Class.cast throws ClassCastException when the node is not a TextNode, and a null
                // argument comes back as null.
                return ((Class) this.target).cast((Node) obj);
        }
    }
}
