/*
 * Empty argument type tied to the scroll-to-position action in AccessibilityActionCompat.
 */
package compat.accessibility;

import arguments.ActionArguments;

public abstract class ScrollToPositionArguments extends ActionArguments {
}
