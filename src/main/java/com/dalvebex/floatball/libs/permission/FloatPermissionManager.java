package com.dalvebex.floatball.libs.permission;

/**
 * Holds the float ball's overlay permission handling; the check itself is the manager's
 * IFloatBallPermission.
 */
public class FloatPermissionManager {
}
