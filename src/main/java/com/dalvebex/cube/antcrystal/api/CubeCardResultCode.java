/*
 * CrystalTemplateLoader sends these as ordinal ints, so reordering the constants changes the codes
 * the receiver reads.
 */
package com.dalvebex.cube.antcrystal.api;

/** Result of loading a card; the template loader reports it by ordinal. */
public enum CubeCardResultCode {
    CubeCardResultSucc,
    CubeCardResultFailed,
    CubeCardResultTemplateNotFound,
    CubeCardResultTemplateInvalid
}
