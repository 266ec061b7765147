/*
 * Creates a new EffectsHelper instance each time it is invoked.
 */
package dev.pegasus.image.effects

import effects.EffectsHelper

private object EffectsHelperProvider : Function0<EffectsHelper> {
    override fun invoke(): EffectsHelper = EffectsHelper()
}
