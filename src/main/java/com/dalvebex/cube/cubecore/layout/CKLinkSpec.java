/*
 * Plain holder for a link's type, its start and end offsets, and its URL.
 */
package com.dalvebex.cube.cubecore.layout;

class CKLinkSpec {
    public CKLinkSpec() {
    }

    String type;
    int start;
    int end;
    String url;
}
