/*
 * Bundles one finished request's action code, url and typed result, and hands the bundle to a
 * Listener through onResponse.
 */
package crazy_wrapper.Crazy.response;

/**
 * A reply handed to the caller on the main thread: the request's action code and url, and its
 * result.
 */
public class SessionResponse<T> {
    public int action;
    public String url;
    public T result;

    public interface Listener<T> {
        void onResponse(SessionResponse<T> response);
    }
}
