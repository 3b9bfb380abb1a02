/*
 * Finds which of the app's receivers the manifest registers for boot, sends that broadcast and
 * checks the log line the receiver writes.
 */
package com.belridex.tracker.app.receivers

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** J26: the manifest's receiver gets BOOT_COMPLETED and, as coded, logs it. */
@RunWith(RobolectricTestRunner::class)
class BootCompletedBroadcastReceiverTest {

    @Test
    fun bootCompletedReachesTheReceiverWhichLogsIt() {
        val app = RuntimeEnvironment.getApplication()
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)
        // Resolves receivers registered for the boot action through the package manager, keeping
        // each one's class name.
        val receivers = app.packageManager.queryBroadcastReceivers(boot, 0).map { it.activityInfo.name }
        // Receivers from other packages are filtered out, so exactly one app receiver must match.
        assertEquals(listOf(BootCompletedBroadcastReceiver::class.java.name), receivers.filter { it.startsWith("com.belridex") })

        app.sendBroadcast(boot)
        // Delivery runs on the main looper, so it is idled before the log is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Matches the exact message under the app's log tag.
        assertTrue(ShadowLog.getLogsForTag("BelridexTracker").any { it.msg == "!!! BootCompleted" })
    }
}
