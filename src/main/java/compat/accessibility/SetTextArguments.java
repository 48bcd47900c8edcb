package compat.accessibility;

import arguments.ActionArguments;

/**
 * Argument type registered with the platform set-text accessibility action.
 */
public abstract class SetTextArguments extends ActionArguments {
}
