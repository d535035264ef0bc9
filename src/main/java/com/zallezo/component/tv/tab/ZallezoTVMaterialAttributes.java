/*
 * Declares an empty public class with no members or behavior.
 */
package com.zallezo.component.tv.tab;

public class ZallezoTVMaterialAttributes {
}
