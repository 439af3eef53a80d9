package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import androidx.lifecycle.ViewModel
import com.telnedex.beymen.v2.data.repository.AccountRepositoryImpl
import com.telnedex.beymen.v2.data.repository.OrdersRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Holds the repositories for the order detail screen; the singleton component builds it. */
@HiltViewModel
class OrderDetailViewModel @Inject constructor(
    val repository: OrdersRepositoryImpl,
    val accountRepository: AccountRepositoryImpl
) : ViewModel()
