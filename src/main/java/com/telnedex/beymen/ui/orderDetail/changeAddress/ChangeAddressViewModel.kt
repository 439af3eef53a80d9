/*
 * Declares a view model with no members beyond those BaseViewModel gives it.
 */
package com.telnedex.beymen.ui.orderDetail.changeAddress

import com.telnedex.beymen.viewmodel.BaseViewModel

class ChangeAddressViewModel : BaseViewModel()
