package splitinstall;

import android.content.Context;
import android.os.Process;

public final class ProcessInfoLogger {


  // Builds a tag from the process UID and PID; the result is not used.
  static {
    int uid = Process.myUid();
    int pid = Process.myPid();
    // 39 is only the starting capacity; StringBuilder grows if the UID and PID need more digits.
    StringBuilder loggingMessageBuilder = new StringBuilder(39);
    loggingMessageBuilder.append("UID: [").append(uid).append("]  PID: [").append(pid).append("] ");
    String logtag = "SplitInstallInfoProvider";
    if (logtag.length() != 0) loggingMessageBuilder.toString().concat(logtag);
    else new String(loggingMessageBuilder);
  }

  /**
   * Reads the package name into a local only. The constructor keeps no state but needs a non-null
   * context.
   */
  public ProcessInfoLogger(Context context) {
    String packageName = context.getPackageName();}
}
