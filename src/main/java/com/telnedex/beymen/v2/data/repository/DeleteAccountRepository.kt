/*
 * Declares a memberless interface that DeleteAccountRepositoryImpl implements.
 */
package com.telnedex.beymen.v2.data.repository

interface DeleteAccountRepository
