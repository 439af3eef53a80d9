/*
 * Handles clicks for several activities, chosen by kind, and casts the stored activity to the
 * expected type, so a kind and an activity must match. Kinds 0, 2, 3 and the default go back or
 * close the screen. Kind 1 opens an external link in a new task. Kind 4 shares a product link
 * through the system chooser.
 */
package com.telnedex.beymen.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class ActivityClickListener(val activityArg: AppCompatActivity,
                            val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when( kind){

            0 -> { val webViewActivityArg: WebViewActivity = activityArg as WebViewActivity
                    val wvMain = webViewActivityArg.wvMain
                    // With no web view the screen just closes. Otherwise the web history is walked
                    // back first, and the activity finishes only when there is no page left to go
                    // back to.
                    if (wvMain == null) {
                        webViewActivityArg.finish()

                    } else if (wvMain.canGoBack()) {
                        webViewActivityArg.wvMain.goBack()

                    } else {
                        webViewActivityArg.finish()
                    }

            }

            // The application context is used here instead of the activity.
            1 -> { val contextBaseActivityArg: Context = (activityArg as BaseActivity).getApplicationContext()
                    val whatsapp_intent: Intent = Intent( Intent.ACTION_VIEW, Uri.parse( "https://wa.me/900000000"))
                    // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the
                    // application context, not from an activity.
                    whatsapp_intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK)
                    contextBaseActivityArg.startActivity( whatsapp_intent)

            }

            2 -> { val invoiceImageActivityArg: InvoiceImageActivity = activityArg as InvoiceImageActivity
                    invoiceImageActivityArg.onBackPressed()
            }

            3 -> { val pdfViewerActivityArg: PdfViewerActivity = activityArg as PdfViewerActivity
                    pdfViewerActivityArg.onBackPressed()
            }

            4 -> { val productImageActivityArg: ProductImageActivity = activityArg as ProductImageActivity
                   val shareLink = productImageActivityArg.shareLink
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    // A null share link shows the failure message and no chooser opens. A non-null
                    // link is sent as plain text.
                    if (shareLink == null) {
                        productImageActivityArg.showToast(productImageActivityArg.failedRequestMessage)

                    } else {
                        shareIntent.setType("text/plain")
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
                        productImageActivityArg.startActivity(Intent.createChooser(shareIntent, "Share via..."))
                    }

            }

            else      -> { val WebViewWithCssActivityArg: WebViewWithCssActivity = activityArg as WebViewWithCssActivity
                           WebViewWithCssActivityArg.onBackPressed()

            }
        }

    }
}
