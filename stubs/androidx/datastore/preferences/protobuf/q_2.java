package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/**
 * Stand-in for protobuf's obfuscated coded output as the field writer calls it: hands each write on
 * to the served datastore CodedOutputStream; c is the field writer linked back to this output.
 */
public final class q_2 {
    public final CodedOutputStream a;
    public Object c;

    public q_2(CodedOutputStream out) {
        this.a = out;
    }

    public void G(int fieldNumber, boolean value) throws IOException {
        a.writeBool(fieldNumber, value);
    }

    public void I(int fieldNumber, ByteString value) throws IOException {
        a.writeBytes(fieldNumber, value);
    }

    public void K(int fieldNumber, int value) throws IOException {
        a.writeFixed32(fieldNumber, value);
    }

    public void M(int fieldNumber, long value) throws IOException {
        a.writeFixed64(fieldNumber, value);
    }

    public void O(int fieldNumber, int value) throws IOException {
        a.writeInt32(fieldNumber, value);
    }

    /** A length-delimited message: tag, its size, then its fields written by the schema through c. */
    public void Q(int fieldNumber, AbstractMessageLite message, k1_2 schema) throws IOException {
        a.writeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        a.writeUInt32NoTag(message.getSerializedSize());
        schema.e(message, c);
    }

    public void U(int fieldNumber, int wireType) throws IOException {
        a.writeTag(fieldNumber, wireType);
    }

    public void V(int fieldNumber, int value) throws IOException {
        a.writeUInt32(fieldNumber, value);
    }

    public void X(int fieldNumber, long value) throws IOException {
        a.writeUInt64(fieldNumber, value);
    }
}
