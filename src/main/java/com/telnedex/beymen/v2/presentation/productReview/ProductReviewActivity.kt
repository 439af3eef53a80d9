/*
 * Hosts the product review flow in Compose: it reads optional order, product and variant ids from
 * the launching intent and, when a review succeeds, hands the success message back to the caller
 * as a RESULT_OK result and finishes.
 */
package com.telnedex.beymen.v2.presentation.productReview

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent

import com.telnedex.beymen.v2.presentation.ui.theme.BeymenAndroidTheme

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductReviewActivity : Hilt_ProductReviewActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BeymenAndroidTheme {
                // A missing extra reads as -1 and is turned into null, so -1 is never passed on as
                // an id; for example, no ProductId extra gives productId = null.
                ProductReviewNavigation(
                    requireActivity = this@ProductReviewActivity,
                    orderId = intent.getIntExtra("OrderId", -1).takeIf { it != -1 },
                    productId = intent.getIntExtra("ProductId", -1).takeIf { it != -1 },
                    variantId = intent.getIntExtra("VariantId", -1).takeIf { it != -1 },
                    onBackPressed = { onBackPressedDispatcher.onBackPressed() },
                    onReviewSuccess = { successMessage ->
                        val resultIntent = Intent()
                        resultIntent.putExtra("successMessage", successMessage)
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }
                )
            }
        }
    }
}
