/*
 * Holds parsed text with its label components and its auto-link components, as public fields set
 * by the constructor.
 */
package com.dalvebex.cube.cubecore.layout;

import java.util.Arrays;

public class CKTextParseResult {
    public CKTextParseResult(String data, CKLabelComponent[] components, CKLabelComponent[] links) {
        this.data = data;
        textComponents = components;
        autoLinks = links;
    }

    public String data;
    public CKLabelComponent[] textComponents;
    public CKLabelComponent[] autoLinks;

    @Override
    public String toString() {
        // Data longer than two characters shows only its first character, and autoLinks are left
        // out.
        return "CKTextParseResult{" +
            "data='" + (data == null ? "null" : data.length() > 2 ? data.substring(0,1) : data) + '\'' +
            ", textComponents=" + Arrays.toString(textComponents) +
            '}';
    }
}
