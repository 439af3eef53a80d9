package com.telnedex.beymen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class OrderItemModel : Parcelable
