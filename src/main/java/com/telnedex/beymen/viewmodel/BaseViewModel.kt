/*
 * Abstract common parent of these ViewModels, adding no members to ViewModel.
 */
package com.telnedex.beymen.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
}
