package com.telnedex.beymen.changePassword

import com.telnedex.beymen.model.request.changePassword.ChangePasswordRequestModel
import kotlinx.coroutines.CoroutineScope

// Coroutine body that sends the password change and posts its result to the view model.
internal class ChangePasswordViewModelChangePasswordClosure(
    private val viewModel: ChangePasswordViewModel,
    private val changePasswordRequestModel: ChangePasswordRequestModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * postValue is used because this may run off the main thread; rapid successive posts can
     * collapse into one delivered value.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updatePasswordResult.postValue(
            viewModel.changePasswordRepository.changePassword(changePasswordRequestModel)
        )
    }
}
