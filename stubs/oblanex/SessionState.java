// Stand-in for the Play Core 1.x extractor session state: the session id and its pack's name and status.
package oblanex;

public class SessionState {
    public final int sessionId;
    public final Pack pack;

    public SessionState(int sessionId, Pack pack) {
        this.sessionId = sessionId;
        this.pack = pack;
    }

    public static class Pack {
        public final String name;
        public int status;

        public Pack(String name, int status) {
            this.name = name;
            this.status = status;
        }
    }
}
