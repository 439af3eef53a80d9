/*
 * Builds the Intent that opens ContactMainActivity. The UI model and the user model travel as JSON
 * strings, along with the contactless API base addresses read from client preferences.
 */
package com.telnedex.beymen.utils

import android.content.Context
import android.content.Intent
import com.example.contactlesspaymentapp.ContactMainActivity
import com.google.gson.GsonBuilder
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.contactlessModel.TransferClientToContactlessModel
import com.telnedex.beymen.model.contactlessModel.UiModelData
import java.lang.reflect.Modifier

fun createContactlessIntent(context: Context, data: UiModelData?, model: TransferClientToContactlessModel?): Intent {
	val intent = Intent(context, ContactMainActivity::class.java)
	val apiAddress = BeymenApplication.getClientPreferences().getString("contactless_api_address")
	intent.putExtra("UIModel", IntentUtil.gson.toJson(data))
	// The user model uses its own Gson configured to skip transient fields, unlike the shared
	// IntentUtil.gson used for the UI model.
	intent.putExtra(
		"User",
		GsonBuilder()
			.excludeFieldsWithModifiers(Modifier.TRANSIENT)
			.create().toJson(model)
	)
	intent.putExtra("CONTACTLESS", "BEYMEN")
	// The production address falls back to a fixed default when the stored value is null, blank or
	// exactly "api/". The test and staging addresses are passed as stored, null included.
	intent.putExtra("ContactlessBaseUrlProd",
		apiAddress.let { if (it == null || it.isBlank() || it == "api/")  "https://www.store.example/contactlesspayment-store-api/api/" else it }
	)
	intent.putExtra("ContactlessBaseUrlTest", BeymenApplication.getClientPreferences().getString("contactless_api_address_test"))
	intent.putExtra("ContactlessBaseUrlStaging", BeymenApplication.getClientPreferences().getString("contactless_api_address_staging"))
	return intent
}
