package api

import stubs.BackEnd

/** One back-end stand-in for the network tests: every test in this JVM shares this server. */
object BackEndForTests {
    val backEnd: BackEnd by lazy { BackEnd.start(0) }

    /**
     * Starts the stand-in and points the app's hosts at it; the app's global context is this test's application, when
     * there is one (a test with a plain Application that runs first in its JVM would find it unset; a @BeforeClass has none).
     */
    fun start(): BackEnd = backEnd.also {
        System.setProperty(BackendHost.PROPERTY, it.baseUrl())
        org.robolectric.RuntimeEnvironment.getApplication()?.let { app.base_global.GlobalApp.globalContext = it }
    }
}
