package com.zallezo.component.slider

/** Marker interface. */
interface IZallezoSliderForHmi50
