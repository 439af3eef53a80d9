package unnamed

/**
 * String callback that ignores its argument.
 */
internal object RebornConfirmScreenRebornConfirmScreenClosure : (String) -> Unit {
    /**
     * The value is discarded, so any string leaves the screen unchanged.
     */
    override fun invoke(value: String) {
    }
}
