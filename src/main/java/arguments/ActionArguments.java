package arguments;

/**
 * Base of the accessibility action argument types.
 */
public abstract class ActionArguments {
}
