package com.galvelin.app

import android.app.Application
import android.app.Service
import android.content.ComponentName
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Robolectric only records startService and stopService; this runs the services the app starts
 * as the host would: one instance per service, created on its first start and given each start
 * command, destroyed when stopped or when it stops itself.
 */
class ServiceHost(private val app: Application) {
    private val running = mutableMapOf<ComponentName, ServiceController<out Service>>()

    /** Runs the services started since the last call; true when one was. */
    fun run(): Boolean {
        val shadow = shadowOf(app)
        var started = false
        while (true) {
            val intent = shadow.nextStartedService ?: break
            started = true
            @Suppress("UNCHECKED_CAST")
            val controller = running.getOrPut(intent.component!!) {
                Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create()
            }
            controller.withIntent(intent).startCommand(0, 1)
        }
        while (true) {
            val intent = shadow.nextStoppedService ?: break
            running.remove(intent.component)?.destroy()
        }
        running.entries.removeAll { (_, controller) ->
            shadowOf(controller.get()).isStoppedBySelf.also { if (it) controller.destroy() }
        }
        return started
    }

    fun service(component: ComponentName): Service? = running[component]?.get()
}
