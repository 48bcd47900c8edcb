package compat.accessibility;

import arguments.ActionArguments;

/**
 * Argument type registered with action id 2097152 in AccessibilityActionCompat.
 */
public abstract class SetTextArguments extends ActionArguments {
}
