package dev.pegasus.colorpickerview

/** A picked colour, with its #AARRGGBB text. */
class ColorEnvelope(val color: Int) {
    val hexCode: String = String.format("%08X", color)
}
