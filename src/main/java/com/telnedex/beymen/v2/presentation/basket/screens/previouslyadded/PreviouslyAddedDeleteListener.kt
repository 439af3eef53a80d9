package com.telnedex.beymen.v2.presentation.basket.screens.previouslyadded

import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.utils.CartManagerListener
import com.telnedex.beymen.v2.data.model.response.basket.BasketHistoryItem
import com.telnedex.beymen.v2.presentation.productdetail.util.AddToBasketStatus
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bu sınıf, CartManagerListener arayüzünü uygulayan özel dinleyici sınıfıdır.
 * Sepete ekleme sonucunu yakalayarak UI state'i günceller; başarılı olursa
 * ürünü geçmiş listesinden de temizler.
 */
class PreviouslyAddedDeleteListener(
    // ViewModel üzerinden state güncellemesi ve geçmiş listesi işlemleri yapılır.
    val viewModel: PreviouslyAddedViewModel,
    // Silinecek ürünün productId'si (null olabilir, bu durumda silme işlemi yapılmaz).
    val productId: String?,
    // Silinecek ürünün variantId'si (null olabilir, bu durumda silme işlemi yapılmaz).
    val variantId: String?,
    // Geçmiş listesinden kaldırılacak ürün (BasketHistoryItem türünde).
    val deletedItem: BasketHistoryItem
) : CartManagerListener {

    /**
     * Sepet işlemi bittiğinde tetiklenen callback fonksiyonudur.
     * success true ise UI state başarıya çekilir, product+variant ID varsa ürün geçmişten çıkarılır.
     * false ise UI state'e hata mesajı yazılır.
     */
    override fun onCartResult(errorMessage: String?, success: Boolean) {
        if (success) {
            // update applies the copy atomically, so a concurrent state change between read and
            // write is retried rather than lost.
            viewModel._uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = null,
                    addToBasketStatus = AddToBasketStatus.SUCCESS
                )
            }
            // Sadece productId ve variantId varsa silme işlemi tetiklenir.
            if (productId != null && variantId != null) {
                // toInt throws NumberFormatException on a non-numeric ID, and the exception
                // escapes this callback after the success state is already set.
                val productIdInt = productId.toInt()
                val variantIdInt = variantId.toInt()
                // Deletion runs asynchronously in viewModelScope, so the success state is visible
                // before the item leaves the history list, and the deletion is cancelled if the
                // ViewModel is cleared.
                viewModel.deleteBasketHistoryItem(productIdInt, variantIdInt, deletedItem)
            }
        } else {
            // On failure the history item is kept and the error message passes through unchanged,
            // even when it is null.
            viewModel._uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = errorMessage,
                    addToBasketStatus = AddToBasketStatus.ERROR
                )
            }
        }
    }
}
