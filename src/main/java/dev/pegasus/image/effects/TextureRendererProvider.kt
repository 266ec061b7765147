/*
 * Creates a new RemoteConfig instance each time it is invoked.
 */
package dev.pegasus.image.effects

import config.RemoteConfig

private object TextureRendererProvider : Function0<RemoteConfig> {
    override fun invoke(): RemoteConfig = RemoteConfig()
}
