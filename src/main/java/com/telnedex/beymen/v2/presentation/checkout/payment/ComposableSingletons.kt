/*
 * Holds a reusable composable that shows an info bottom sheet telling the user a required app is
 * missing, with a close button.
 */
package com.telnedex.beymen.v2.presentation.checkout.payment

import androidx.compose.runtime.Composable
import com.telnedex.beymen.v2.presentation.ui.components.InfoBottomSheet
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager

/**
 * The button dismisses through the dialog manager's static call, so the sheet takes no callback
 * from its caller.
 */
internal val appNotFoundBottomSheet: @Composable () -> Unit = {
    InfoBottomSheet(
        title = "Uygulama Bulunamadı",
        description = "World Pay ile ödeme işlemi yapabilmek için telefonunuzda World Mobil ya da Yapı Kredi Mobil uygulaması cihazınızda yüklü olmalıdır. İşleme devam edebilmek için uygulamalardan birini indirmeniz ya da farklı bir ödeme yöntemi tercih etmeniz gerekmektedir.",
        buttonText = "Kapat",
        onButtonClick = {
            ComposableDialogManager.dismiss()
        }
    )
}
