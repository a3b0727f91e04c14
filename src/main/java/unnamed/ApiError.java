package unnamed;

/**
 * The envelope of every reply from the app's servers: success, code, status, message and the data.
 * A reply that carries none of them (the WeChat API's) keeps code "DEFAULT" and status
 * Integer.MAX_VALUE, which the subscribers take as "the whole object is the data".
 */
public class ApiError<T> {
    public boolean success;
    public String code = "DEFAULT";
    public int status = Integer.MAX_VALUE;
    public String message;
    public T data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return message;
    }
}
