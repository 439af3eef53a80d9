package com.telnedex.beymen.v2.presentation.otp.membershipotp

/** What MembershipOtpViewModel.state holds; nothing sets it yet, so it stays null. */
class OtpDetail
