package api

import stubs.BackEnd

/** One back-end stand-in for the network tests: every test in this JVM shares this server. */
object BackEndForTests {
    val backEnd: BackEnd by lazy { BackEnd.start(0) }

    /** Starts the stand-in and points the app's hosts at it. */
    fun start(): BackEnd = backEnd.also { System.setProperty(BackendHost.PROPERTY, it.baseUrl()) }
}
