/*
 * Lets a board report whether it is the root board.
 */
package com.dalvebex.cube.cubedebug.widgets;

public interface ICKBoard {

    public boolean isRootBoard();

}
