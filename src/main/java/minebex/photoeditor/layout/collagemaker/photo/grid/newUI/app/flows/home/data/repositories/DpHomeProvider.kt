package minebex.photoeditor.layout.collagemaker.photo.grid.newUI.app.flows.home.data.repositories

import homedata.DataProviderHome

/**
 * Supplies a new home data provider when invoked.
 */
object DpHomeProvider : () -> Any
{
    // Each invocation builds a new DataProviderHome; nothing is cached.
    override fun invoke(): Any = DataProviderHome()
}
