package com.garlavan.staffapp.view.activities.messages

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.garlavan.staffapp.model.Resident
import com.garlavan.staffapp.model.messages.Conversation

/**
 * Starts without a request code, so nothing comes back to the caller.
 */
fun openCreateMessageActivity(context: Context, chat: Conversation, resident: Resident) {
    val intent = Intent(context, MessageActivity::class.java)
    intent.putExtra("SELECTED_CHAT", chat)
    intent.putExtra("SELECTED_RESIDENT", resident)
    context.startActivity(intent)
}

/**
 * The result goes to this fragment's onActivityResult, not the host activity's.
 */
fun openCreateMessageActivity(frag: Fragment, chat: Conversation, resident: Resident, requestCode: Int) {
    val intent = Intent(frag.context, MessageActivity::class.java)
    intent.putExtra("SELECTED_CHAT", chat)
    intent.putExtra("SELECTED_RESIDENT", resident)
    frag.startActivityForResult(intent, requestCode)
}
