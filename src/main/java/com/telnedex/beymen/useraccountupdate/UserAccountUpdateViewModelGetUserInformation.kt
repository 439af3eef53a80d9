/*
 * Suspends until the repository returns the profile, then posts it to userInfoStatus.
 */
package com.telnedex.beymen.useraccountupdate

suspend fun UserAccountUpdateViewModel.fetchUserInfo() {
    userInfoStatus.postValue(repository.getUserInfo())
}
