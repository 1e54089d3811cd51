@file:JvmName("AnnouncementsMainFragmentKt")

package com.garlavan.staffapp.view.fragments.announcements

/**
 * One instance, created on first access and reused for the whole process.
 */
val announcementsFragment: AnnouncementsMainFragment by lazy {
    AnnouncementsMainFragment()
}
