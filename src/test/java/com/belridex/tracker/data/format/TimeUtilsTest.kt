package com.belridex.tracker.data.format

import com.belridex.tracker.data.ui.durationStrToTimeStamp
import com.belridex.tracker.data.ui.toTimeStamp
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.ParseException
import java.util.Calendar

class TimeUtilsTest {

    @Test
    fun gpxDurationsAndTimes() {
        assertEquals(130_000L, "00:02:10".durationStrToTimeStamp())
        assertEquals(37_230_000L, "10:20:30".durationStrToTimeStamp())
        // the GPX time is read on the device's clock, the same way the exporter writes it
        val expected = Calendar.getInstance().apply { clear(); set(2020, 4, 1, 10, 20, 30) }.timeInMillis
        assertEquals(expected, "2020-05-01T10:20:30Z".toTimeStamp())
    }

    @Test(expected = ParseException::class)
    fun aTimeThatIsNotIsoIsRefused() {
        "01/05/2020 10:20".toTimeStamp()
    }
}
