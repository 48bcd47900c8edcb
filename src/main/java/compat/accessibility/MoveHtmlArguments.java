package compat.accessibility;

import arguments.ActionArguments;

/**
 * Argument type registered with the next and previous HTML element actions.
 */
public abstract class MoveHtmlArguments extends ActionArguments {
}
