/*
 * Declares a repository interface with no members, so implementers need provide no methods.
 */
package com.telnedex.beymen.v2.data.repository

interface CosmeticAlternativesRepository
