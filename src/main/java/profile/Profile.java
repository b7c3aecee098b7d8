package profile;

import text.LinkPattern;

/**
 * One server profile of the VPN service: where the proxy connects, how it encrypts, which route it
 * takes and its traffic so far. Stored by {@link profiles.ProfileRepository}.
 */
public class Profile {
    /** method:password@host:port, the Base64 body of a legacy ss:// link. */
    public static final LinkPattern legacyPattern = new LinkPattern("^(.+?):(.*)@(.+?):(\\d+?)$");
    /** method:password, the Base64 user info of an ss:// link. */
    public static final LinkPattern userInfoPattern = new LinkPattern("^(.+?):(.*)$");

    public long id;
    public String name;
    public String host = "";
    /**
     * A new profile defaults to port 8388, aes-256-gcm and route "all".
     */
    public int remotePort = 8388;
    public String password = "";
    public String method = "aes-256-gcm";
    public String route = "all";
    public String plugin;
    public Long udpFallback;
    public long tx;
    public long rx;

    public Profile(long id) {
        this.id = id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /** Copies the route and UDP fallback (not the server) of {@code source} into this profile. */
    public void copyFrom(Profile source) {
        // The id, host, port, password and method stay this profile's own.
        route = source.route;
        udpFallback = source.udpFallback;
    }

    /** host:port, with an IPv6 host in brackets. */
    public String displayAddress() {
        // Host "::1" with port 8388 gives "[::1]:8388". A name or an IPv4 host stays without
        // brackets.
        return (host.indexOf(':') >= 0 ? "[" + host + "]" : host) + ":" + remotePort;
    }
}
