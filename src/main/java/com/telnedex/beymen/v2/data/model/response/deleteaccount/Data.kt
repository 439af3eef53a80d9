package com.telnedex.beymen.v2.data.model.response.deleteaccount

/**
 * The "Data" object of the show-OTP-to-delete-account response; nothing reads its fields.
 */
class Data
