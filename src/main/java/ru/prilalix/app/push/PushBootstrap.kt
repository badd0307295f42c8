/*
 * Hook that sets up a push provider for the running Application.
 */
package ru.prilalix.app.push

import android.app.Application

interface PushBootstrap {
    fun configure(app: Application)
}
