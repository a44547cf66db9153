package unnamed;

/**
 * Flags for the modifiers a function declaration carries.
 */
public interface FunctionAttributes extends CallableInfo, FunctionBase {
	boolean isExternal();

	boolean isOperator();

	boolean isInfix();

	boolean isInline();

	/**
	 * @return true if this function is a suspending function
	 */
	boolean isSuspend();
}
