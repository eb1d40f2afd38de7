/*
 * Holds a Context and an m_2 store alongside the Gson request that BaseRequest keeps; all three
 * are set once in the constructor, and the class adds no behaviour.
 */
package app.store;

import android.content.Context;

import l4.m_2;

import com.google.gson.Gson;

public class ServiceHost extends BaseRequest {

    public final Context context;
    public final m_2 store;

    public ServiceHost(Context context, Gson request, m_2 store) {
        super(request);
        this.context = context;
        this.store = store;
    }
}
