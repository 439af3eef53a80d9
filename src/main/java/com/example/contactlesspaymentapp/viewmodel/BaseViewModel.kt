/*
 * Empty abstract ViewModel base that AgreementsViewModel extends; it adds no members.
 */
package com.example.contactlesspaymentapp.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

}
