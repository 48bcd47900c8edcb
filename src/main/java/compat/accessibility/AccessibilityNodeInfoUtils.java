/*
 * Static helpers that forward to AccessibilityNodeInfo methods for text selectability, unique ids,
 * collection item titles, extra rendering info and prefetching parent or child lookup. Lookups
 * that return nodes wrap the result in AccessibilityNodeInfoCompat.
 */
package compat.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeInfoUtils {
    public static void setTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo, boolean selectable) {
        accessibilityNodeInfo.setTextSelectable(selectable);
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static void setUniqueId(AccessibilityNodeInfo accessibilityNodeInfo, String uniqueId) {
        accessibilityNodeInfo.setUniqueId(uniqueId);
    }

    /**
     * The argument is typed Object but must be an AccessibilityNodeInfo.CollectionItemInfo, or the
     * cast throws; the same holds for getColumnTitle.
     */
    public static String getRowTitle(Object itemInfo) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) itemInfo).getRowTitle();
    }

    public static String getColumnTitle(Object itemInfo) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) itemInfo).getColumnTitle();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * Returns null when the platform reports no parent instead of wrapping null; getChild does the
     * same for a missing child at that index.
     */
    public static AccessibilityNodeInfoCompat getParent(AccessibilityNodeInfo accessibilityNodeInfo, int prefetchingStrategy) {
        AccessibilityNodeInfo parent = accessibilityNodeInfo.getParent(prefetchingStrategy);
        if (parent != null) {
            return new AccessibilityNodeInfoCompat(parent);
        }
        return null;
    }

    public static AccessibilityNodeInfoCompat getChild(AccessibilityNodeInfo accessibilityNodeInfo, int index, int prefetchingStrategy) {
        AccessibilityNodeInfo child = accessibilityNodeInfo.getChild(index, prefetchingStrategy);
        if (child != null) {
            return new AccessibilityNodeInfoCompat(child);
        }
        return null;
    }

    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }

    /**
     * Sets every field through the platform CollectionItemInfo builder, titles included, and wraps
     * the built info in CollectionItemInfoCompat.
     */
    public static CollectionItemInfoCompat createCollectionItemInfo(boolean heading, int columnIndex, int rowIndex, int columnSpan, int rowSpan, boolean selected, String rowTitle, String columnTitle) {
        return new CollectionItemInfoCompat(new AccessibilityNodeInfo.CollectionItemInfo.Builder().setHeading(heading).setColumnIndex(columnIndex).setRowIndex(rowIndex).setColumnSpan(columnSpan).setRowSpan(rowSpan).setSelected(selected).setRowTitle(rowTitle).setColumnTitle(columnTitle).build());
    }
}
