/*
 * Sealed base of the request states. The out T lets OnLoading, a StatusModel<Nothing>, stand for
 * any T.
 */
package com.telnedex.beymen.data

sealed class StatusModel<out T>
