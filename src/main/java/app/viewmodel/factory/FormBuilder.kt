/*
 * Collects values in one untyped list that each method reads in its own way: as
 * "key=encoded-value" strings, as alternating name and value entries, as transform objects applied
 * to a Path, or as registry records matched by class assignability. Nothing records which shape
 * the list holds, so each method's cast only succeeds when every entry it reads has the type that
 * method expects. The registry lookups are synchronized, while the adding and removing methods are
 * not.
 */
package app.viewmodel.factory

import a2.t_2
import android.graphics.Path
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale
import params.ParamSink
import r2.p_2
import xc.r_2

class FormBuilder : ParamSink {
  private val entries: ArrayList<Any?>

  constructor(kind: Int) {
    entries = ArrayList()
  }

  constructor() {
    entries = ArrayList(20)
  }

  constructor(entries: ArrayList<Any?>) {
    this.entries = entries
  }

  /**
   * Appends a single entry per parameter: the value is URL-encoded as UTF-8 and joined to the raw
   * key, so "a b" under key "q" becomes "q=a+b".
   */
  override fun addParam(key: String, value: String) {
    entries.add(String.format(Locale.US, "%s=%s", key, URLEncoder.encode(value, "UTF-8")))
  }

  fun addHeader(name: String, value: String) {
    aa.a_2.p(name)
    aa.a_2.q(value, name)
    addEncodedPair(name, value)
  }

  /**
   * Adds two consecutive entries, name then trimmed value, which keeps names at even indices as
   * removeByName expects.
   */
  fun addEncodedPair(name: String, value: String) {
    entries.add(name)
    entries.add(value.trim())
  }

  /**
   * Walks the list from last to first, skipping null entries and those whose flag a is set; d and
   * e are divided by 100 and f by 360, so 50, 25 and 90 become 0.5, 0.25 and 0.25.
   */
  fun applyTransforms(path: Path) {
    var i = entries.size - 1
    while (true) {
      if (i < 0) break
      val t = entries[i] as t_2?
      if (t != null) {
        if (!t.a) {
          k2.g_2.a(path, t.d.l()/100f, t.e.l()/100f, (t.f.l()/360F))
        }
      }
      --i
    }

  }

  @Suppress("UNCHECKED_CAST")
  fun build(): r_2 = r_2((entries as List<String>).toTypedArray())

  @Synchronized
  fun <Transcode> findTranscoder(
    resourceClass: Class<*>,
    transcodeClass: Class<Transcode>
  ): d3.a_2<*, *> {
    // When the resource is already of the requested type, d3.c_2.c is returned and no entry is
    // consulted.
    if (transcodeClass.isAssignableFrom(resourceClass)) {
      return d3.c_2.c
    }
    // Registration order decides: the first entry whose source accepts the resource and whose
    // target fits the transcode class wins.
    for (c in entries) {
      c as d3.b_2<*, *>
      if (c.a.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(c.b))
        return c.c
    }
    throw IllegalArgumentException("No transcoder registered to transcode from $resourceClass to $transcodeClass")
  }

  @Synchronized
  fun <Z> findResourceDecoder(dataClass: Class<Z>): p_2<*>? {
    val size = entries.size
    for (i in 0 until size) {
      val b = entries[i] as e3.d_2<*>
      if (b.a.isAssignableFrom(dataClass)){
        return b.b
      }
    }
    return null
  }

  @Synchronized
  fun findTranscodeTypes(
    resourceClass: Class<*>,
    transcodeClass: Class<*>
  ): ArrayList<Class<*>>  {
    this.let { formBuilders ->
      ArrayList<Class<*>>().let { classes ->
        if (transcodeClass.isAssignableFrom(resourceClass)) {
          classes.add(transcodeClass)
          return classes
        }
        // Collects each distinct target class in registration order; an empty list means no route
        // was registered.
        formBuilders.entries.forEach { ent ->
          ent as d3.b_2<*, *>
          if (ent.a.isAssignableFrom(resourceClass)){
            if (transcodeClass.isAssignableFrom(ent.b)) {
              if (!classes.contains(ent.b)) {
                classes.add(ent.b)
              }
            }
          }
        }
        return classes
      }
    }
  }

  /**
   * Only even indices are compared, so values are never matched as names.
   */
  fun removeByName(name: String) {
    var index = 0
    while (index < entries.size) {
      if (name.k(entries[index] as String)) {
        entries.removeAt(index) // Remove the name.
        entries.removeAt(index) // Remove the value.
        // Stepping back 2 cancels the following += 2, so the same index, now holding the next
        // pair, is checked again; with [a,1,a,2], both pairs are removed.
        index -= 2 // Account for the shifting of following pairs.
      }
      index += 2
    }
  }
}
