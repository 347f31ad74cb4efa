package com.pelnelor.core.resources

import dev.icerock.moko.graphics.Color

/** The containers' common type. moko's Android ResourceContainer asks for members these containers never had. */
interface ResourceContainer<T>

/** A colour given in code: Single for both themes, Themed as a light/dark pair. moko's Android ColorResource only wraps an R.color id. */
sealed class ColorResource {
    class Single(val color: Color) : ColorResource()
    class Themed(val light: Color, val dark: Color) : ColorResource()
}
