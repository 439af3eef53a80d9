/*
 * Turns product or order price data into one of the PriceType variants a product card draws from:
 * OnePrice, DoublePrice, TriplePrice or NonPrice. Each builder is a companion-object function that
 * tests a fixed order of price conditions in a when block. The first condition that holds picks
 * the variant and fills it with price texts, and NonPrice is the fallback when none holds. The
 * builders that take ProductPriceTypeAndPropertiesModel also attach the badge map from
 * buildPromotionBadgeMap as otherProperties, while the OrderItem builders leave otherProperties at
 * its default empty map. The functions keep no state of their own, so they can be called in any
 * order.
 */
package com.telnedex.beymen.v2.presentation.utils.manager

import com.telnedex.beymen.model.responses.OrderItem
import com.telnedex.beymen.v2.presentation.ui.productcard.ProductCardManager
import com.telnedex.beymen.v2.presentation.utils.formatCurrency

class PriceTypeAndPropertiesManager : ProductCardManager() {

    /*
=====================================================================================================================================================
Ürün verisinden PriceType nesnesini ve propertylerini otomatik olarak belirlemek için yazdığımız methodlar burada
=======================================================================================================================================================
 */
    companion object {

        /**
         * Builds the badge properties for a card as an insertion-ordered map with at most two
         * keys, ProductPromotion and BottomBadge. A null model returns an empty map.
         */
        fun buildPromotionBadgeMap(
            productModel: ProductPriceTypeAndPropertiesModel?
        ): LinkedHashMap<String, Any> {
            val propertiesPromotionMap = linkedMapOf<String, Any>()
            //promotion badge propertylerini onePrice nesnesi icindeki propertiese map liyoruz
            productModel?.productPromotions?.let {
                // Only the first promotion in the list is kept; an empty list adds nothing.
                if (it.isNotEmpty()) {
                    propertiesPromotionMap["ProductPromotion"] = it[0]
                }
            }

            /*bottom badge kontrolune acık olan yerlerde promotion gosterilmesi burada tanımlanıyor.
            * propertiesPromotionMap["BottomBadge"] = productModel.bottomBadge satırnda bu durumun kontrolu yapiliyor*/
            productModel?.bottomBadge?.let {
                // A Promotion-type bottom badge is dropped when a promotion entry already exists,
                // so the promotion is not stored twice. For example, badgeType "Promotion" with
                // two promotions gives a map holding only ProductPromotion set to the first
                // promotion. The same badge with an empty promotion list is stored under
                // BottomBadge.
                if (it.badgeType == "Promotion" && productModel.productPromotions.orEmpty().isNotEmpty()) {
                    // Nothing added to the map
                } else {
                    propertiesPromotionMap["BottomBadge"] = productModel.bottomBadge
                }
            }

            return propertiesPromotionMap
        }

        /**
         * Produces the same two keys as buildPromotionBadgeMap but with the opposite precedence: a
         * Promotion-type bottom badge suppresses the ProductPromotion entry, and the bottom badge
         * itself is always kept.
         */
        fun buildBadgeMap(
            productModel: ProductPriceTypeAndPropertiesModel
        ): LinkedHashMap<String, Any> {
            val propertiesPromotionMap = linkedMapOf<String, Any>()
            val productBottomBadge = productModel.bottomBadge
            val productPromotions = productModel.productPromotions

            // This reduces to: promotions are non-empty and the badge type is not "Promotion",
            // where a null badge counts as not "Promotion". For example, a badge of type
            // "Promotion" with one promotion stores only BottomBadge.
            if (!productPromotions.isNullOrEmpty() && (productBottomBadge?.badgeType == "Promotion" && !productPromotions.isNullOrEmpty()).not()
            ) {
                propertiesPromotionMap["ProductPromotion"] = productPromotions[0]
            }
            // The bottom badge is added whatever its type, unlike in buildPromotionBadgeMap.
            if (productBottomBadge != null) {
                propertiesPromotionMap["BottomBadge"] = productBottomBadge
            }
            return propertiesPromotionMap
        }

        /**
         * Picks the variant by testing which of price1, price2 and price3 equals activePrice, in
         * that order, so the first match wins even when several prices are equal.
         */
        fun fromOrderItem(
            orderItem: OrderItem?
        ): PriceType {
            return when {
                orderItem == null -> PriceType.NonPrice()
                // price1 equal to the active price means no markdown, so only the formatted active
                // price is shown. When both values are null they compare equal, so this branch is
                // taken with a null actualPriceText.
                orderItem.price1 == orderItem.activePrice -> PriceType.OnePrice(
                    actualPriceText = orderItem.activePrice?.let { it.formatCurrency() },
                    //b) otherProperties şu an için oluşturmuyoruz.Bu sayede default olarak emptyHashMap oluşacak
                )

                // && binds tighter than ||, so this reads as price2 == activePrice or (price3 ==
                // activePrice and price2 == 0f). For example, price1 100, price2 0, price3 80 and
                // active 80 give DoublePrice with 100 struck and 80 as actual, because there is no
                // middle price to show. With price2 90 this fails, and the next branch gives
                // TriplePrice.
                orderItem.price2 == orderItem.activePrice || orderItem.price3 == orderItem.activePrice && orderItem.price2 == 0f -> PriceType.DoublePrice(
                    percentageText = orderItem.newDiscountRateText,
                    percentageValue = orderItem.discountRate?.toDouble(),
                    strikePriceText = orderItem.price1?.let { it.formatCurrency() },
                    actualPriceText = orderItem.activePrice?.let { it.formatCurrency() },
                    showDefaultDiscountRate = orderItem.showDefaultDiscountRate,
                )

                // price1 is shown struck, price2 is shown as the second price, and the active
                // price is shown as the actual price.
                orderItem.price3 == orderItem.activePrice -> PriceType.TriplePrice(
                    percentageText = orderItem.newDiscountRateText,
                    percentageValue = orderItem.discountRate?.toDouble(),
                    strikePriceText = orderItem.price1?.let { it.formatCurrency() },
                    actualPriceText = orderItem.activePrice?.let { it.formatCurrency() },
                    secondPriceText = orderItem.price2?.let { it.formatCurrency() },
                    showDefaultDiscountRate = orderItem.showDefaultDiscountRate,
                )

                else -> {
                    // Reached when activePrice matches none of the three prices, including when
                    // only price3 matches while price2 is non-zero.
                    PriceType.NonPrice()
                }
            }
        }

        /**
         * The branch order matches fromOrderItem, but the order item is never null here.
         */
        fun fromOrderItems(orderItems: OrderItem): PriceType {
            return when {
                orderItems.price1 == orderItems.activePrice -> PriceType.OnePrice(
                    actualPriceText = orderItems.activePrice?.let { it.toDouble().formatCurrency() },
                    //b) otherProperties şu an için oluşturmuyoruz.Bu sayede default olarak emptyHashMap oluşacak
                )

                // Same precedence as in fromOrderItem: price2 matches, or price3 matches while
                // price2 is 0f.
                orderItems.price2 == orderItems.activePrice || orderItems.price3 == orderItems.activePrice && orderItems.price2 == 0f -> PriceType.DoublePrice(
                    percentageText = orderItems.newDiscountRateText,
                    percentageValue = orderItems.discountRate?.toDouble(),
                    strikePriceText = orderItems.price1?.let { it.toDouble().formatCurrency() },
                    actualPriceText = orderItems.activePrice?.let { it.toDouble().formatCurrency() },
                    showDefaultDiscountRate = orderItems.showDefaultDiscountRate,
                )

                orderItems.price3 == orderItems.activePrice -> PriceType.TriplePrice(
                    percentageText = orderItems.newDiscountRateText,
                    percentageValue = orderItems.discountRate?.toDouble(),
                    strikePriceText = orderItems.price1?.let { it.toDouble().formatCurrency() },
                    actualPriceText = orderItems.activePrice?.let { it.toDouble().formatCurrency() },
                    secondPriceText = orderItems.price2?.let { it.toDouble().formatCurrency() },
                    showDefaultDiscountRate = orderItems.showDefaultDiscountRate,
                )

                else -> PriceType.NonPrice()
            }
        }



        /**
         * A null model gives NonPrice. Otherwise the result is DoublePrice, TriplePrice or
         * OnePrice, decided by secondPrice, by whether the struck and actual prices differ, and by
         * the discount fields.
         */
        fun fromProductModel(
            productModel: ProductPriceTypeAndPropertiesModel?,
        ): PriceType {
            return when {
                productModel == null -> PriceType.NonPrice()
                // Requires secondPrice to be exactly 0.0, since null fails the comparison. The
                // numeric struck and actual prices must differ, and a discount rate text must be
                // present. For example, secondPrice 0.0, struck 120, actual 100 and a null rate
                // text fail here and then fail the OnePrice test as well, ending in NonPrice.
                productModel.secondPrice == 0.0 && productModel.strikeThroughPriceToShowOnScreen != productModel.actualPriceToShowOnScreen && productModel.newDiscountRateText != null -> PriceType.DoublePrice(
                    percentageText = productModel.newDiscountRateText,
                    percentageValue = productModel.newDiscountRate,
                    strikePriceText = productModel.strikeThroughPriceToShowOnScreenText,
                    actualPriceText = productModel.actualPriceToShowOnScreenText,
                    showDefaultDiscountRate = productModel.showDefaultDiscountRate,
                    otherProperties = buildPromotionBadgeMap(productModel)
                )

                // Any non-null secondPrice other than zero selects three prices, whatever the
                // other fields hold.
                productModel.secondPrice != 0.0 && productModel.secondPrice != null -> PriceType.TriplePrice(
                    percentageText = productModel.newDiscountRateText,
                    percentageValue = productModel.newDiscountRate,
                    strikePriceText = productModel.strikeThroughPriceToShowOnScreenText,
                    actualPriceText = productModel.actualPriceToShowOnScreenText,
                    secondPriceText = productModel.secondPriceText,
                    showDefaultDiscountRate = productModel.showDefaultDiscountRate,
                    otherProperties = buildPromotionBadgeMap(productModel)
                )

                // isStrikeThroughPriceExists must be explicitly false, since null fails the ==
                // false test. For example, a null secondPrice, a false flag, and a null rate and
                // rate text give OnePrice, but the same values with a null flag give NonPrice.
                productModel.isStrikeThroughPriceExists == false && (productModel.newDiscountRate == 0.0 || productModel.newDiscountRate == null) && productModel.newDiscountRateText == null -> PriceType.OnePrice(
                    actualPriceText = productModel.actualPriceToShowOnScreenText,
                    otherProperties = buildPromotionBadgeMap(productModel)
                )

                else -> PriceType.NonPrice()
            }
        }



        //ProductModel den data aldigimiz icin cardlarda ki secondPrice, strikeThroughPriceToShowOnScreen gibi fiyatlarin default olarak sifir gelme durumu icin kontrol ekliyoruz
        fun fromProductModelWithSecondPrice(
            productModel: ProductPriceTypeAndPropertiesModel?,
        ): PriceType {
            return when {
                // Unlike fromProductModel, this checks for a struck price text rather than a
                // discount rate text. A null model fails every branch and ends in NonPrice.
                productModel?.secondPrice == 0.0 && productModel?.strikeThroughPriceToShowOnScreen != productModel?.actualPriceToShowOnScreen && productModel?.strikeThroughPriceToShowOnScreenText != null -> PriceType.DoublePrice(
                    percentageText = productModel?.newDiscountRateText,
                    percentageValue = productModel?.newDiscountRate,
                    strikePriceText = productModel?.strikeThroughPriceToShowOnScreenText,
                    actualPriceText = productModel?.actualPriceToShowOnScreenText,
                    showDefaultDiscountRate = productModel?.showDefaultDiscountRate,
                    otherProperties = buildPromotionBadgeMap(productModel)
                )

                // Same TriplePrice rule as fromProductModel: secondPrice is non-null and non-zero.
                productModel?.secondPrice != 0.0 && productModel?.secondPrice != null -> PriceType.TriplePrice(
                    percentageText = productModel?.newDiscountRateText,
                    percentageValue = productModel?.newDiscountRate,
                    strikePriceText = productModel?.strikeThroughPriceToShowOnScreenText,
                    actualPriceText = productModel?.actualPriceToShowOnScreenText,
                    secondPriceText = productModel?.secondPriceText,
                    showDefaultDiscountRate = productModel?.showDefaultDiscountRate,
                    otherProperties = buildPromotionBadgeMap(productModel)
                )

                // OnePrice needs a non-blank actual price text, no discount rate, no rate text,
                // and a struck text equal to the actual text. A null struck text beside a non-null
                // actual text fails the equality and gives NonPrice.
                productModel?.actualPriceToShowOnScreenText?.isNotBlank() == true && (productModel?.newDiscountRate == 0.0 || productModel?.newDiscountRate == null) && productModel?.newDiscountRateText == null && productModel?.strikeThroughPriceToShowOnScreenText == productModel?.actualPriceToShowOnScreenText -> PriceType.OnePrice(
                    actualPriceText = productModel?.actualPriceToShowOnScreenText,
                    otherProperties = buildPromotionBadgeMap(productModel)
                )

                else -> PriceType.NonPrice()
            }
        }



        /**
         * Matches fromProductModel in its first two branches, but chooses OnePrice from the actual
         * price text rather than from isStrikeThroughPriceExists.
         */
        fun fromProductModelAlternate(
            productModel: ProductPriceTypeAndPropertiesModel?,
        ): PriceType {
            return when {
                productModel?.secondPrice == 0.0 && productModel?.strikeThroughPriceToShowOnScreen != productModel?.actualPriceToShowOnScreen && productModel?.newDiscountRateText != null -> PriceType.DoublePrice(
                    percentageText = productModel?.newDiscountRateText,
                    percentageValue = productModel?.newDiscountRate,
                    strikePriceText = productModel?.strikeThroughPriceToShowOnScreenText,
                    actualPriceText = productModel?.actualPriceToShowOnScreenText,
                    showDefaultDiscountRate = productModel?.showDefaultDiscountRate,
                    otherProperties = buildPromotionBadgeMap(productModel)
                )

                productModel?.secondPrice != 0.0 && productModel?.secondPrice != null -> PriceType.TriplePrice(
                    percentageText = productModel?.newDiscountRateText,
                    percentageValue = productModel?.newDiscountRate,
                    strikePriceText = productModel?.strikeThroughPriceToShowOnScreenText,
                    actualPriceText = productModel?.actualPriceToShowOnScreenText,
                    secondPriceText = productModel?.secondPriceText,
                    showDefaultDiscountRate = productModel?.showDefaultDiscountRate,
                    otherProperties = buildPromotionBadgeMap(productModel)
                )

                // A non-blank actual price text replaces the isStrikeThroughPriceExists == false
                // check, so a null flag can still yield OnePrice here.
                productModel?.actualPriceToShowOnScreenText?.isNotBlank() == true && (productModel?.newDiscountRate == 0.0 || productModel?.newDiscountRate == null) && productModel?.newDiscountRateText == null -> PriceType.OnePrice(
                    actualPriceText = productModel?.actualPriceToShowOnScreenText,
                    otherProperties = buildPromotionBadgeMap(productModel)
                )

                else -> PriceType.NonPrice()
            }
        }


        /**
         * Maps each element to a PriceType, so the result has the same size and order as the input
         * list. Null elements fail every branch and become NonPrice.
         */
        fun fromProductModelList(
            productModelList: List<ProductPriceTypeAndPropertiesModel?>,
        ): ArrayList<PriceType> {
            return productModelList.mapTo(ArrayList<PriceType>()) { productModel ->
                when {
                    // Unlike the single-model builders, no discount text or struck text is
                    // required: secondPrice 0.0 with differing numeric prices is enough for
                    // DoublePrice. Once secondPrice == 0.0 is true, productModel is known to be
                    // non-null for the rest of the condition.
                    productModel?.secondPrice == 0.0 && productModel.strikeThroughPriceToShowOnScreen != productModel.actualPriceToShowOnScreen -> PriceType.DoublePrice(
                        percentageText = productModel.newDiscountRateText,
                        percentageValue = productModel.newDiscountRate,
                        strikePriceText = productModel.strikeThroughPriceToShowOnScreenText,
                        actualPriceText = productModel.actualPriceToShowOnScreenText,
                        showDefaultDiscountRate = productModel.showDefaultDiscountRate,
                        otherProperties = buildPromotionBadgeMap(productModel)
                    )

                    productModel?.secondPrice != 0.0 && productModel?.secondPrice != null -> PriceType.TriplePrice(
                        percentageText = productModel.newDiscountRateText,
                        percentageValue = productModel.newDiscountRate,
                        strikePriceText = productModel.strikeThroughPriceToShowOnScreenText,
                        actualPriceText = productModel.actualPriceToShowOnScreenText,
                        secondPriceText = productModel.secondPriceText,
                        showDefaultDiscountRate = productModel.showDefaultDiscountRate,
                        otherProperties = buildPromotionBadgeMap(productModel)
                    )

                    // OnePrice needs isStrikeThroughPriceExists explicitly false and equal numeric
                    // struck and actual prices, where two nulls also count as equal.
                    productModel?.isStrikeThroughPriceExists == false && productModel.strikeThroughPriceToShowOnScreen == productModel.actualPriceToShowOnScreen -> PriceType.OnePrice(
                        actualPriceText = productModel.actualPriceToShowOnScreenText,
                        otherProperties = buildPromotionBadgeMap(productModel)
                    )

                    else -> {
                        PriceType.NonPrice()
                    }
                }
            }
        }
    }
}
