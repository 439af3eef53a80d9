package com.example.contactlesspaymentapp.utils

/**
 * Has no methods, so implementing it adds no behaviour.
 */
interface MasterpassRegisterCardCallback
