package h3;

/**
 * Stand-in for the Facebook SDK's attribution identifiers: the device id they carry.
 */
public final class c_2 {
    public final String a;

    public c_2(String deviceId) {
        this.a = deviceId;
    }
}
