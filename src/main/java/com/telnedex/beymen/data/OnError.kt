package com.telnedex.beymen.data

import com.telnedex.beymen.model.responses.ExceptionModel

/**
 * Typed as StatusModel<Nothing>, so it fits any StatusModel<T>.
 */
data class OnError<T>(
    val exceptionModel: ExceptionModel? = null,
    val msg: String?,
    val errorList: T? = null
) : StatusModel<Nothing>()
