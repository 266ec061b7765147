/*
 * Supplies a new empty HashMap from String keys to Int values.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.admob.interstitials

internal object CounterMapProvider : Function0<HashMap<String, Int>> {
    override fun invoke(): HashMap<String, Int> = HashMap()
}
