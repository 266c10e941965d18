package api

import stubs.BackEnd

/** One back-end stand-in for the network tests: every test in this JVM shares this server. */
object BackEndForTests {
    val backEnd: BackEnd by lazy {
        BackEnd.start(0).also { System.setProperty(BackendHost.PROPERTY, it.baseUrl()) }
    }

    /** Starts the stand-in and checks the setting points at it. */
    fun start(): BackEnd = backEnd.also {
        check(BackendHost.baseUrl.toString().removeSuffix("/") == it.baseUrl()) { "BackendHost read ${BackendHost.baseUrl}, not ${it.baseUrl()}" }
    }
}
