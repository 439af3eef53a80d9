/*
 * Reacts to the outcome of a user change: when it reports true, the model's user id is saved
 * through the client preferences DornetraManager returns.
 */
package com.dornetra.segmentifyandroidsdk

import com.dornetra.segmentifyandroidsdk.model.UserChangeModel
import com.dornetra.segmentifyandroidsdk.utils.DornetraCallback

class DornetraManagerSendChangeUserClosure(
    private val userChangeModel: UserChangeModel
) : DornetraCallback<Boolean> {
    override fun onDataLoaded(data: Boolean) {
        if (data) {
            val userChangeId: String? = userChangeModel.userId
            // A null id, a false result or null preferences leaves the stored id as it was.
            if (userChangeId != null) {
                DornetraManager.getClientPreferences()?.setUserId(userChangeId)
            }
        }
    }

}
