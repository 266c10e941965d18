/*
 * Implements the lifecycle callback interface i_2 with every callback left empty, so attaching it
 * changes nothing.
 */
package com.melvaria.base.util

import androidx.lifecycle.i_2
import androidx.lifecycle.u_2

import java.util.LinkedList

class UITaskQueue : i_2 {

    init {
        LinkedList<Any>()
    }

    override fun a(owner: u_2) {}

    override fun b() {}

    override fun onDestroy(owner: u_2) {}

    override fun onPause() {}

    override fun onStart(owner: u_2) {}

    override fun onStop(owner: u_2) {}

}
