/*
 * Lookup table indexed by a PrivacyOptionsRequirementStatus ordinal, giving the case number a
 * switch uses. Ordinal 2 maps to 1, ordinal 1 to 2 and ordinal 0 to 3.
 */
package unnamed;

import com.google.android.ump.ConsentInformation$PrivacyOptionsRequirementStatus;

public abstract class PrivacyOptionsStatusMap {
    public static final int[] $SwitchMap$com$google$android$ump$ConsentInformation$PrivacyOptionsRequirementStatus;

    static {
        // Sized to the enum's constant count. Any ordinal not set below keeps 0, which leads a
        // switch to its default branch.
        int[] statusMap = new int[ConsentInformation$PrivacyOptionsRequirementStatus.values().length];
        try {
            statusMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$ump$ConsentInformation$PrivacyOptionsRequirementStatus = statusMap;
    }
}
