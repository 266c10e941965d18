package app.arguments

import android.os.Bundle

/** A screen action: its code and the arguments that go with it. */
data class ArgumentsHolder(val action: Int, val bundle: Bundle?)
