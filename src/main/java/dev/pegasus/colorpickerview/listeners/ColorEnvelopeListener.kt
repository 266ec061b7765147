package dev.pegasus.colorpickerview.listeners

import dev.pegasus.colorpickerview.ColorEnvelope

/** Hears each colour the picker picks. */
fun interface ColorEnvelopeListener {
    fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean)
}
