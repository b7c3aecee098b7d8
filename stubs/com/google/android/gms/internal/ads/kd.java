package com.google.android.gms.internal.ads;

import androidx.datastore.preferences.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Stand-in for the ads SDK's offline-signal message: F reads the protocol-buffer wire format with
 * the served protobuf reader and keeps the bytes; bytes it can't read fail with oa1.
 */
public final class kd {
    public final byte[] bytes;

    private kd(byte[] bytes) {
        this.bytes = bytes;
    }

    public static kd F(byte[] bytes) throws oa1 {
        CodedInputStream input = CodedInputStream.newInstance(bytes);
        try {
            int tag;
            while ((tag = input.readTag()) != 0 && input.skipField(tag)) {
            }
        } catch (IOException e) {
            throw new oa1(e.getMessage());
        }
        return new kd(bytes);
    }
}
