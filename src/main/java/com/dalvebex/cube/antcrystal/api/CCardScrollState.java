/*
 * The two scroll states a card can report: idle or scrolling.
 */
package com.dalvebex.cube.antcrystal.api;

public enum CCardScrollState {
    CCardScrollStateIdle,
    CCardScrollStateScrolling
}
