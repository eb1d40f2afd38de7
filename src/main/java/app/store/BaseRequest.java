package app.store;

import com.google.gson.Gson;

/**
 * Keeps the Gson request for subclasses; it is set once in the constructor and never reassigned.
 */
public abstract class BaseRequest {

    public final Gson request;

    public BaseRequest(Gson request) {
        this.request = request;
    }

}
