package org.koin.core

import unnamed.a72
import unnamed.vk0

// Suspend block that hands the given block to onKoinStarted for this Koin instance.
internal fun runOnKoinStartedBlock(koin: a72, block: suspend (a72) -> Unit): suspend vk0.() -> Unit = {
    onKoinStarted(koin, block)
}
