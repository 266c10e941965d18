package com.melvaria.base.util

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.media2.FragmentQueueAction
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Shows queued dialogs one after another. enqueue adds an action; while the observed lifecycle is
 * started the head action runs, and finishCurrent (or next) drops it and runs the following one.
 */
class FragmentQueue(fragmentManager: FragmentManager) : DefaultLifecycleObserver {
    val fragmentRef = WeakReference<Any>(fragmentManager)
    val orderQueue = LinkedList<FragmentQueueAction>()
    private var started = false
    private var running = false

    fun enqueue(action: FragmentQueueAction) {
        orderQueue.add(action)
        runHead()
    }

    fun finishCurrent() {
        if (running) {
            running = false
            orderQueue.poll()
        }
        runHead()
    }

    fun next() = finishCurrent()

    override fun onStart(owner: LifecycleOwner) {
        started = true
        runHead()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
    }

    private fun runHead() {
        if (!started || running) return
        val head = orderQueue.peek() ?: return
        running = true
        head.execute(this)
    }
}
