package compat.accessibility;

import arguments.ActionArguments;

/**
 * Argument type tied to action ids 256 and 512 above.
 */
public abstract class MoveAtGranularityArguments extends ActionArguments {
}
