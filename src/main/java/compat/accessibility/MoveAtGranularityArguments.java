package compat.accessibility;

import arguments.ActionArguments;

/**
 * Argument type registered with the next and previous at-movement-granularity actions.
 */
public abstract class MoveAtGranularityArguments extends ActionArguments {
}
