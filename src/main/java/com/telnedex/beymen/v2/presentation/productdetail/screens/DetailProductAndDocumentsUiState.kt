/*
 * Holds the state the product documents screen reads. isLoading drives the dialog and the nullable
 * response fills every section.
 */
package com.telnedex.beymen.v2.presentation.productdetail.screens

import com.telnedex.beymen.v2.data.model.response.productdetail.DetailProductAndDocumentResponse

data class DetailProductAndDocumentsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val detailProductAndDocuments: DetailProductAndDocumentResponse? = null,
    val isSuccess: Boolean = false,
    val message: String?= null
)
