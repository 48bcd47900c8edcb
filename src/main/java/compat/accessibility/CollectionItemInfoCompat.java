/*
 * Stores the given object unchecked and uncast, so any value, including null, is accepted.
 */
package compat.accessibility;

/**
 * Holds a platform AccessibilityNodeInfo.CollectionItemInfo.
 */
public final class CollectionItemInfoCompat {
    public final Object info;

    public CollectionItemInfoCompat(Object info) {
        this.info = info;
    }
}
