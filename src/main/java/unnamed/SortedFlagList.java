package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The three lists are parallel: index i of names, primaryKeys and secondaryKeys describes one
 * element. Any change must touch all three at the same index.
 */
public final class SortedFlagList {
    /**
     * Names kept in sorted order by insertSorted.
     */
    public final ArrayList names;

    /**
     * Secondary sort keys for insertSorted; read as flag keys by getFlagNames.
     */
    public final ArrayList secondaryKeys;

    /**
     * Primary sort keys for insertSorted; read as flag keys by getAllFlagNames.
     */
    public final ArrayList primaryKeys;

    /**
     * Both kinds create the same three empty lists.
     */
    public SortedFlagList(int kind) {
        switch (kind) {
            case 1:
                this.names = new ArrayList();
                this.secondaryKeys = new ArrayList();
                this.primaryKeys = new ArrayList();
                return;
            default:
                this.names = new ArrayList();
                this.secondaryKeys = new ArrayList();
                this.primaryKeys = new ArrayList();
                return;
        }
    }

    /**
     * Inserts a new element into the sorted lists.
     *
     * @param name The name of the element.
     * @param key The double value representing the primary key for sorting.
     * @param subKey The double value representing the secondary key for sorting, used when the primary keys are equal.
     */
    public void insertSorted(String name, double key, double subKey) {
        // This is a linear scan, O(n) per insert. It stops only on a strictly smaller key, so
        // equal entries keep insertion order. For example, inserting (1, 2) into [(1, 2), (2, 0)]
        // lands at index 1.
        int index = 0;

        // Traverse the list to find the correct position for insertion.
        // Compare the primary keys, and if they are equal, compare the secondary keys.
        while (index < this.names.size()) {
            // The unboxing casts require every key stored so far to be a Double.
            double currentKey = (double) this.primaryKeys.get(index);
            double currentSubKey = (double) this.secondaryKeys.get(index);
            if (key < currentKey || (key == currentKey && subKey < currentSubKey)) {
                break;
            }
            index++;
        }

        // Insert the new element at the determined index.
        this.names.add(index, name);
        // The keys are boxed as Double, in the same slot as the name.
        this.primaryKeys.add(index, key);
        this.secondaryKeys.add(index, subKey);
    }

    /**
     * Returns an ArrayList of flag names.
     * This method reads the non-empty flag values for the keys in secondaryKeys
     * and then adds the names collected through KeyFactory.
     *
     * @return An ArrayList containing flag names.
     */
    public ArrayList getFlagNames() {
        ArrayList flagNames = new ArrayList();

        // Retrieve flag values for secondaryKeys and add them to flagNames.
        for (Object item : this.secondaryKeys) {
            // Every secondaryKeys entry must be a ConfigKey here. Any other type throws
            // ClassCastException.
            ConfigKey configKey = (ConfigKey) item;
            // This reads the flag store through the AdsComponents.instance singleton, which must
            // already be set.
            String throttledMessage = (String) AdsComponents.instance.flagStore.get(configKey);
            // Null or empty values are skipped, while duplicates are kept.
            if (!TextUtils.isEmpty(throttledMessage)) {
                flagNames.add(throttledMessage);
            }
        }

        // Retrieve additional flag names from KeyFactory.
        ArrayList additionalFlags = new ArrayList();
        KeyFactory.addFlagName(additionalFlags, new BufferPool("gad:dynamite_module:experiment_id", "", 4, 19));
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.c);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.d);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.e);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.f);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.g);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.w);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.h);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.o);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.p);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.q);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.r);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.s);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.t);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.u);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.v);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.i);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.j);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.k);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.l);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.m);
        KeyFactory.addFlagName(additionalFlags, ValidationUtils.n);
        flagNames.addAll(additionalFlags);

        return flagNames;
    }

    /**
     * getAllFlagNames
     * Starts from getFlagNames, then adds the non-empty flag values for the keys
     * in primaryKeys and one more name collected through KeyFactory.
     *
     * @return getFlagNames + additional flag names
     */
    public ArrayList getAllFlagNames() {

        // The result order is the getFlagNames output, then the primaryKeys values, then the
        // ExtraFlagKeys name. The list is a fresh one each call, so adding to it directly is fine.
        ArrayList flagNames = getFlagNames();
        //
        // get flag values for primaryKeys and add them to flagNames list.
        //
        for (Object item : this.primaryKeys) {
            // Every primaryKeys entry must be a ConfigKey here, under the same empty-value rule as
            // above.
            ConfigKey configKey = (ConfigKey) item;
            String throttledMessage = (String) AdsComponents.instance.flagStore.get(configKey);
            if (!TextUtils.isEmpty(throttledMessage)) {
                flagNames.add(throttledMessage);
            }
        }
        //
        // Retrieve additional flag names from KeyFactory and add them to flagNames list.
        //
        ArrayList additionalFlags = new ArrayList();
        KeyFactory.addFlagName(additionalFlags, ExtraFlagKeys.i);
        flagNames.addAll(additionalFlags);

        return flagNames;
    }
}
