/*
 * Plain holder that RequestQueue fills and posts to the listener; every field starts false or
 * null.
 */
package crazy_wrapper.Crazy;

/**
 * Outcome of one CrazyRequest: crazySuccess tells whether the server answered and the reply was
 * parsed; result then holds the parsed reply, otherwise error holds the reason.
 */
public class CrazyResult<T> {
    public boolean crazySuccess;
    public T result;
    public String error;
}
