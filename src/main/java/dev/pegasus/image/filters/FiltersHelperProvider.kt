package dev.pegasus.image.filters

import filters.FiltersHelper

/**
 * Each invocation constructs a new FiltersHelper, and nothing is cached here.
 */
private object FiltersHelperProvider : Function0<FiltersHelper> {
    override fun invoke(): FiltersHelper = FiltersHelper()
}
