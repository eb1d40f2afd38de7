package app.store;

import u9.k_2;

/**
 * Keeps the k_2 request for subclasses; it is set once in the constructor and never reassigned.
 */
public abstract class BaseRequest {

    public final k_2 request;

    public BaseRequest(k_2 request) {
        this.request = request;
    }

}
