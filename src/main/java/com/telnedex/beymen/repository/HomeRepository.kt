package com.telnedex.beymen.repository

import com.telnedex.beymen.data.remote.factories.CategoryFactory
import com.telnedex.beymen.data.remote.factories.ProductFactory
import com.telnedex.beymen.data.remote.factories.UserFactory
import com.telnedex.beymen.data.safeApiCall
import com.telnedex.beymen.model.UpdateGenderModel
import javax.inject.Inject

/**
 * Loads the legacy home page, the settings (gender question thresholds) and saves the user's
 * gender, each wrapped in safeApiCall.
 */
class HomeRepository @Inject constructor(
    private val categoryFactory: CategoryFactory,
    private val productFactory: ProductFactory,
    private val userFactory: UserFactory

) {
    suspend fun getHomePage() = safeApiCall { categoryFactory.getHomePage() }

    suspend fun getSettings() = safeApiCall { productFactory.getSettings() }

    suspend fun updateGender(model: UpdateGenderModel) = safeApiCall { userFactory.updateGender(model) }

    /** The category menu and the user's properties, for the legacy fragment.HomeFragment. */
    suspend fun getCategories() = safeApiCall { categoryFactory.getCategories() }

    suspend fun getUserProperty() = safeApiCall { userFactory.getAllUserInfo() }
}
