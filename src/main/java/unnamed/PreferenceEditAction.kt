/*
 * Function object whose kind selects one of two edits. Kind 0 works on preferences: it records
 * sessionKey as the active session by adding it to the set under sessionIndexKey and raising a
 * running counter. When the counter would reach 30, it first drops the lexicographically smallest
 * string found in any set-valued preference. An already active session is re-registered only when
 * its stored key's name differs from baseName. Any other kind sets a shared flag and forwards
 * tree, bundle and item to the handler with an empty list, returning Unit.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref

class PreferenceEditAction
    (val owner: Any?, val name: Any?, val value: Any?, val payload: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val store = owner as PreferencesStore
                val sessionKey = name as String
                val baseName = value as String
                val sessionIndexKey = payload as PreferenceKey
                val prefs = input as androidx.datastore.preferences.core.a
                val storedSession = PreferenceReads.valueOrDefault(prefs, PreferencesStore.activeSessionCacheKey, "") as String
                // If the same session is already active, nothing changes unless its key's name no
                // longer matches baseName; in that case it is removed and re-added to the index
                // set under the store lock.
                if (storedSession == sessionKey) {
                    val existing = store.findKeyForSession(prefs, sessionKey)
                    if (existing != null && existing.name != baseName) {
                        synchronized(store) {
                            store.removeSession(prefs, sessionKey)
                            // A HashSet copy is edited rather than the stored set; a missing entry
                            // reads as an empty set.
                            val indices = HashSet<String>(PreferenceReads.valueOrDefault(prefs, sessionIndexKey, HashSet<String>()) as Collection<String>)
                            indices.add(sessionKey)
                            prefs.d(sessionIndexKey, indices)
                        }
                    }
                } else {
                    val counterKey = PreferencesStore.activeSessionCounterKey
                    var counter = PreferenceReads.valueOrDefault(prefs, counterKey, 0L) as Long
                    // Cap check: a stored counter of 29 triggers one eviction and drops to 28, and
                    // the increment at the end brings it back to 29, so the count stays below 30.
                    if (1L + counter == 30L) {
                        synchronized(store) {
                            // Re-read inside the lock, so the decrement uses the value current at
                            // this point.
                            val i = PreferenceReads.valueOrDefault(prefs, counterKey, 0L) as Long
                            val entries = prefs.a().entries.iterator()
                            var earliestKey = ""
                            var earliestIndices: Set<String> = HashSet()
                            var oldestEntry: String? = null
                            // Find the smallest stored entry across all set-valued preferences
                            while (entries.hasNext()) {
                                val entry = entries.next()
                                val value = entry.value
                                if (value is Set<*>) {
                                    for (index in value as Set<String>) {
                                        // Keeps the first smallest string seen; an equal string
                                        // found later does not replace it, so ties resolve to the
                                        // earliest entry in iteration order.
                                        if (oldestEntry != null && oldestEntry.compareTo(index) <= 0) {
                                            continue
                                        }
                                        earliestKey = (entry.key as PreferenceKey).name
                                        oldestEntry = index
                                        earliestIndices = value
                                    }
                                }
                            }
                            // Only the single smallest string is removed, and only from the set
                            // that held it.
                            val mutable = HashSet<String?>(earliestIndices)
                            mutable.remove(oldestEntry)
                            prefs.d(PreferenceKey(earliestKey), mutable)
                            counter = i - 1L
                            prefs.c(counterKey, counter)
                        }
                    }
                    // Uses the counter as possibly lowered above, so the eviction and the new
                    // entry cancel out in the count.
                    val snapshot = HashSet<String>(PreferenceReads.valueOrDefault(prefs, sessionIndexKey, HashSet<String>()) as Collection<String>)
                    snapshot.add(sessionKey)
                    prefs.d(sessionIndexKey, snapshot)
                    prefs.d(counterKey, counter + 1L)
                    prefs.c(PreferencesStore.activeSessionCacheKey, sessionKey)
                }
                return null
            }
            else -> {
                val done = owner as Ref.BooleanRef
                val handler = name as ItemHandler
                val tree = value as TreeNode
                val bundle = payload as Bundle
                val holder = input as ListItem
                done.element = true
                handler.addEntry(tree, bundle, holder, emptyList())
                return Unit
            }
        }
    }
}
