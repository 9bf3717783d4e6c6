/*
 * The constructor accepts session and media details but stores nothing; the class has no fields.
 */
package app.transport;

public class SessionInfo {
    public SessionInfo(Cell artist, Cell album, String name, String sessionId, String streamTag,
                       String status, String deviceId, String audioLevel, String[] audioClockRate, String codec, String frameRate) {
    }
}
