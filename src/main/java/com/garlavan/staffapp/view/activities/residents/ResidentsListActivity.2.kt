package com.garlavan.staffapp.view.activities.residents

import android.app.Activity
import android.content.Intent

/**
 * Opens ResidentsListActivity for a result, which comes back to the caller's onActivityResult
 * under the same requestCode.
 */
fun openAddEventAttendeesActivity(context: Activity, requestCode: Int) {
    context.startActivityForResult(
        Intent(
            context,
            ResidentsListActivity::class.java,
        ),
        requestCode,
    )
}
