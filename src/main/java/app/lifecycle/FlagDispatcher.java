package app.lifecycle;

// Hands the captured state to the monitor's listener when run.
public class FlagDispatcher implements Runnable {
  /**
   * Fixed when the dispatcher is built; run sends this value unchanged to the listener.
   */
  public final boolean enabled;
  public final StatusReceiver.Monitor owner;

  public FlagDispatcher(StatusReceiver.Monitor owner, boolean enabled) {
    this.owner = owner;
    this.enabled = enabled;
  }

  public void run() {
    owner.listener.onConnectivityChanged(enabled);
  }
}
