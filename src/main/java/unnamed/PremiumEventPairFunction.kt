/*
 * Adapts two fetched values to PremiumEventViewModel.storeFetchedData together with the two shared
 * refs; an argument that is not PremiumEventData fails the cast.
 */
package unnamed

import kotlin.jvm.internal.Ref
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.premium.events.viewModel.PremiumEventViewModel

class PremiumEventPairFunction
    (val first: Ref.ObjectRef<PremiumEventData?>, val second: Ref.ObjectRef<PremiumEventData?>) : ResultListener2 {
    override fun invoke(firstData: Any?, secondData: Any?): Any? {
        return PremiumEventViewModel.storeFetchedData(first, second, firstData as PremiumEventData, secondData as PremiumEventData)
    }
}
