/*
 * Strips entries from a Bundle using per-key allow rules that are loaded once from JSON. loadRules
 * fills two shared maps and then sets the enabled flag. One map holds regex patterns and the other
 * holds case-insensitive exact strings. filterBundle does nothing until that flag is set. For each
 * bundle key with a non-null rule set in either map, the value's text is checked against both
 * sets, and the key is kept only if some rule matches. Keys without rules are left alone, and
 * failures go to CrashGuard instead of being thrown.
 */
package app.norvenex

import android.os.Bundle
import crashguard.CrashGuard
import java.util.Locale
import json.JsonArray
import app.support.JsonUtils

/**
 * Removes bundle values whose key has rules but that match none of them.
 */
class BundleKeyFilter {
    companion object {
        @JvmField
        val instance = BundleKeyFilter()
        /**
         * Set to true only at the end of a loadRules pass that gets through its loop; after that,
         * loadRules returns early, so rules are loaded once for the whole process.
         */
        private var enabled = false

        //keys, values
        private val fuzzyRules = HashMap<String, HashSet<String>?>()
        /**
         * A key mapped to null counts as having no rules. A key mapped to an empty set has rules
         * that nothing can match, so its value is removed unless the other map has a matching
         * rule.
         */
        private val exactRules = HashMap<String, HashSet<String>?>()

        /**
         * Filter bundle
         *
         * @param `in` input
         */
        @JvmStatic
        fun filterBundle(`in`: Bundle?) {
            if (CrashGuard.isDisabled(BundleKeyFilter::class.java)) {
                return
            }
            try {
                if (!enabled || `in` == null) {
                    return
                }
                // keys are collected first and removed after the iteration
                val deleteKeys =
                    ArrayList<String>() //i'm using this because of ConcurrentModificationException

                val keys = `in`.keySet().iterator()
                var deleteMyKey: Boolean

                while (keys.hasNext()) {
                    val key = keys.next()
                    // The string template turns every value into text, with a null value becoming
                    // "null", so rules compare against that text; for example, an Int 5 is matched
                    // as "5".
                    val value = "${`in`[key]}"
                    val containsFuzzy = fuzzyRules[key] != null
                    val containsExact = exactRules[key] != null

                    if (!containsExact && !containsFuzzy) {
                        continue // definitely bundle key has no filters bound to it.
                    }

                    // Once a key has rules it is deleted by default, and only a matching rule
                    // below clears the flag; the fuzzy and exact checks are independent, so a
                    // match in either set is enough.
                    deleteMyKey = true

                    val fuzzyRules = fuzzyRules[key] // nullable
                    if (!CrashGuard.isDisabled(instance) && fuzzyRules != null) {
                        try {
                            if (!fuzzyRules.isEmpty()) {
                                val regexIterator = fuzzyRules.iterator()
                                while (regexIterator.hasNext()) {
                                    val allowThis =
                                        Regex(regexIterator.next()).matches(value)
                                    if (allowThis) {
                                        deleteMyKey = false
                                        break
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // A bad pattern throws here and ends the fuzzy check for this key; the
                            // exact check below still runs, and deleteMyKey keeps the value it
                            // had.
                            CrashGuard.handleThrowable(instance, e)
                        }
                    }
                    val exactRules = exactRules[key] // nullable
                    if (!CrashGuard.isDisabled(instance) && exactRules != null) {
                        try {
                            if (!exactRules.isEmpty()) {
                                for (rule in exactRules) {
                                    // Both sides are lowercased with Locale.ROOT so the result
                                    // does not depend on the device locale; the rule "Debug" keeps
                                    // the value "DEBUG".
                                    if (rule.lowercase(Locale.ROOT)
                                            .equals(value.lowercase(Locale.ROOT))
                                    ) {
                                        deleteMyKey = false
                                        break
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(instance, e)
                        }
                    }

                    if (deleteMyKey) {
                        deleteKeys.add(key)
                    }
                }
                for (key in deleteKeys) {
                    `in`.remove(key)
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(BundleKeyFilter::class.java, e)
            }
        }

    }

    /**
     * Although this is an instance method, it writes the shared companion maps and flag, so a load
     * through any BundleKeyFilter changes what filterBundle does everywhere.
     */
    fun loadRules(conf: JsonArray?) {
        val fuzzyRules = fuzzyRules
        val exactRules = exactRules
        if (CrashGuard.isDisabled(this)) {
            return
        }
        try {
            // Once enabled, later configs are ignored, so rules cannot be replaced or extended
            // after the first completed load.
            if (conf == null || enabled) {
                return
            }
            val size = conf.values.size
            for (i in 0 until size) {
                /**structure:
                 * ```json
                 * {
                 * "key":"...",
                 * "value":
                 * [
                 * {
                 * "require_exact_match":true, //true=exact, false=regex.
                 * "potential_matches": [...]
                 * }
                 * ]
                 * }
                 * ```
                 */
                val tmp = conf.getJsonObject(i)
                val key = tmp.optString("key")
                if (key.isNullOrEmpty()) {
                    continue
                }
                try {
                    val byHeap = tmp.optJsonArray("value")
                    val size = byHeap.values.size
                    for (heapI in 0 until size) {
                        // require_exact_match picks the target map: true sends the strings to
                        // exactRules, otherwise they go to fuzzyRules as regex patterns.
                        val potentialMatches =
                            byHeap.getJsonObject(heapI).optBoolean("require_exact_match")
                        val newHashSet = byHeap.getJsonObject(heapI).optJsonArray("potential_matches")

                        var potentialSet: HashSet<String>? = null
                        if (!CrashGuard.isDisabled(this)) {
                            try {
                                potentialSet = try {
                                    // A null result or an Exception from the conversion gives an
                                    // empty set, which still registers the key, with rules that
                                    // match nothing.
                                    JsonUtils.jsonArrayToSet(newHashSet) ?: HashSet()
                                } catch (e: Exception) {
                                    HashSet()
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(this, e)
                            }
                        }
                        var set: HashSet<String>? = potentialSet
                        if (potentialMatches) {
                            val existing = exactRules[key]
                            // Several value objects, or repeated entries, with the same key are
                            // merged into one set, so a key's rules are the union of all its
                            // lists.
                            if (existing != null) {
                                existing.addAll(potentialSet!!)
                                set = existing
                            }
                            exactRules[key] = set // push back to hash
                        } else {
                            val existing = fuzzyRules[key]
                            if (existing != null) {
                                existing.addAll(potentialSet!!)
                                set = existing
                            }
                            fuzzyRules[key] = set // push back to hash
                        }
                    }

                } catch (e: Exception) {
                    // Any Exception while reading this entry drops the key from both maps,
                    // including rules added earlier for the same key, so that key is no longer
                    // filtered.
                    exactRules.remove(key)
                    fuzzyRules.remove(key)
                }
            }
            // An exception that reaches the outer catch skips this line and leaves enabled false,
            // while any rules parsed so far stay in the maps.
            enabled = true
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
    }

}
