/*
 * Plain public fields with no methods or validation; defaults are false, null and 0, and 0 is the
 * ordinal of CKActionNone.
 */
package com.dalvebex.cube.cubecore.accessibility;

/** A node's accessibility settings from the template: hidden, role, description and action. */
public class CKAccessibility {
    public enum CKAction {
        CKActionNone,
        CKActionON,
        CKActionOFF
    }

    public boolean m_Hidden;
    public String m_Role;
    public String m_RoleDes;
    public String m_Description;
    /** A CKAction ordinal. */
    public int m_Action;
}
