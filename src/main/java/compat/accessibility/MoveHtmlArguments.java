package compat.accessibility;

import arguments.ActionArguments;

/**
 * Argument type tied to action ids 1024 and 2048 above.
 */
public abstract class MoveHtmlArguments extends ActionArguments {
}
