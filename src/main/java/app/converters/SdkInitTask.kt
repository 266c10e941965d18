/*
 * Implements six callback interfaces in one class, where the mode given at construction picks the
 * branch that every method runs. An instance is therefore built once per behaviour and then passed
 * to whichever interface needs it. Most branches of d follow one pattern: they skip the work when
 * n4.a_2.b returns true for a class, and otherwise run it inside a try that passes any Throwable
 * to n4.a_2.a along with that class. Several branches load settings through e0_2.k(m3.w_2.b(),
 * false) and set a flag only when the loaded data is non-null or non-empty.
 */
package app.converters

import app.ui.MainMenuFragment
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.android.ui.ixnenex.VoiceCloningActivity
import com.melvaria.android.ui.main.MainActivity
import g8.e_2
import app.support.e0_2
import app.support.i1_2
import app.support.v0_2
import app.support.w_2
import app.support.x_2
import app.support.z_2
import java.util.concurrent.ScheduledExecutorService
import m1.h_2
import m3.d0_2
import m3.i0_2
import m3.p0
import app.events.n_2
import nd.o_2
import x3.q_2
import x3.r_2
import xc.j0_2
import app.norvenex.f_2
import app.norvenex.g_2
import app.norvenex.i_2
import z3.k_2
import app.voice2.j_2

// Shared callback object; [mode] selects which behaviour each interface method runs.
class SdkInitTask(val mode: Int) :
    o_2<j0_2, Any?>,
    androidx.activity.result.b_2<Any?>,
    v6.c_2,
    e_2<Any?>,
    j.a_2<Any?, Any?>,
    w_2 {

    /**
     * Mode 2 ignores the input and returns null. Mode 4 casts the input to m1.a_2, and every other
     * mode casts it to h_2, so an input of the wrong type throws ClassCastException.
     */
    override fun apply(input: Any?): Any? =
        when (mode) {
            2 -> null
            4 -> (input as m1.a_2).d0()
            else -> (input as h_2).y0()
        }

    /**
     * Only modes 4 and the default read the container. Modes 0 to 2 each return a different
     * ExecutorsRegistrar field, and each is cast to ScheduledExecutorService.
     */
    override fun c(container: j_2): Any? =
        when (mode) {
            0 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            1 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
            2 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
            3 -> {
                ExecutorsRegistrar.a
                h8.j_2.INSTANCE
            }

            4 -> FirebaseInstallationsRegistrar.a(container)
            else -> {
                // The default branch pairs the container's v8.a_2 components with one process-wide
                // v8.c_2 instance, so every call shares the same v8.c_2.
                val components = container.i(v8.a_2::class.java)
                // Lazily create the shared instance with double-checked locking.
                var instance = v8.c_2.b
                // The unlocked check skips synchronization once the instance exists. The re-read
                // inside the lock stops two racing callers from both creating and storing an
                // instance.
                if (instance == null) {
                    synchronized(v8.c_2::class.java) {
                        instance = v8.c_2.b
                        if (instance == null) {
                            instance = v8.c_2(0)
                            v8.c_2.b = instance
                        }
                    }
                }
                v8.b_2(components, instance)
            }
        }

    /**
     * Mode 0 returns value.f() as it is, and any other mode wraps that same result in ld.c_2.
     */
    override fun convert(value: j0_2): Any? =
        when (mode) {
            0 -> value.f()
            else -> ld.c_2(value.f())
        }

    /**
     * Modes with no branch of their own, such as 0 to 6, 12 and 13, or anything above 28, fall to
     * the final else. For example, mode 5 runs the y3.b_2 rule-set loading.
     */
    override fun d(enabled: Boolean) {
        when (mode) {
            7 -> {
                m3.w_2.a
                // Mode 7 registers the three handlers only when p0.c() also returns true.
                // Arguments 1, 2 and 3 to z3.a_2 pair with CrashReport, ErrorReport and AnrReport.
                if (enabled && p0.c()) {
                    z_2.a(z3.a_2(1), x_2.CrashReport)
                    z_2.a(z3.a_2(2), x_2.ErrorReport)
                    z_2.a(z3.a_2(3), x_2.AnrReport)
                }
            }

            8 -> {
                m3.w_2.a
                // The guard and catch make a failure here reach n4.a_2.a instead of escaping d.
                if (enabled && !n4.a_2.b(n3.o_2::class.java)) {
                    try {
                        val callback = n_2()
                        e0_2.a
                        // The callback is added before e0_2.d() runs, so it is already in e0_2.e
                        // when that call happens.
                        e0_2.e.add(callback)
                        e0_2.d()
                    } catch (e: Throwable) {
                        n4.a_2.a(n3.o_2::class.java, e)
                    }
                }
            }

            // Modes 9, 10 and 11 set m3.w_2.o, p and q respectively. Passing false does not reset
            // the flag, so it stays true once set.
            9 -> if (enabled) {
                m3.w_2.o = true
            } else {
                m3.w_2.a
            }

            10 -> if (enabled) {
                m3.w_2.p = true
            } else {
                m3.w_2.a
            }

            11 -> if (enabled) {
                m3.w_2.q = true
            } else {
                m3.w_2.a
            }

            14 -> if (enabled && !n4.a_2.b(o3.a_2::class.java)) {
                try {
                    // The inner catch absorbs an Exception from getting the executor or submitting
                    // the task. The outer catch reports any other Throwable to n4.a_2.a under
                    // o3.a_2.
                    try {
                        m3.w_2.d().execute(n3.c_2(4))
                    } catch (e: Exception) {
                        m3.w_2.a
                    }
                } catch (e: Throwable) {
                    n4.a_2.a(o3.a_2::class.java, e)
                }
            }

            15 -> if (enabled) {
                g_2.a
                if (!n4.a_2.b(g_2::class.java)) {
                    try {
                        g_2.a.a()
                        // After g_2.a.a() runs, g_2.b becomes true only if g_2.c holds entries;
                        // with an empty g_2.c the flag keeps its earlier value.
                        if (!g_2.c.isEmpty()) {
                            g_2.b = true
                        }
                    } catch (e: Throwable) {
                        n4.a_2.a(g_2::class.java, e)
                    }
                }
            }

            16 -> if (enabled) {
                y3.h_2.a
                if (!n4.a_2.b(y3.h_2::class.java)) {
                    try {
                        y3.h_2.a.a()
                        // y3.h_2.b is recomputed on every enable: it becomes false only when both
                        // c and d are empty, and true if either holds entries.
                        if (y3.h_2.c.isEmpty() && y3.h_2.d.isEmpty()) {
                            y3.h_2.b = false
                        } else {
                            y3.h_2.b = true
                        }
                    } catch (e: Throwable) {
                        n4.a_2.a(y3.h_2::class.java, e)
                    }
                }
            }

            17 -> if (enabled) {
                val behavior = m3.j0_2.APP_EVENTS
                try {
                    val callback = p3.c_2(0)
                    // The request is a GET to m3.w_2.b() with "/cloudbridge_settings" appended,
                    // with p3.c_2(0) as its callback. It is logged under APP_EVENTS before
                    // request.d() is called.
                    val request = d0_2(null, m3.w_2.b() + "/cloudbridge_settings", null, i0_2.GET, callback)
                    v0_2.c
                    o3.a_2.t(behavior, "p3.d", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                    request.d()
                } catch (e: ld.b_2) {
                    v0_2.c
                    o3.a_2.t(
                        behavior,
                        "p3.d",
                        " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                        e.stackTraceToString()
                    )
                }
            }

            18 -> if (enabled) {
                u3.c_2.a
                if (!n4.a_2.b(u3.c_2::class.java)) {
                    try {
                        u3.c_2.c = true
                        u3.c_2.d = t3.a_2(m3.w_2.a())
                        u3.c_2.e = "https://www." + m3.w_2.t + "/privacy_sandbox/mobile/register/trigger"
                    } catch (e: Throwable) {
                        n4.a_2.a(u3.c_2::class.java, e)
                    }
                }
            }

            19 -> if (enabled) {
                v3.b_2.a()
            }

            20 -> if (enabled) {
                w3.b_2.a
                if (!n4.a_2.b(w3.b_2::class.java)) {
                    try {
                        w3.b_2.b.set(true)
                    } catch (e: Throwable) {
                        n4.a_2.a(w3.b_2::class.java, e)
                    }
                }
            }

            21 -> if (enabled) {
                c4.b_2.a
                if (!n4.a_2.b(c4.b_2::class.java)) {
                    try {
                        // The flag is set before c4.b_2.a.b() runs, so it stays true even when
                        // that call throws.
                        c4.b_2.b = true
                        c4.b_2.a.b()
                    } catch (e: Throwable) {
                        n4.a_2.a(c4.b_2::class.java, e)
                    }
                }
            }

            22 -> if (enabled) {
                a4.e_2.a
                if (!n4.a_2.b(a4.e_2::class.java)) {
                    try {
                        i1_2.M(n3.c_2(9))
                    } catch (e: Throwable) {
                        n4.a_2.a(a4.e_2::class.java, e)
                    }
                }
            }

            23 -> if (enabled) {
                s3.b_2.a
                if (!n4.a_2.b(s3.b_2::class.java)) {
                    try {
                        s3.b_2.b = true
                        s3.b_2.a.a()
                    } catch (e: Throwable) {
                        n4.a_2.a(s3.b_2::class.java, e)
                    }
                }
            }

            24 -> if (enabled) {
                y3.a_2.a
                if (!n4.a_2.b(y3.a_2::class.java)) {
                    try {
                        // The settings are loaded only while y3.a_2.b is false, so after one
                        // successful enable later calls do nothing.
                        if (!y3.a_2.b) {
                            val instance = y3.a_2.a
                            if (!n4.a_2.b(instance)) {
                                try {
                                    val settings = e0_2.k(m3.w_2.b(), false)
                                    // A null settings result leaves y3.a_2.c as it was.
                                    if (settings != null) {
                                        val rules = settings.w
                                        val ruleSet = if (n4.a_2.b(instance)) {
                                            null
                                        } else {
                                            try {
                                                try {
                                                    // If i1_2.g returns null or throws an Exception, the
                                                    // result is an empty HashSet. Any other Throwable is
                                                    // reported and gives null instead.
                                                    i1_2.g(rules) ?: HashSet()
                                                } catch (e: Exception) {
                                                    HashSet()
                                                }
                                            } catch (e: Throwable) {
                                                n4.a_2.a(instance, e)
                                                null
                                            }
                                        }
                                        y3.a_2.c = ruleSet
                                    }
                                } catch (e: Throwable) {
                                    n4.a_2.a(instance, e)
                                }
                            }
                            // The flag depends on the rule set having entries. For example, an
                            // empty set leaves b false, so the next enable loads the settings
                            // again.
                            y3.a_2.b = !y3.a_2.c.isEmpty()
                        }
                    } catch (e: Throwable) {
                        n4.a_2.a(y3.a_2::class.java, e)
                    }
                }
            }

            25 -> if (enabled) {
                r_2.a
                if (!n4.a_2.b(r_2::class.java)) {
                    try {
                        // When k_2.d() returns false, only q_2.g() runs. Otherwise r_2.e is set to
                        // true before r_2.d() is called.
                        if (!k_2.d()) {
                            q_2.g()
                        } else {
                            r_2.e.set(true)
                            r_2.d()
                        }
                    } catch (e: Throwable) {
                        n4.a_2.a(r_2::class.java, e)
                    }
                }
            }

            26 -> if (enabled) {
                i_2.a
                if (!n4.a_2.b(i_2::class.java)) {
                    try {
                        // As in mode 24, the loading runs only while i_2.b is false, and
                        // instance.a receives the settings' v field.
                        if (!i_2.b) {
                            val instance = i_2.a
                            if (!n4.a_2.b(instance)) {
                                try {
                                    val settings = e0_2.k(m3.w_2.b(), false)
                                    if (settings != null) {
                                        instance.a(settings.v)
                                    }
                                } catch (e: Throwable) {
                                    n4.a_2.a(instance, e)
                                }
                            }
                            // i_2.b is true when either c or d is non-empty. When both are empty
                            // it stays false, so the next enable retries.
                            i_2.b = !i_2.c.isEmpty() || !i_2.d.isEmpty()
                        }
                    } catch (e: Throwable) {
                        n4.a_2.a(i_2::class.java, e)
                    }
                }
            }

            27 -> if (enabled) {
                f_2.a
                if (!n4.a_2.b(f_2::class.java)) {
                    try {
                        f_2.b = true
                        f_2.a.a()
                    } catch (e: Throwable) {
                        n4.a_2.a(f_2::class.java, e)
                    }
                }
            }

            28 -> if (enabled && !n4.a_2.b(y3.d_2::class.java)) {
                try {
                    val instance = y3.d_2.a
                    if (!n4.a_2.b(instance)) {
                        try {
                            val settings = e0_2.k(m3.w_2.b(), false)
                            if (settings != null) {
                                // c is replaced only when the settings load. If the settings come
                                // back null, the check below sees the value from an earlier call.
                                y3.d_2.c = settings.q
                            }
                        } catch (e: Throwable) {
                            n4.a_2.a(instance, e)
                        }
                    }
                    // b is only ever set to true here, never back to false.
                    if (y3.d_2.c != null) {
                        y3.d_2.b = true
                    }
                } catch (e: Throwable) {
                    n4.a_2.a(y3.d_2::class.java, e)
                }
            }

            else -> if (enabled) {
                y3.b_2.a
                if (!n4.a_2.b(y3.b_2::class.java)) {
                    try {
                        val instance = y3.b_2.a
                        if (!n4.a_2.b(instance)) {
                            try {
                                val settings = e0_2.k(m3.w_2.b(), false)
                                if (settings != null) {
                                    val parsed = i1_2.g(settings.s)
                                    // A null parse keeps the previous y3.b_2.c, so an earlier rule
                                    // set survives a failed load.
                                    if (parsed != null) {
                                        y3.b_2.c = parsed
                                    }
                                }
                            } catch (e: Throwable) {
                                n4.a_2.a(instance, e)
                            }
                        }
                        val ruleSet = y3.b_2.c
                        // The flag turns on only for a non-null, non-empty rule set; an empty or
                        // missing set leaves b unchanged.
                        if (ruleSet != null && !ruleSet.isEmpty()) {
                            y3.b_2.b = true
                        }
                    } catch (e: Throwable) {
                        n4.a_2.a(y3.b_2::class.java, e)
                    }
                }
            }
        }
    }

    /**
     * Mode 1 reads FileCloneActivity.STABILITY, mode 2 reads VoiceCloningActivity.STABILITY, and
     * every other mode, including 0, reads MainMenuFragment.STABILITY.
     */
    override fun f(result: Any?) {
        when (mode) {
            1 -> FileCloneActivity.STABILITY
            2 -> VoiceCloningActivity.STABILITY
            else -> MainMenuFragment.STABILITY
        }
    }

    override fun onFailure(e: Exception) {
        MainActivity.STABILITY
    }

}
