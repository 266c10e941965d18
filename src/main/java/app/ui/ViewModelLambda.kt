/*
 * Supplies either a VoicePagerAdapter or the StateViewModel, chosen by kind, and ties both to the
 * dialog's parent fragment.
 */
package app.ui

import app.voice2.ViewModelProviderHelper

class ViewModelLambda(private val fragment: VoiceSettingsDialog, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> VoicePagerAdapter(fragment.requireParentFragment())
        else -> ViewModelProviderHelper(fragment.requireParentFragment())[StateViewModel::class.java]
    }
}
