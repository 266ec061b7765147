/*
 * Hash map from objects to objects using open addressing, with one control byte per slot packed
 * eight to a long so a probe checks eight slots at once. Each key is hashed the same way
 * everywhere: the high bits pick where probing starts, and the low seven bits are stored in the
 * slot's control byte, so most slots are rejected before ObjectEquality.areEqual compares keys.
 * put either finds the key or claims an empty or deleted slot, rebuilding in place or growing
 * through resize when growthLeft runs out. remove leaves a deleted marker. control, keys, values,
 * size, growthLeft and capacityMask are public and must stay consistent with each other, and
 * nothing here synchronizes access.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectHashMap {
    /**
     * Slot i's control byte is byte (i & 7) of word i >> 3. A byte below 128 is a full slot
     * holding its 7-bit tag, 128 is empty, 254 is deleted and 255 is the sentinel at index
     * capacityMask. The last word mirrors word 0, so a group read that runs past the end wraps to
     * the first slots.
     */
    public long[] control = EmptyLongArray.EMPTY;

    /**
     * Keys indexed by slot, parallel to values. A key is meaningful only while its control byte is
     * below 128, and remove sets it to null.
     */
    public Object[] keys = EmptyObjectArray.EMPTY;

    /**
     * get returns null both for a missing key and for a stored null value, which is why equals
     * also calls containsKey.
     */
    public Object[] values = EmptyObjectArray.EMPTY;

    /**
     * Number of live entries: put raises it only for a new key, and remove lowers it on a hit.
     */
    public int size;

    /**
     * Empty slots that may still be filled before put rebuilds the table. Deleted slots do not
     * give it back until a rebuild.
     */
    public int growthLeft;

    /**
     * Either 0 or a power of two minus one, at least 7. It is also the slot count and wraps every
     * probe offset.
     */
    public int capacityMask;

    /**
     * initialCapacity counts entries, and adding (n - 1) / 7 leaves room under the fill limit
     * before resize rounds up. For example, 6 stays 6 and gives mask 7, 7 becomes 8 and gives mask
     * 15, and 20 becomes 22 and gives mask 31. Only negative values are rejected, and 0 yields the
     * empty table.
     */
    public ObjectHashMap(int initialCapacity) {
        if ((initialCapacity >= 0 ? 1 : 0) == 0) {
            ErrorHelpers.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        resize(initialCapacity == 7 ? 8 : initialCapacity + (initialCapacity - 1) / 7);
    }

    public ObjectHashMap() {
        // Asking for 6 entries gives capacityMask 7 and growthLeft 6.
        this(6);
    }

    /**
     * Uses the same probe as get, remove and put. Probing starts at hash1 & capacityMask and scans
     * eight control bytes per step, checking slots whose byte equals hash2. It stops with false at
     * the first group containing an empty byte: insertion fills the first empty or deleted slot on
     * the same path, so a key cannot lie past an empty one.
     */
    public final boolean containsKey(Object key) {
        // A null key hashes as 0. The hash code is scaled by a fixed multiplier, and XOR with
        // itself shifted left 16 mixes the low bits into the high half. Bits above 7 choose the
        // start slot, and the low 7 bits (0 to 127) form the tag, which can never equal 128, 254
        // or 255.
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        int hash2 = spread & 0x7f;
        int capacityMask = this.capacityMask;
        int probeOffset = spread >>> 7 & capacityMask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            // read an unaligned group of 8 control bytes
            long group = control[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Multiplying hash2 by this constant repeats it in every byte, so the XOR leaves a
            // zero byte exactly where a control byte equals hash2.
            long matchBits = hash2 * 72340172838076673L ^ group;
            // Flags zero bytes with their high bit. A flag may be spurious, which does no harm
            // because each candidate's key is compared before it counts as a hit.
            long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    // Candidates are taken lowest flag first: trailing zeros divided by 8 is the
                    // byte offset within the group, which is added to probeOffset and wrapped.
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & capacityMask;
                    if (!ObjectEquality.areEqual(keys[index], key)) {
                        // Clears the lowest flag so the next candidate in the same group is tried.
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // no empty slot in this group: keep probing
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // Each step moves 8 further than the last, so offsets are +8, +24, +48 and
                        // so on from the start, wrapped by capacityMask.
                        probeIndex += 8;
                        probeOffset = probeOffset + probeIndex & capacityMask;
                        break;
                    }
                    // An empty byte with no matching key means the key is absent.
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    /**
     * Returns the first empty or deleted slot on hash1's probe path without looking at keys.
     * Callers use it only after a failed lookup or while rebuilding. Finding such a byte is the
     * loop's only exit.
     */
    public final int findInsertSlot(int hash1) {
        int capacityMask = this.capacityMask;
        int probeOffset = hash1 & capacityMask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            long group = control[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // empty or deleted slots in the group
            long emptyOrDeleted = group & ~group << 7 & 0x8080808080808080L;
            if (emptyOrDeleted != 0L) {
                return probeOffset + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & capacityMask;
            }
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & capacityMask;
        }
    }

    /**
     * Same probe as containsKey. It returns the value at the matching slot, or null once an empty
     * byte ends the search. probe holds the next unmasked offset and is masked at the top of each
     * round.
     */
    public final Object get(Object key) {
        int step = 0;
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        int hash2 = spread & 0x7f;
        int capacityMask = this.capacityMask;
        int probe = spread >>> 7;
        while (true) {
            int probeOffset = probe & capacityMask;
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            long group = control[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matchBits = hash2 * 72340172838076673L ^ group;
            long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & capacityMask;
                    if (!ObjectEquality.areEqual(keys[index], key)) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probeOffset + step;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    return values[index];
                }
                return null;
            }
        }
    }

    /**
     * Replaces all three arrays with fresh empty ones and never moves entries; put's grow path
     * reinserts them itself. Capacity rounds up to a power of two minus one, at least 7: maxSize 6
     * gives 7, 8 gives 15, 22 gives 31, and 0 or less gives 0 with the shared empty arrays.
     */
    public final void resize(int maxSize) {
        Object[] stockEmptyArray = EmptyObjectArray.EMPTY;
        int capacityMask;
        if (maxSize > 0) {
            capacityMask = Math.max(7, maxSize > 0 ? -1 >>> Integer.numberOfLeadingZeros(maxSize) : 0);
        } else {
            capacityMask = 0;
        }
        this.capacityMask = capacityMask;
        long[] arr;
        if (capacityMask == 0) {
            arr = EmptyLongArray.EMPTY;
        } else {
            // One byte per slot, plus the sentinel and a copy of the first group, rounded to whole
            // longs: mask 7 needs 2 longs, mask 15 needs 3 and mask 31 needs 5.
            int controlSize = (capacityMask + 15 & ~7) >> 3;
            arr = new long[controlSize];
            // Every byte starts as 128, the empty marker.
            Arrays.fill(arr, 0, controlSize, -9187201950435737472L);
            // mark the sentinel byte after the last slot
            int sentinelGroup = capacityMask >> 3;
            long sentinelWord = arr[sentinelGroup];
            // The sentinel sits at byte index capacityMask: the top byte of word 0 for mask 7, and
            // of word 1 for mask 15.
            long sentinelBits = 255L << ((capacityMask & 7) << 3);
            arr[sentinelGroup] = sentinelWord & ~sentinelBits | sentinelBits;
        }
        this.control = arr;
        int currentMask = this.capacityMask;
        // The limit is 6 for mask 7 and mask - mask / 8 otherwise, so 14 for 15 and 28 for 31.
        // Subtracting size accounts for the entries put reinserts after growing, which do not
        // touch growthLeft.
        growthLeft = (currentMask == 7 ? 6 : currentMask - currentMask / 8) - size;
        // Key and value arrays hold capacityMask slots. The sentinel index has no entry.
        this.keys = capacityMask == 0 ? stockEmptyArray : new Object[capacityMask];
        this.values = capacityMask != 0 ? new Object[capacityMask] : stockEmptyArray;
    }

    /**
     * Same probe as get. On a hit it lowers size, marks the slot deleted rather than empty so
     * probes for other keys keep going past it, clears key and value, and returns the old value.
     * It returns null when the key is absent, and it leaves growthLeft unchanged.
     */
    public final Object remove(Object key) {
        int step = 0;
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        int hash2 = spread & 0x7f;
        int capacityMask = this.capacityMask;
        int probe = spread >>> 7;
        while (true) {
            int probeOffset = probe & capacityMask;
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            long group = control[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matchBits = hash2 * 72340172838076673L ^ group;
            long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & capacityMask;
                    if (!ObjectEquality.areEqual(keys[index], key)) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = probeOffset + step;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    size--;
                    long[] currentControl = this.control;
                    int currentMask = this.capacityMask;
                    int slotGroup = index >> 3;
                    int slotShift = (index & 7) << 3;
                    // mark the slot as deleted, also in the cloned tail group
                    currentControl[(index - 7 & currentMask) + (currentMask & 7) >> 3] = currentControl[slotGroup] =
                            currentControl[slotGroup] & ~(255L << slotShift) | 254L << slotShift;
                    // Nulling the key and value drops references to the removed entry.
                    keys[index] = null;
                    Object[] values = this.values;
                    Object oldValue = values[index];
                    values[index] = null;
                    return oldValue;
                }
                return null;
            }
        }
    }

    /**
     * Equal when other is an ObjectHashMap of the same size in which every live entry here has an
     * equal value under the same key. The size check runs first and ends most mismatches cheaply.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ObjectHashMap)) {
            return false;
        }
        ObjectHashMap otherMap = (ObjectHashMap) other;
        if (otherMap.size != size) {
            return false;
        }
        Object[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        // The last word is the copy of word 0 and is skipped, so lastGroup is the final real word.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = control[groupIndex];
                // Skips a word whose eight bytes are all empty or deleted. A word with a full byte
                // or the sentinel is scanned, so the last word is always scanned.
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // This is 8 before lastGroup and 7 at lastGroup, whose top byte is the
                    // sentinel. groupIndex - lastGroup is negative until the last word, so the
                    // complement's sign bit is 0 there and 1 at the end.
                    int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The low byte of the shifted word is the current slot's control byte, and
                        // a value below 128 means full.
                        if ((0xffL & group) < 128L) {
                            int index = (groupIndex << 3) + slot;
                            Object key = keys[index];
                            Object value = values[index];
                            if (value == null) {
                                // A null value needs both calls because get also returns null for
                                // an absent key.
                                if (otherMap.get(key) != null || !otherMap.containsKey(key)) {
                                    return false;
                                }
                            } else if (!value.equals(otherMap.get(key))) {
                                return false;
                            }
                        }
                        group >>= 8;
                    }
                    // Finishing the 7-slot last word ends the scan with every entry matched.
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (groupIndex == lastGroup) {
                    return true;
                }
                groupIndex++;
            }
        }
        return true;
    }

    /**
     * Overwrites the value if an equal key is present. Otherwise it claims the first empty or
     * deleted slot on the probe path, making room first when growthLeft is 0 and that slot is
     * empty. Both cases meet at the end, with a new slot carried as its bitwise complement.
     */
    public final void put(Object key, Object value) {
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        int spread = hash ^ hash << 16;
        int hash1 = spread >>> 7;
        int hash2 = spread & 0x7f;
        int capacityMask = this.capacityMask;
        int probeOffset = hash1 & capacityMask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            long high = control[groupIndex + 1] << 64 - shift;
            long group = high & -(long) shift >> 63 | low;
            long hash2Long = hash2;
            long matchBits = group ^ hash2Long * 72340172838076673L;
            long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = probeOffset + (Long.numberOfTrailingZeros(matches) >> 3) & capacityMask;
                    if (!ObjectEquality.areEqual(this.keys[index], key)) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // An empty byte in this group with no matching key means the key is new, so
                    // insertion starts.
                    if ((~group << 6 & group & 0x8080808080808080L) == 0L) {
                        probeIndex += 8;
                        probeOffset = probeOffset + probeIndex & capacityMask;
                        break;
                    }
                    // This may be a deleted slot lying before the empty one that ended the search.
                    int slot = findInsertSlot(hash1);
                    // Reusing a deleted slot does not change how many slots are non-empty, so only
                    // an empty target with growthLeft at 0 forces a rebuild.
                    if (this.growthLeft == 0 && (this.control[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                        int currentMask = this.capacityMask;
                        // Rebuilds in place when the mask exceeds 8 and size * 32 <= mask * 25, so
                        // dropping the deleted markers frees enough room; mask 7 always grows. XOR
                        // with the sign bit makes Long.compare unsigned. Example: mask 31 allows
                        // size 24 (768 <= 775) but not 25 (800).
                        if (currentMask > 8 && Long.compare(size * 32L ^ 0x8000000000000000L, currentMask * 25L ^ 0x8000000000000000L) <= 0) {
                            // enough deleted slots: rehash in place without growing
                            long[] tempControl = this.control;
                            int tempCapacity = this.capacityMask;
                            Object[] tempKeys = this.keys;
                            Object[] tempValues = this.values;
                            // Covers the slot words through the sentinel's word; the copy word is
                            // rewritten separately.
                            int numberOfControlSlots = tempCapacity + 7 >> 3;
                            // deleted becomes empty, full becomes deleted
                            for (int i = 0; i < numberOfControlSlots; i++) {
                                long specials = tempControl[i] & 0x8080808080808080L;
                                // Per byte, a marker byte becomes 0x7F + 1 = 128 and a full byte
                                // becomes 0xFF & 0xFE = 254, with no carry into the next byte.
                                // From here on, 254 marks an entry still waiting to be placed.
                                tempControl[i] = ~specials + (specials >>> 7) & 0xfefefefefefefefeL;
                            }
                            int length = tempControl.length;
                            int lastIndex = length - 2;
                            // The conversion also turned the sentinel into 128, so this restores
                            // 255 in the top byte of the last real word.
                            tempControl[lastIndex] = tempControl[lastIndex] & 0xffffffffffffffL | 0xff00000000000000L;
                            // Mirrors word 0 into the copy word so wrapped group reads see the new
                            // bytes. The same copy follows every change below.
                            tempControl[length - 1] = tempControl[0];
                            int current = 0;
                            // Only 254 bytes are processed. 128 is now a free slot and bytes below
                            // 128 are entries already placed.
                            while (current != tempCapacity) {
                                int currentGroup = current >> 3;
                                long currentWord = tempControl[currentGroup];
                                int currentShift = (current & 7) << 3;
                                long currentByte = currentWord >> currentShift & 0xffL;
                                if (currentByte == 128L || currentByte != 254L) {
                                    current++;
                                    continue;
                                }
                                Object movedKey = tempKeys[current];
                                int movedHash = (movedKey != null ? movedKey.hashCode() : 0) * -862048943;
                                int movedSpread = movedHash ^ movedHash << 16;
                                int movedHash1 = movedSpread >>> 7;
                                // Both empty and waiting bytes count as free here, so the target
                                // may hold another entry that is not yet placed.
                                int target = findInsertSlot(movedHash1);
                                int probeStart = movedHash1 & tempCapacity;
                                // already in the right group: just restore its hash byte
                                if ((target - probeStart & tempCapacity) / 8 == (current - probeStart & tempCapacity) / 8) {
                                    tempControl[currentGroup] = ~(255L << currentShift) & tempControl[currentGroup]
                                            | (long) (movedSpread & 0x7f) << currentShift;
                                    tempControl[tempControl.length - 1] = tempControl[0];
                                    current++;
                                    continue;
                                }
                                int targetGroup = target >> 3;
                                long targetWord = tempControl[targetGroup];
                                int targetShift = (target & 7) << 3;
                                // If the target is empty, the entry moves there and its old slot
                                // becomes empty.
                                if ((targetWord >> targetShift & 0xffL) == 128L) {
                                    tempControl[targetGroup] = targetWord & ~(255L << targetShift) | (long) (movedSpread & 0x7f) << targetShift;
                                    tempControl[currentGroup] = tempControl[currentGroup] & ~(255L << currentShift) | 128L << currentShift;
                                    tempKeys[target] = tempKeys[current];
                                    tempKeys[current] = null;
                                    tempValues[target] = tempValues[current];
                                    tempValues[current] = null;
                                } else {
                                    // swap with another entry that still needs rehashing and revisit this slot
                                    tempControl[targetGroup] = (long) (movedSpread & 0x7f) << targetShift | targetWord & ~(255L << targetShift);
                                    Object backupTempKey = tempKeys[target];
                                    tempKeys[target] = tempKeys[current];
                                    tempKeys[current] = backupTempKey;
                                    Object backupTempValue = tempValues[target];
                                    tempValues[target] = tempValues[current];
                                    tempValues[current] = backupTempValue;
                                    // current-- cancels the increment below, so the entry just
                                    // swapped in is placed next.
                                    current--;
                                }
                                tempControl[tempControl.length - 1] = tempControl[0];
                                current++;
                            }
                            int newMask = this.capacityMask;
                            // With the deleted markers gone, room is the full limit minus the live
                            // entries.
                            this.growthLeft = (newMask == 7 ? 6 : newMask - newMask / 8) - size;
                        } else {
                            // grow and reinsert every entry
                            int oldMask = this.capacityMask;
                            // Roughly doubles the table: 7 grows to 15 and 15 to 31. An empty
                            // table asks for 6, which resize turns into mask 7.
                            int newCapacity = oldMask == 0 ? 6 : oldMask * 2 + 1;
                            long[] oldControl = this.control;
                            Object[] oldKeys = this.keys;
                            Object[] oldValues = this.values;
                            // resize installs the new arrays and sets growthLeft from the
                            // unchanged size, so findInsertSlot below searches the new table.
                            resize(newCapacity);
                            long[] newControl = this.control;
                            Object[] newKeys = this.keys;
                            Object[] newValues = this.values;
                            int newMask = this.capacityMask;
                            for (int i = 0; i < oldMask; i++) {
                                // Only full bytes carry entries. The new table has no deleted
                                // slots, so findInsertSlot returns an empty slot and no key
                                // comparison is needed.
                                if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                    Object oldKey = oldKeys[i];
                                    int oldHash = (oldKey != null ? oldKey.hashCode() : 0) * -862048943;
                                    int oldSpread = oldHash ^ oldHash << 16;
                                    int target = findInsertSlot(oldSpread >>> 7);
                                    int targetGroup = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    // Writes the tag into the slot's word and its copy word, as
                                    // remove does.
                                    newControl[(target - 7 & newMask) + (newMask & 7) >> 3] = newControl[targetGroup] =
                                            newControl[targetGroup] & ~(255L << targetShift)
                                                    | (long) (oldSpread & 0x7f) << targetShift;
                                    newKeys[target] = oldKey;
                                    newValues[target] = oldValues[i];
                                }
                            }
                        }
                        // The table has changed, so the slot must be found again.
                        slot = findInsertSlot(hash1);
                    }
                    size++;
                    int localGrowthLeft = this.growthLeft;
                    long[] slotControl = this.control;
                    int slotGroup = slot >> 3;
                    long slotWord = slotControl[slotGroup];
                    int slotShift = (slot & 7) << 3;
                    // only filling an empty slot uses up growth room
                    this.growthLeft = localGrowthLeft - ((slotWord >> slotShift & 0xffL) != 128L ? 0 : 1);
                    int slotMask = this.capacityMask;
                    // Stores hash2 as the slot's tag, in both the slot's word and its copy word.
                    slotControl[(slot - 7 & slotMask) + (slotMask & 7) >> 3] = slotControl[slotGroup] =
                            slotWord & ~(255L << slotShift) | hash2Long << slotShift;
                    // Example: slot 5 becomes -6 here, and the XOR below turns it back into 5.
                    index = ~slot;
                }
                if (index < 0) {
                    index ^= 0xffffffff;
                }
                // For an existing key, the stored key is replaced by the passed one that areEqual
                // matched.
                this.keys[index] = key;
                this.values[index] = value;
                return;
            }
        }
    }

    /**
     * Sums valueHash ^ keyHash over live entries, with null counting as 0. Addition makes the
     * result independent of slot order and table size, and an empty table gives 0.
     */
    @Override
    public final int hashCode() {
        Object[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            int result = 0;
            while (true) {
                long group = control[groupIndex];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & group) < 128L) {
                            int index = (groupIndex << 3) + slot;
                            Object key = keys[index];
                            Object value = values[index];
                            int keyHash = key != null ? key.hashCode() : 0;
                            result += (value != null ? value.hashCode() : 0) ^ keyHash;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return result;
                    }
                }
                if (groupIndex == lastGroup) {
                    return result;
                }
                groupIndex++;
            }
        }
        return 0;
    }

    /**
     * Lists live entries in slot order as {k=v, k=v}. A key or value that is this map prints as
     * (this), so appending it cannot recurse back into toString.
     */
    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder builder = new StringBuilder("{");
        Object[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            int printed = 0;
            while (true) {
                long group = control[groupIndex];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((0xffL & group) < 128L) {
                            int index = (groupIndex << 3) + slot;
                            Object key = keys[index];
                            Object value = values[index];
                            if (key == this) {
                                key = "(this)";
                            }
                            builder.append(key);
                            builder.append("=");
                            if (value == this) {
                                value = "(this)";
                            }
                            builder.append(value);
                            printed++;
                            // The separator is added only while printed is below size, so no comma
                            // trails the last entry.
                            if (printed < size) {
                                builder.append(", ");
                            }
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastGroup) {
                    break;
                }
                groupIndex++;
            }
        }
        return builder.append('}').toString();
    }
}
