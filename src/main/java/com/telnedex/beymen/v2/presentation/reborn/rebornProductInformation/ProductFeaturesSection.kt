/*
 * Renders the product-properties form: a titled column holding a category picker, one required
 * dropdown per attribute in fieldList, two numeric size fields for one category code, and a notes
 * box plus a purchase section once a category is chosen. The composables keep no selection state
 * of their own. The caller passes the current category, the per-attribute values map keyed by
 * attribute id, the list of ids in error and every text value, and receives changes through
 * callbacks. Only whether each dropdown menu is open is held locally.
 */
package com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.NavigationHelper
import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse
import com.telnedex.beymen.model.responses.preowned.ResellSettings
import com.telnedex.beymen.v2.presentation.address.components.ExpandableTextComponent
import com.telnedex.beymen.v2.presentation.address.components.TitleComponent
import com.telnedex.beymen.v2.presentation.ui.components.FormField
import com.telnedex.beymen.v2.presentation.ui.components.FormFieldInputType
import com.telnedex.beymen.v2.presentation.ui.components.InfoDescription
import com.telnedex.beymen.v2.presentation.ui.components.SelectionCard
import com.telnedex.beymen.v2.presentation.ui.theme.BackgroundColor

// Handles standard category dropdown selection for product properties.
@Composable
fun CategoryField(infoAboveCategory: String?, infoBelowCategory: String?, category: AttributeOption?, categoryList: List<ResellAtributesResponse>?, onClickDropDownItem: (AttributeOption) -> Unit = {}) {
    // Menu visibility is local remembered state: the card's click opens it, and both dismissing
    // and choosing an item close it.
    var isDropDownExpanded by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The upper hint shows only while the text is non-blank and no category is selected, so it
        // disappears once a category is chosen.
        if (!infoAboveCategory.isNullOrBlank() && category == null) {
            InfoDescription(text = infoAboveCategory)

            Spacer(
                modifier = Modifier
                    .size(24.dp),
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SelectionCard(
                label = stringResource(id = R.string.category),
                value = category?.displayName,
                placeHolder = stringResource(id = R.string.hint_category),
                enabled = true,
                onClick = { isDropDownExpanded = true },
                isError = false,
                errorText = null,
            )

            // Placing the menu inside the inner column, apart from the upper hint, lets it
            // position against the card's column rather than the whole field.
            DropdownMenu(
                expanded = isDropDownExpanded,
                onDismissRequest = { isDropDownExpanded = false },
            ) {
                // Only the first entry of categoryList supplies the options; later entries are
                // ignored. A null or empty list, null first entry or null options yields an empty
                // menu.
                categoryList?.firstOrNull()?.attributeOptions?.forEach { option ->
                    DropdownMenuItem(
                        onClick = {
                            onClickDropDownItem(option)
                            isDropDownExpanded = false
                        },
                        enabled = true,
                    ) {
                        // Each menu row shows the option's displayName, the same text the card
                        // shows once that option is selected.
                        Text(option.displayName)
                    }
                }
            }
        }
        // Unlike the upper hint, this checks only for null, so an empty or blank string still adds
        // the 8dp spacer and an empty description.
        if (infoBelowCategory != null) {
            Spacer(modifier = Modifier.size(8.dp))

            InfoDescription(text = infoBelowCategory)
        }
    }
}

// Handles attribute value dropdown selection.
@Composable
fun FieldComponent(
    fieldName: String,
    field: AttributeOption?,
    valueList: List<AttributeOption>?,
    onClickDropDownItem: (AttributeOption) -> Unit = {},
    isInfoButton: Boolean = false,
    isError: Boolean = false,
    errorText: String? = null,
    onInfoButtonClick: () -> Unit = {},
) {
    // Because remember is keyed by call position, each FieldComponent emitted in the caller's loop
    // gets its own open/closed flag.
    var isDropDownExpanded by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label gets " *" appended to mark the field required, and the placeholder embeds the
        // field name: fieldName "Marka" gives "Lütfen Marka seçiniz". onInfoClick is passed as
        // null unless isInfoButton is set.
        SelectionCard(
            label = "$fieldName *",
            value = field?.displayName,
            placeHolder = "Lütfen $fieldName seçiniz",
            enabled = true,
            isError = isError,
            errorText = errorText,
            onClick = { isDropDownExpanded = true },
            onInfoClick = if (isInfoButton) onInfoButtonClick else null,
        )

        DropdownMenu(
            expanded = isDropDownExpanded,
            onDismissRequest = { isDropDownExpanded = false },
        ) {
            // A null valueList leaves the menu empty. Choosing an option reports it to the caller
            // first and then closes the menu.
            valueList?.forEach { option ->
                DropdownMenuItem(
                    onClick = {
                        onClickDropDownItem(option)
                        isDropDownExpanded = false
                    },
                    enabled = true,
                ) {
                    Text(option.displayName)
                }
            }
        }
    }
}

/**
 * Composes the whole section. The category, the attribute values, the error ids and all text
 * inputs come from the caller, and every change goes back through the matching callback. Which
 * blocks appear depends on the selected category: attribute dropdowns always, size fields for one
 * display code, and notes plus the purchase section for any non-null category.
 */
@Composable
fun ProductFeaturesSection(
    modifier: Modifier = Modifier,
    resellSettings: ResellSettings?,
    infoAboveCategory: String?,
    infoBelowCategory: String?,
    category: AttributeOption?,
    fieldList: List<ResellAtributesResponse>?,
    categoryList: List<ResellAtributesResponse>?,
    onClickDropDownItem: (AttributeOption) -> Unit = {},
    onClickDropDownItemValue: (Int, AttributeOption) -> Unit = { _, _ -> },
    values: Map<Int, AttributeOption?>?,
    error: List<Int>?,
    onValueChangeProductHeight: (String) -> Unit,
    valueProductHeight: String,
    onValueChangeProductWidth: (String) -> Unit,
    valueProductWidth: String,
    onValueChangeProductNotes: (String) -> Unit,
    valueProductNotes: String,
    onValueChangePurchaseProductFromBeymen: (String) -> Unit,
    valuePurchaseProductFromBeymen: String,
    onValueChangeInvoiceOrOrderNumber: (String) -> Unit,
    valueInvoiceOrOrderNumber: String,
    errorPurchaseProductFromBeymen: String?,
) {
    // The context is captured here because the click lambdas run outside composition and need it
    // for navigation and getString.
    val context = LocalContext.current

    // Root column for the product properties section.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = BackgroundColor, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title sits outside the padded inner column, so it is not inset by the 16dp padding.
        TitleComponent(stringResource(R.string.product_properties_title))

        // The caller's modifier is applied only on the root column, so this inner column starts
        // from a fresh Modifier.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Category
            CategoryField(
                infoAboveCategory = infoAboveCategory,
                infoBelowCategory = infoBelowCategory,
                category = category,
                categoryList = categoryList,
                onClickDropDownItem = onClickDropDownItem,
            )
            // Attributes render in list order, one dropdown each, and a null fieldList renders
            // none.
            fieldList?.forEach {
                // The message is chosen by exact displayCode. For example, "brand" gets the
                // brand-specific text, and any unlisted code gets the generic "Bu alan
                // zorunludur".
                val errorText = when (it.displayCode) {
                    "productType" -> "Lütfen ürün çeşidi seçiniz"
                    "lostra" -> "Lütfen lostra onay durumu seçiniz"
                    "number" -> "Lütfen beden seçiniz"
                    "condition" -> "Lütfen ürün kullanım durumu seçiniz"
                    "brand" -> "Lütfen marka seçiniz"
                    else -> "Bu alan zorunludur"
                }
                // error holds attribute ids, not indices. A field is flagged when its id is in the
                // list, and a null list flags nothing.
                val errorFlag = error?.contains(it.id) ?: false

                // A missing key in values yields null, so the card shows its placeholder. The item
                // callback adds this attribute's id so the caller knows which field changed. The
                // info button uses a case-insensitive "condition" match while the error text above
                // uses an exact one, so "Condition" gets the button but the generic message. Its
                // URL comes from global client settings, not the resellSettings parameter.
                FieldComponent(
                    fieldName = it.displayName,
                    field = values?.get(it.id),
                    valueList = it.attributeOptions,
                    onClickDropDownItem = { option -> onClickDropDownItemValue(it.id, option) },
                    isInfoButton = it.displayCode.equals("condition", ignoreCase = true),
                    isError = errorFlag,
                    errorText = if (errorFlag) errorText else null,
                    onInfoButtonClick = {
                        NavigationHelper.openPreOwnedWebView(
                            context,
                            context.getString(R.string.product_condition_title),
                            BeymenApplication.getClientPreferences().getGlobalSettings()?.resellSettings?.mobileProductUsageContentUrl,
                        )
                    },
                )
            }

            // The size fields appear only when the selected category's displayCode equals "canta"
            // exactly. Both info buttons open the same size-content URL from resellSettings.
            if (category?.displayCode == "canta") {
                // Ürün Yükseklik
                FormField(
                    value = valueProductHeight,
                    onValueChange = onValueChangeProductHeight,
                    label = "Ürün Yükseklik (CM)",
                    placeholder = "Ürün yükseklik bilgisini giriniz",
                    inputType = FormFieldInputType.NUMBER,
                    onInfoClick = {
                        NavigationHelper.openWebViewWithJs(
                            context,
                            context.getString(R.string.product_sizes_title),
                            resellSettings?.preownedProductSizeContentUrl,
                        )
                    },
                )

                // Ürün Genişlik
                FormField(
                    value = valueProductWidth,
                    onValueChange = onValueChangeProductWidth,
                    label = "Ürün Genişlik (CM)",
                    placeholder = "Ürün genişlik bilgisini giriniz",
                    inputType = FormFieldInputType.NUMBER,
                    onInfoClick = {
                        NavigationHelper.openWebViewWithJs(
                            context,
                            context.getString(R.string.product_sizes_title),
                            resellSettings?.preownedProductSizeContentUrl,
                        )
                    },
                )
            }

            // Notes and the purchase section stay hidden until a category is selected. Each label
            // and placeholder falls back to a string resource when resellSettings or that setting
            // is null, and the notes input is capped at 250 characters.
            if (category != null) {
                ExpandableTextComponent(
                    labelText = resellSettings?.productUsageNoteTitle ?: stringResource(id = R.string.product_notes),
                    value = valueProductNotes,
                    placeHolder = resellSettings?.productUsageNotePlaceholder ?: stringResource(id = R.string.hint_product_notes),
                    maxChars = 250,
                    onValueChange = onValueChangeProductNotes,
                )

                // The arguments are positional, so their order must follow that function's
                // parameter list. Several of them are Strings or nullable Strings, so swapping two
                // of them would still compile and silently show the wrong text.
                PurchaseProductFromBeymenSection(
                    valuePurchaseProductFromBeymen,
                    resellSettings?.invoiceAndOrderNumberText,
                    onValueChangePurchaseProductFromBeymen,
                    errorPurchaseProductFromBeymen,
                    valueInvoiceOrOrderNumber,
                    onValueChangeInvoiceOrOrderNumber,
                )
            }
        }
    }
}
