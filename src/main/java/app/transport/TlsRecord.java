/*
 * Splits a buffer of back-to-back DTLS records into TlsRecord objects and renders one as text.
 * parseRecords walks the buffer from its start, reading each 13-byte header (content type, two
 * version bytes, epoch, 48-bit sequence number, body length) and slicing the body that follows.
 * Parsing ends at the first record whose header or body would run past the buffer's end, so an
 * incomplete tail is left out. For handshake records the first body byte is kept as the message
 * type, which toString maps to a name.
 */
package app.transport;

import java.util.ArrayList;

public class TlsRecord 
{
    public int contentType;
    public int epoch;
    /**
     * Holds a 48-bit value, so only the low 48 bits of the long are ever set by parseRecords.
     */
    public long sequenceNumber;
    public int length;
    /**
     * Whole record including its 13-byte header; fragment holds just the body.
     */
    public Frame rawFragment;

    public Frame fragment;

    /**
     * First body byte of a handshake record, or -1 for every other content type.
     */
    public int handshakeType;

    /**
     * Returns records in buffer order; a buffer shorter than one full record gives an empty array.
     */
    public static TlsRecord[] parseRecords(Frame data)
    {
        ArrayList<TlsRecord> list = new ArrayList<TlsRecord>();
        TlsRecord record;
        int offset = 0;
        do
        {
            record = null;

            // The whole header must be present before the length field at header offset 11 can be
            // read.
            if (data.length >= offset + 13)
            {
                int len = 13;
                // len becomes the full record size: header plus the declared body length.
                len += data.readShort(offset + 11);

                // Example: at offset 0 in a 20-byte buffer with a declared body of 10, len is 23,
                // which exceeds 20, so no record is made and the loop ends.
                if (data.length >= offset + len)
                {
                    record = new TlsRecord();

                    // Taken before offset advances, so the slice starts at the record's first
                    // header byte.
                    record.rawFragment = data.slice(offset, len);

                    record.contentType = ByteCodec.readUInt8(data.backingArray(), data.offset + offset++);
                    // These two reads skip the protocol version bytes; the post-increments only
                    // move offset past them.
                    ByteCodec.readUInt8(data.backingArray(), data.offset + offset++);
                    ByteCodec.readUInt8(data.backingArray(), data.offset + offset++);
                    record.epoch = data.readShort(offset);
                    offset += 2;

                    // 48-bit sequence number, read in the buffer's byte order
                    byte[] bytes = data.backingArray();
                    // Absolute index into the backing array, since the buffer may begin partway
                    // through it.
                    int position = data.offset + offset;
                    if (data.littleEndian)
                    {
                        record.sequenceNumber = Byte.toUnsignedLong(bytes[position])
                            | Byte.toUnsignedLong(bytes[position + 1]) << 8
                            | Byte.toUnsignedLong(bytes[position + 2]) << 16
                            | Byte.toUnsignedLong(bytes[position + 3]) << 24
                            | Byte.toUnsignedLong(bytes[position + 4]) << 32
                            | Byte.toUnsignedLong(bytes[position + 5]) << 40;
                    }
                    else
                    {
                        // Example: bytes 00 00 00 00 01 02 give 0x0102, a sequence number of 258.
                        record.sequenceNumber = Byte.toUnsignedLong(bytes[position]) << 40
                            | Byte.toUnsignedLong(bytes[position + 1]) << 32
                            | Byte.toUnsignedLong(bytes[position + 2]) << 24
                            | Byte.toUnsignedLong(bytes[position + 3]) << 16
                            | Byte.toUnsignedLong(bytes[position + 4]) << 8
                            | Byte.toUnsignedLong(bytes[position + 5]);
                    }
                    // Bytes consumed so far are 1 + 2 + 2 + 6 = 11, so the length field comes
                    // next.
                    offset += 6;
                    record.length = data.readShort(offset);
                    offset += 2;
                    // The earlier size check guarantees this body lies inside the buffer.
                    record.fragment = data.slice(offset, record.length);

                    // Moves offset to the next record's header, keeping the loop aligned with the
                    // packed records.
                    offset += record.length;

                    // Content type 22 is a handshake; its first body byte identifies the handshake
                    // message.
                    if (record.contentType == 22)
                    {
                        record.handshakeType = ByteCodec.readUInt8(record.fragment.backingArray(), record.fragment.offset + 0);
                    }
                    else
                    {
                        record.handshakeType = -1;
                    }
                }
            }

            // A null record also ends the do-while, so parsing continues only while each attempt
            // succeeds.
            if (record != null)
            {
                list.add(record);
            }
        }
        while (record != null);

        return list.toArray(new TlsRecord[0]);
    }
    
    /**
     * Example: a ClientHello handshake record with epoch 0, sequence 5 and length 100 reads
     * "Handshake - ClientHello (epoch: 0; sequence number: 5; length: 100)".
     */
    @Override public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();

        // Codes 20 to 23 are the standard record content types; anything else prints Unknown.
        stringBuilder.append(contentType == 20 ? "ChangeCipherSpec"
            : contentType == 21 ? "Alert"
            : contentType == 22 ? "Handshake"
            : contentType == 23 ? "ApplicationData"
            : "Unknown");

        if (contentType == 22)
        {
            // Only handshake records get a message name, and codes not listed print Unknown.
            stringBuilder.append(Strings.concat(" - ", (handshakeType == 0 ? "HelloRequest"
                : handshakeType == 1 ? "ClientHello"
                : handshakeType == 2 ? "ServerHello"
                : handshakeType == 3 ? "HelloVerifyRequest"
                : handshakeType == 11 ? "Certificate"
                : handshakeType == 12 ? "ServerKeyExchange"
                : handshakeType == 13 ? "CertificateRequest"
                : handshakeType == 14 ? "ServerHelloDone"
                : handshakeType == 15 ? "CertificateVerify"
                : handshakeType == 16 ? "ClientKeyExchange"
                : handshakeType == 20 ? "Finished"
                : "Unknown")));
        }

        stringBuilder.append(Strings.concatAll(new String[] { " (epoch: ", Integer.valueOf(this.epoch).toString(), "; sequence number: ", Long.valueOf(this.sequenceNumber).toString(), "; length: ", Integer.valueOf(this.length).toString(), ")" }));

        return stringBuilder.toString();
    }
}
