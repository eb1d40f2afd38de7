package app.broadcast;

public interface StateListener<StateT> {

    void onStateChanged(StateT state);
}
