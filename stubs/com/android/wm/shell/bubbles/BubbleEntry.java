/*
 * Stand-in for the WM shell's bubbles (BubbleEntry; AOSP WMShell shared library, host code of SystemUI, not
 * served). The launcher shows no bubbles, so the steps its lambda classes call have no bubble state to
 * act on here; results are handed back where the caller waits for one.
 */
package com.android.wm.shell.bubbles;

public class BubbleEntry {
}
