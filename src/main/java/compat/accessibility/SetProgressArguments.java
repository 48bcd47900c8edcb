/*
 * Empty argument type tied to the set-progress action in AccessibilityActionCompat.
 */
package compat.accessibility;

import arguments.ActionArguments;

public abstract class SetProgressArguments extends ActionArguments {
}
