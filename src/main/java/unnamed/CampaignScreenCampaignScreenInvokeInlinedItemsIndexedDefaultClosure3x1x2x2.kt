package unnamed

// Content type of an indexed lazy item; always null.
class CampaignScreenCampaignScreenInvokeInlinedItemsIndexedDefaultClosure3x1x2x2(
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup keeps the out-of-range check on the index even though the result is
        // discarded.
        items[index]
        return null
    }
}
