/*
 * Checks the accessibility compat wrappers against Robolectric's platform node: how actions print
 * and compare, what a clickable span sends when clicked, and what the node utilities return for
 * parent, child and item titles.
 */
package compat.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.util.Pair;
import android.view.accessibility.AccessibilityNodeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityCompatTest {
    @Test
    public void actionsShowTheirNameOrLabelAndCompareByPlatformAction() {
        // Standard actions print the prefix followed by the platform constant's name.
        assertEquals("AccessibilityActionCompat: ACTION_FOCUS", AccessibilityActionCompat.focus.toString());
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_UP", AccessibilityActionCompat.scrollUp.toString());
        int custom = 0x7f0a0001;
        // The same id goes to the platform action and to the wrapper, and toString shows the label
        // Dial for it.
        AccessibilityActionCompat dial = new AccessibilityActionCompat(new AccessibilityNodeInfo.AccessibilityAction(custom, "Dial"), custom, null);
        assertEquals("AccessibilityActionCompat: Dial", dial.toString());

        // Id 1 is the platform's ACTION_FOCUS, so a wrapper with no platform action still equals
        // focus and hashes alike.
        AccessibilityActionCompat focusAgain = new AccessibilityActionCompat(null, 1, null);
        assertEquals(AccessibilityActionCompat.focus, focusAgain);
        assertEquals(AccessibilityActionCompat.focus.hashCode(), focusAgain.hashCode());
        assertNotEquals(AccessibilityActionCompat.focus, AccessibilityActionCompat.clearFocus);
    }

    @Test
    public void clickableSpanPerformsItsActionWithItsId() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // Action 16 is the platform's ACTION_CLICK; the view passed is null, so the click goes
        // through the node the span holds.
        new AccessibilityClickableSpan(7, new AccessibilityNodeInfoCompat(node), 16).onClick(null);

        Pair<Integer, Bundle> performed = shadowOf(node).getPerformedActionsWithArgs().get(0);
        assertEquals(16, (int) performed.first);
        assertEquals(7, performed.second.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }

    @Test
    public void nodeUtilsWrapWhatThePlatformGives() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // The platform's getParent and getChild need a sealed node; a fresh node has neither, so
        // both utilities return null.
        node.setSealed(true);
        assertNull(AccessibilityNodeInfoUtils.getParent(node, 0));
        assertNull(AccessibilityNodeInfoUtils.getChild(node, 0, 0));

        CollectionItemInfoCompat item = AccessibilityNodeInfoUtils.createCollectionItemInfo(false, 1, 2, 1, 1, false, "Row", "Column");
        assertEquals("Row", AccessibilityNodeInfoUtils.getRowTitle(item.info));
        assertEquals("Column", AccessibilityNodeInfoUtils.getColumnTitle(item.info));
    }
}
