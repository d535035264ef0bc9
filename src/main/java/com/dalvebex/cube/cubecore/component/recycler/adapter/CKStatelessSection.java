package com.dalvebex.cube.cubecore.component.recycler.adapter;

/**
 * A section that stays LOADED: its rows are its content items plus any header and footer, and it
 * has no loading, failed or empty rows.
 */
public abstract class CKStatelessSection extends CKBaseSection {
}
