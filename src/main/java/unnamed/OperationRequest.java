/*
 * Holds an alias and forwards start, stop, pause, resume and close requests for it to an
 * OperationDispatcher, recording a numeric code for each request.
 */
package unnamed;

public class OperationRequest {
    public int code;
    public String alias;
    public OperationDispatcher dispatcher = new OperationDispatcher();

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void requestStart() {
        this.code = 3002;
        this.dispatcher.start(alias);
    }

    public void requestStop() {
        this.code = 3004;
        this.dispatcher.stop(alias);
    }

    public void requestPause() {
        this.code = 3005;
        this.dispatcher.pause(alias);
    }

    public void requestResume() {
        this.code = 3007;
        this.dispatcher.resume(alias);
    }

    public void requestClose() {
        this.code = 3008;
        this.dispatcher.close(alias);
    }

    /**
     * Returns the code of the latest request, or 0 if none was made.
     */
    public int getCode() {
        return this.code;
    }
}
