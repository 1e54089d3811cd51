@file:JvmName("SelectParticipantActivityKt")

package com.garlavan.staffapp.view.activities.messages

import android.app.Activity
import android.content.Intent
import com.garlavan.staffapp.model.Resident

fun openSelectParticipantActivity(context: Activity, resident: Resident) {
    val intent = Intent(context, SelectParticipantActivity::class.java)
    // Uses the same SELECTED_RESIDENT key that ResidentSelectActivity returns, so a picked
    // resident can be passed straight through.
    intent.putExtra("SELECTED_RESIDENT", resident)
    context.startActivity(intent)
}
