/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.telnedex.beymen.model.ordertracking

class SendOtpModel
