package com.telnedex.beymen.profile

import com.telnedex.beymen.viewmodel.VerificationBaseViewModel

/**
 * The verification calls come from the shared base view model, which gets this repository.
 */
class ProfileViewModel(repository: ProfileRepository): VerificationBaseViewModel(repository) {
}
