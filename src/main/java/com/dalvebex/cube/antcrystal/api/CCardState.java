/*
 * The visibility and app-lifecycle states a card can be in.
 */
package com.dalvebex.cube.antcrystal.api;

public enum CCardState {
    CCardStateAppear,
    CCardStateDisappear,
    CCardStateBackGround,
    CCardStateForeGround
}
