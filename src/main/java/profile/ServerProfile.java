package profile;

import text.LinkPattern;

/**
 * A server profile read from an ss:// link: method, password, host, port, plugin and name
 * (fragment); route is the setting another profile hands on to it.
 */
public final class ServerProfile {
    /** method:password@host:port, the Base64 body of a legacy link. */
    public static final LinkPattern legacyPattern = new LinkPattern("^(.+?):(.*)@(.+?):(\\d+?)$");
    /** method:password, the Base64 user info of a link. */
    public static final LinkPattern userInfoPattern = new LinkPattern("^(.+?):(.*)$");

    public final long id;
    public String method = "aes-256-gcm";
    public String password = "";
    public String host = "";
    public int port = 8388;
    public String plugin;
    public String fragment;
    public String route = "all";

    public ServerProfile(long id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** Hands this profile's settings on to the target. */
    public void copyFrom(ServerProfile target) {
        target.route = route;
    }
}
