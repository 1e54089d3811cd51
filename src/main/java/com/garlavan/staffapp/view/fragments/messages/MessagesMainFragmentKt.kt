package com.garlavan.staffapp.view.fragments.messages

/**
 * One lazily created instance for the whole process, so every caller gets the same fragment and
 * its retained fields.
 */
val messagesMainFragment: MessagesMainFragment by lazy {
    MessagesMainFragment()
}
