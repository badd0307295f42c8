/*
 * True only when the notification part carries a non-blank title.
 */
package ru.prilalix.shared.push

object NewsPushDisplay {
    fun systemTrayWillShow(notificationTitle: String?): Boolean = !notificationTitle.isNullOrBlank()
}
