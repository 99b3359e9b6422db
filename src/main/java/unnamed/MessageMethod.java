/*
 * Each constant's ordinal + 1 is its number in dynamicMethod(int): BUILD_MESSAGE_INFO is 3,
 * GET_PARSER 7.
 */
package unnamed;

/** What the runtime asks of a lite message's dynamicMethod, in the runtime's order. */
public enum MessageMethod {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER
}
