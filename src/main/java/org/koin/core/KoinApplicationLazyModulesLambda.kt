package org.koin.core

import unnamed.b72
import unnamed.r72
import unnamed.tk2
import unnamed.vk0
import unnamed.xi7

// Suspend block that loads the lazily created module into the application and returns the application.
internal fun lazyModulesBlock(application: b72, modulesLazy: r72): suspend vk0.() -> b72 = {
    application.a(xi7.m(modulesLazy.value as tk2))
    application
}
