/*
 * Returns the platform's ACTION_SCROLL_IN_DIRECTION accessibility action object through a single
 * static call.
 */
package compat.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Platform calls that need SDK 34.
 */
public final class AccessibilityApi34 {
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
