package app.base_global

import android.content.Context

/** The application context, set once from BaseApplication.onCreate; the database opens with it. */
object GlobalApp {
    lateinit var globalContext: Context
}
