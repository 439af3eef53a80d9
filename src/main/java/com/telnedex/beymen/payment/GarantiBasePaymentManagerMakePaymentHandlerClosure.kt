/*
 * Handles the response to the Garanti Pay make-payment request by hiding loading and launching the
 * external payment app named in the result. The first app link gives the package and class name.
 * If the package is not installed, its store page opens. Otherwise an explicit launcher intent
 * carries the payment ID, merchant, terminal and, when present, the type and signature. The
 * payment ID is also kept in GarantiBasePaymentManager.garantiPayId. A failed result shows its own
 * message when it has one, and every other failure shows a fixed generic message.
 */
package com.telnedex.beymen.payment

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import com.telnedex.beymen.activity.ActivityPayment
import com.telnedex.beymen.model.CheckOutResponseContainer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GarantiBasePaymentManagerMakePaymentHandlerClosure : Callback<CheckOutResponseContainer> {

    override fun onFailure(call: Call<CheckOutResponseContainer>, t: Throwable) {
        (GarantiBasePaymentManager.getInstance().activity as ActivityPayment?)?.hideLoading()
        GarantiBasePaymentManager.getInstance().showMessage("Bir hata oluştu.")
    }

    override fun onResponse(
        call: Call<CheckOutResponseContainer>,
        response: Response<CheckOutResponseContainer>
    ) {

        // Loading is hidden first for every response, so the branches below only show messages.
        val activity = GarantiBasePaymentManager.getInstance().activity
        activity?.let {
            (it as ActivityPayment).hideLoading()
        }

        val result = response.body()
        if (result != null) {
            // Here isSuccess and result must be non-null; garantiPayResult may still be null and
            // is checked below.
            if (result.isSuccess!!) {
                val garantiPayResult = result.result!!.garantiPayResult
                try {
                    GarantiBasePaymentManager.getInstance().context?.let {
                        var packageName: String? = null
                        // Only appLinks[0] is read, both for the package name here and for the
                        // class name further down.
                        if (garantiPayResult != null && !garantiPayResult.appLinks.isNullOrEmpty()) {
                            packageName =
                                garantiPayResult.appLinks[0]["AndroidPackageName"]
                        }

                        // The return inside the inline let leaves onResponse entirely, so nothing
                        // more runs after this message.
                        if (packageName == null) {
                            GarantiBasePaymentManager.getInstance().showMessage("Bir hata oluştu.")
                            return
                        }
                        val pm = it.packageManager
                        try {
                            pm.getPackageInfo(packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            // The payment app is not installed
                            it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            return
                        }

                        // The explicit component, made of the package and class from the same app
                        // link, targets that activity directly.
                        val intent = Intent(Intent.ACTION_MAIN)
                        if (packageName != null && garantiPayResult != null) {
                            val componentName = ComponentName(
                                packageName,
                                garantiPayResult.appLinks[0]["AndroidClassName"].toString()
                            )
                            intent.component = componentName
                        }
                        val bundle = Bundle()
                        // The ID is stored in the companion field as well as in the bundle, and
                        // the field keeps it after this callback ends.
                        GarantiBasePaymentManager.garantiPayId = garantiPayResult!!.garantiPayId
                        bundle.putString("garantiPayId", GarantiBasePaymentManager.garantiPayId)
                        bundle.putString("merchantId", garantiPayResult.merchantId)
                        bundle.putString("terminalId", garantiPayResult.terminalId)
                        // Type and signature are added only when present, so the receiving app
                        // finds no key at all instead of a null value.
                        if (garantiPayResult.garantiPayType != null) {
                            bundle.putString("garantiPayType", garantiPayResult.garantiPayType)
                        }
                        if (garantiPayResult.signature != null) {
                            bundle.putString("signature", garantiPayResult.signature)
                        }
                        intent.putExtras(bundle)
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        GarantiBasePaymentManager.getInstance().activity?.startActivity(intent)
                    }

                } catch (e: Exception) {
                    (GarantiBasePaymentManager.getInstance().activity as ActivityPayment?)?.hideLoading()
                    // Any exception from the launch, such as no activity matching the component,
                    // hides loading and shows this fixed message.
                    GarantiBasePaymentManager.getInstance().showMessage("Uygulama bulunamadı.")
                }
                return
            } else {
                // A failed result with a message shows that message and returns. Without a
                // message, control falls through to the generic message below.
                result.message?.let {
                    GarantiBasePaymentManager.getInstance().showMessage(it)
                    return
                }
            }
        }
        // Reached for a null body, or for a failed result that has no message.
        GarantiBasePaymentManager.getInstance().showMessage("Bir hata oluştu.")
    }

}
