package dev.pegasus.colorpickerview.flags

/** When the picker's flag shows: always, only while touching, or at the last touch. */
enum class FlagMode { ALWAYS, FADE, LAST }
