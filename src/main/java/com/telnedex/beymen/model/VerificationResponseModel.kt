/*
 * An empty class with no fields or members.
 */
package com.telnedex.beymen.model

class VerificationResponseModel
