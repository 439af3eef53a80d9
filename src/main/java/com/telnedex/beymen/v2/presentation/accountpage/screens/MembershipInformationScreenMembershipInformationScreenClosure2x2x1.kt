package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

internal class MembershipInformationScreenMembershipInformationScreenClosure2x2x1(
    private val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is written on the previous entry, which is shown once this one is popped.
        navController.previousBackStackEntry?.savedStateHandle?.set("citizenNumberUpdated", true)
        navController.popBackStack()
    }
}
