package com.telnedex.beymen.model

// The update request carries the same fields as the stored user.
typealias UpdateUserModel = UserModel
