/*
 * Creates a new FiltersHelper instance each time it is invoked.
 */
package dev.pegasus.image.filters



object FiltersHelperProvider : Function0<FiltersHelper> {
    override fun invoke(): FiltersHelper = FiltersHelper()
}
