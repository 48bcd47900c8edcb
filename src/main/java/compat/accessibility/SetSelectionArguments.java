package compat.accessibility;

import arguments.ActionArguments;

/**
 * Argument type registered with the platform set-selection accessibility action.
 */
public abstract class SetSelectionArguments extends ActionArguments {
}
