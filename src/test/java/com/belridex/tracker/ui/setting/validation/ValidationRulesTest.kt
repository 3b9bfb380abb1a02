/*
 * Checks two setting rules. AscendingFloatListRule takes comma-separated numbers, spaces allowed,
 * and accepts them only when strictly ascending, so repeats fail. It rejects text that does not
 * parse and the empty string. NotBlankRule rejects empty and whitespace-only text.
 */
package com.belridex.tracker.ui.setting.validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidationRulesTest {

    @Test
    fun ascendingList() {
        val rule = AscendingFloatListRule("not ascending")
        assertTrue(rule.isValid("1, 2.5, 3"))
        assertFalse(rule.isValid("3,2"))
        assertFalse(rule.isValid("1,1"))
        assertFalse(rule.isValid("0,-1"))
        assertFalse(rule.isValid("1,x"))
        assertFalse(rule.isValid(""))
        assertEquals("not ascending", rule.getErrorMessage())
    }

    @Test
    fun notBlank() {
        val rule = NotBlankRule("required")
        assertTrue(rule.isValid("a"))
        assertFalse(rule.isValid(""))
        assertFalse(rule.isValid("   "))
    }
}
