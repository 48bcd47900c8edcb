/*
 * Empty argument type tied to the move-window action in AccessibilityActionCompat.
 */
package compat.accessibility;

import arguments.ActionArguments;

public abstract class MoveWindowArguments extends ActionArguments {
}
