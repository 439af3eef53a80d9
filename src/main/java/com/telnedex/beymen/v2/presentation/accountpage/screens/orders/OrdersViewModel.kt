package com.telnedex.beymen.v2.presentation.accountpage.screens.orders

import androidx.lifecycle.ViewModel
import com.telnedex.beymen.v2.data.repository.OrdersRepositoryImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Holds the repository for the orders screens; the singleton component builds it. */
@HiltViewModel
class OrdersViewModel @Inject constructor(val repository: OrdersRepositoryImpl) : ViewModel()
