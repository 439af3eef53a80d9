/*
 * The OTP activity's Hilt component is cast to this type during injection.
 */
package com.telnedex.beymen.v2.presentation.otp;

public interface OtpActivity_GeneratedInjector {
}
