package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The home screen's content: the fixed catalog (HomeContent). */
class HomeUseCase {
    val state = State()

    class State {
        val homeContent: StateFlow<HomeContent> = MutableStateFlow(HomeContent())
    }
}
