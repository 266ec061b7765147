/*
 * The table has one slot per LifecycleImpact constant, indexed by ordinal. Ordinal 0 maps to 1,
 * and every other slot keeps the value 0.
 */
package unnamed;

import androidx.fragment.app.SpecialEffectsController;

public abstract class SpecialEffectsSwitchMap {

    public static final int[] $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact;

    // Lookup table used when switching over a LifecycleImpact value.
    static
    {
        int[] map = new int[SpecialEffectsController.Operation.LifecycleImpact.values().length];
        try
        {
            map[0] = 1;
        }
        catch(NoSuchFieldError ignored)
        {
        }
        $SwitchMap$androidx$fragment$app$SpecialEffectsController$Operation$LifecycleImpact = map;
    }

}
