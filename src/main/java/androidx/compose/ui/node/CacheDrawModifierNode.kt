package androidx.compose.ui.node

/**
 * Modifier.Node that remembers state between draw invocations.
 */
interface CacheDrawModifierNode : DrawModifierNode {
    /**
     * Implementations must override this, since the interface gives it no default body.
     */
    fun invalidateDrawCache()
}
