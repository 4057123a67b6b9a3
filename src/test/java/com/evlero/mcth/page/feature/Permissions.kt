/*
 * Plays the system's part in a runtime-permission request under Robolectric. The request is taken
 * from the activity's pending for-result starts, the names are granted in the shadow application
 * when the answer is a grant, and a result carrying the names and one code per name is delivered
 * back. It must be called after the activity has made a request; otherwise there is no pending
 * intent to read.
 */
package com.evlero.mcth.page.feature

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Answers the permission request the activity made as the system does, granting what it asked when allowed; gives the permissions asked. */
fun answerPermissions(activity: Activity, result: Int): List<String> {
    val asked = shadowOf(activity).nextStartedActivityForResult
    val names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    // The grant is applied before the result is delivered, so permission checks made in the
    // activity's callback already see the permissions as granted.
    if (result == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
    shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result }))
    return names.toList()
}
