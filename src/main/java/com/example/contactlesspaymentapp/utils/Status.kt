/*
 * The three states a Resource can carry: success, error and loading.
 */
package com.example.contactlesspaymentapp.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
