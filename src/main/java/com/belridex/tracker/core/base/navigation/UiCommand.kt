package com.belridex.tracker.core.base.navigation

/**
 * [UiCommand] represents command that cannot be solved by UI itself.
 */
sealed class UiCommand {

    object NoneCommand : UiCommand()

    /**
     * Data class, so two Custom commands with equal strings compare equal.
     */
    data class Custom(val command: String) : UiCommand()
}
