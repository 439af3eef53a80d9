/*
 * Declares a marker annotation with no members, which UiModelData carries.
 */
package com.telnedex.beymen.model.contactlessModel

annotation class IgnoreExtraProperties
