package com.prineren.shared.utils

import android.content.Intent
import androidx.fragment.app.FragmentManager

/** The part of a path or URL after its last '/'. */
fun String.fileName(): String = substringAfterLast('/')

/** Hands an activity result on to every fragment the manager holds. */
fun refreshFragment(fragmentManager: FragmentManager, requestCode: Int, resultCode: Int, data: Intent?) {
    // Every fragment gets every result, whatever its requestCode. Only fragments added directly to
    // this manager are reached, not their children.
    fragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
}
