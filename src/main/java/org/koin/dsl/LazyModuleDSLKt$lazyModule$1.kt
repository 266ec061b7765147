/*
 * Builds a Module by passing the stored declaration block to module on each call.
 */
package org.koin.dsl

import modules.module
import org.koin.core.module.Module

internal class `LazyModuleDSLKt$lazyModule$1`(
    private val block: ModuleDeclaration
) : Function0<Module> {

    override fun invoke(): Module = module(block)
}
