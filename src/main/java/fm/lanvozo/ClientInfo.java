package fm.lanvozo;

/**
 * A client registered in a channel, as the server reports it: its id, the user and device it runs for, the
 * user's alias, the device id and its roles (tags).
 */
public class ClientInfo {
    public String id;
    public String userId;
    public String deviceId;
    public String userAlias;
    public String[] tags;

    public ClientInfo() {
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "client " + id + " (user " + userId + ")";
    }
}
