package compat.accessibility;

import arguments.ActionArguments;

/**
 * Argument type registered with action id 131072 in AccessibilityActionCompat.
 */
public abstract class SetSelectionArguments extends ActionArguments {
}
