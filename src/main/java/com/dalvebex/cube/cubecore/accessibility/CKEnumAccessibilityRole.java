/*
 * Maps accessibility role names to roles, each with a descriptive string and a widget flag. The
 * first four roles use an Android widget class name as their description and are flagged as
 * widgets. The other five use a plain description string and are not flagged as widgets. Lookup by
 * role name is a linear scan over values().
 */
package com.dalvebex.cube.cubecore.accessibility;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

public enum CKEnumAccessibilityRole {
    BUTTON("button", Button.class.getName(), true),
    INPUT("input", EditText.class.getName(), true),
    SWITCH("switch", Switch.class.getName(), true),
    LIST("list", ListView.class.getName(), true),
    SLIDER("slider", "横滑区", false),
    IMG("img", "图片", false),
    SEARCH("search", "搜索区", false),
    HEADER("header", "标题区", false),
    LINK("link", "链接", false);
    
    private boolean isWidget;
    private String roleDes;
    private String roleName;

    CKEnumAccessibilityRole(String name, String description, boolean widget) {
        this.roleName = name;
        this.roleDes = description;
        this.isWidget = widget;
    }

    /**
     * Returns the role whose roleName matches exactly (case-sensitive), or null for a null name or
     * a name no role has.
     */
    public static CKEnumAccessibilityRole valueOfRoleName(String name) {
        CKEnumAccessibilityRole notFound = null;
        if (name == null) {
            return notFound;
        }
        for (CKEnumAccessibilityRole role : values()) {
            if (TextUtils.equals(name, role.getRoleName())) {
                return role;
            }
        }
        return notFound;
    }

    public String getRoleDes() {
        return this.roleDes;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public boolean isWidget() {
        return this.isWidget;
    }
}
