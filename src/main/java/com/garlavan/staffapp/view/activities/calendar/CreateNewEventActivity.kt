package com.garlavan.staffapp.view.activities.calendar

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Started from the fragment so its onActivityResult gets the result.
 */
fun openCreateNewEventActivity(context: Fragment, requestCode: Int) {
    context.startActivityForResult(
        Intent(
            context.context,
            CreateNewEventActivity::class.java
        )
        , requestCode
    )

}

fun openEditEventActivity(context: Activity, isInstanceEdit: Boolean, requestCode: Int) {
    val intent = Intent(
        context,
        CreateNewEventActivity::class.java
    )
    // The create path sends no such extra.
    intent.putExtra("INSTANCE_EDIT", isInstanceEdit)
    context.startActivityForResult(
        intent
        , requestCode
    )

}
