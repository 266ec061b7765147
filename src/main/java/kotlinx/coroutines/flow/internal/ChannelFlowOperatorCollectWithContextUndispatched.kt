package kotlinx.coroutines.flow.internal

import unnamed.ua1

// Suspend block that passes the given collector on to this operator.
internal fun ChannelFlowOperator.collectWithContextUndispatchedBlock(): suspend (ua1) -> Unit =
    { collector -> e(collector) }
