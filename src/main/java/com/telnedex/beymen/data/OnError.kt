package com.telnedex.beymen.data

import com.telnedex.beymen.model.responses.ExceptionModel

/**
 * Typed as StatusModel<T>, so a when over a StatusModel<T> can match it without type arguments.
 */
data class OnError<T>(
    val exceptionModel: ExceptionModel? = null,
    val msg: String?,
    val errorList: T? = null
) : StatusModel<T>()
