package click

import android.view.View

/**
 * Sets a DebouncedClickListener on the view: a tap within intervalMs of the last one it ran is
 * ignored. The screens call it under several names.
 */
fun View.setDebouncedClick(intervalMs: Long = 400, action: (View) -> Any?) = setOnClickListener(DebouncedClickListener(intervalMs, action))

fun View.bindClick(action: (View) -> Any?) = setDebouncedClick(action = action)

fun View.setClickAction(action: (View) -> Any?) = setDebouncedClick(action = action)

fun View.setOnSingleClick(action: (View) -> Any?) = setDebouncedClick(action = action)

fun View.clickThrottle(intervalMs: Long = 400, action: (View) -> Any?) = setDebouncedClick(intervalMs, action)

fun View.onClick(action: (View) -> Any?) = setDebouncedClick(action = action)
