/*
 * Sealed action type whose single subtype carries a selected Size.
 */
package com.telnedex.beymen.adapter

import com.telnedex.beymen.model.responses.productDetail.Size

sealed class SelectSizeActions{

    class selectSizeItem(val selectedSizeItem: Size): SelectSizeActions()

}
