/*
 * Decodes an RTP header extension block into typed elements and writes them back out. parse walks
 * the raw bytes one element at a time. It uses the one-byte or two-byte form of the extension and
 * the id map to choose a concrete element class, then hands the collected elements to the
 * constructor, which indexes them by type name. getExtensions copies that index under lock, and
 * getSize and writeTo use the copy to size and serialise the payload, padded to a 32-bit boundary.
 * getId supplies the identifier bytes for the form and caches them after the first call.
 */
package app.transport;


import java.util.ArrayList;
import java.util.HashMap;

/**
 * An RTP Header Extension frame.
 */
public class SdesParser implements PayloadSink
{
    /**
     * Initializes a new instance of the {@link SdesParser} class.
     * @param formType The type of RTP header extension this holder is for (0xBEDE or 0x100).
     * @param appBits The extension bits used to differentiate One-Byte from Two-Byte form extensions.
     * @param extensions
     * The extensions.
     */
    public SdesParser(RtpStreamHeader formType, RtpHeaderExtension[] extensions, int appBits)
    {
        this.formType = formType;

        // Elements are keyed by the string of their type, so of two elements with the same type
        // only the later one is kept.
        for (RtpHeaderExtension extension: extensions)
        {
            this.extensionsByName.put(extension.type.toString(), extension);
        }

        this.appBits = appBits;
    }

    /**
     * Read under lock in getExtension and getExtensions.
     */
    public HashMap<String, RtpHeaderExtension> extensionsByName = new HashMap<String, RtpHeaderExtension>();
    /**
     * Cache for getId; null until its first call.
     */
    public byte[] idBytes;
    public Object lock = new Object();
    /**
     * Used by getId outside the one-byte form, where its low byte becomes the second identifier
     * byte.
     */
    public int appBits;
    public RtpStreamHeader formType;

    static
    {
        // Runs once, when the class is first loaded.
        DataBufferPool.getInstance(SdesParser.class);
    }

    /**
     * Parses the RTP header extension.
     * @param extension
     * The RTP header extensions.
     * @param map
     * The header extension map to be used to identify any header extensions present.
     * @return A new instance of the {@link SdesParser} class.
     */
    public static SdesParser parse(RtpExtension extension, ExtensionMap map)
    {
        int appBits;
        byte[] buffer2;
        RtpStreamHeader formType;
        int id;
        int length;
        RtpStreamHeader h2;
        // i is the read position within the extension data. Each branch below must move it past
        // the element it reads, or the loop would never end.
        int i = 0;
        Frame bytes = Frame.wrap(extension.data);
        h2 = extension.formType;
        appBits = extension.appBits;
        ArrayList<RtpHeaderExtension> headerExtensions = new ArrayList<RtpHeaderExtension>();
        while (i < bytes.length)
        {
            // The id sits in a 4-bit field in the one-byte form and fills a whole byte in any
            // other form. Each branch below reads it again.
            id = (Booleans.areEqual(h2, RtpStreamHeader.OneByte)? bytes.readBits4(i, 0) : ByteCodec.readUInt8(bytes.backingArray(), bytes.offset + i));
            RtpHeaderExtension headerExtension = null;
            // An id of zero is a padding byte and produces no element.
            if (id != 0)
            {
                HeaderExtensionEntry entry = null;
                // The shared id map is read under its own lock; an id with no entry is treated as
                // Unknown.
                synchronized(map.lock)
                {
                    if (map.byId.containsKey(id))
                    {
                        entry = map.byId.get(id);
                    }
                }
                HeaderExtensionType headerType = (entry != null? entry.type : HeaderExtensionType.Unknown);
                if (headerType == HeaderExtensionType.AbsSendTime)
                {
                    // One-byte form: a single header byte holds the id and the length minus one.
                    // E.g. a length field of 3 means 4 data bytes at i+1 to i+4, and i advances by
                    // 5.
                    if (Booleans.areEqual(h2, RtpStreamHeader.OneByte))
                    {
                        id = bytes.readBits4(i, 0);
                        length = bytes.readBits4(i, 4) + 1;
                        checkElementBounds(bytes, i + 1, length);
                        buffer2 = bytes.slice(i + 1, length).toArray();
                        
                        i = i + (length + 1);
                    }
                    else if (Booleans.areEqual(h2, RtpStreamHeader.TwoByte))
                    {
                        // Two-byte form: an id byte, then a length byte with no offset. E.g. a
                        // length byte of 3 means data at i+2 to i+4, and i advances by 5; a length
                        // of zero is allowed here.
                        id = ByteCodec.readUInt8(bytes.backingArray(), bytes.offset + i);

                        length = bytes.readUInt8(i + 1);
                        checkElementBounds(bytes, i + 1 + 1, length);
                        buffer2 = bytes.slice(i + 1 + 1, length).toArray();

                        i = i + (length + 1 + 1);
                    }
                    else
                    {
                        // Any form other than one-byte or two-byte stops the whole parse with a
                        // wrapped exception.
                        String message = "Unrecognized header extension form.";
                        Exception e;
                        e = new Exception(message);
                        throw new RuntimeException(e);
                    }
                    // The element receives the form, the id and a copy of its data bytes.
                    headerExtension = (RtpHeaderExtension)(new AbsSendTimeExtension(h2, id, buffer2));
                }
                else if (headerType == HeaderExtensionType.SdesRtpStreamId)
                {
                    // Same layout rules as the AbsSendTime branch; only the element class differs.
                    if (Booleans.areEqual(h2, RtpStreamHeader.OneByte))
                    {
                        id = bytes.readBits4(i, 0);
                        length = bytes.readBits4(i, 4) + 1;
                        checkElementBounds(bytes, i + 1, length);
                        buffer2 = bytes.slice(i + 1, length).toArray();
                        
                        i = i + (length + 1);
                    }
                    else if (Booleans.areEqual(h2, RtpStreamHeader.TwoByte))
                    {
                        id = ByteCodec.readUInt8(bytes.backingArray(), bytes.offset + i);

                        length = bytes.readUInt8(i + 1);
                        checkElementBounds(bytes, i + 1 + 1, length);
                        buffer2 = bytes.slice(i + 1 + 1, length).toArray();

                        i = i + (length + 1 + 1);
                    }
                    else
                    {
                        String message = "Unrecognized header extension form.";
                        Exception e;
                        e = new Exception(message);
                        throw new RuntimeException(e);
                    }
                    headerExtension = (RtpHeaderExtension)(new SdesStreamId(h2, id, buffer2));
                }
                else if (headerType == HeaderExtensionType.SdesRepairedRtpStreamId)
                {
                    // Same layout rules again, building a repaired stream id element.
                    if (Booleans.areEqual(h2, RtpStreamHeader.OneByte))
                    {
                        id = bytes.readBits4(i, 0);
                        length = bytes.readBits4(i, 4) + 1;
                        checkElementBounds(bytes, i + 1, length);
                        buffer2 = bytes.slice(i + 1, length).toArray();
                        
                        i = i + (length + 1);
                    }
                    else if (Booleans.areEqual(h2, RtpStreamHeader.TwoByte))
                    {
                        id = ByteCodec.readUInt8(bytes.backingArray(), bytes.offset + i);

                        length = bytes.readUInt8(i + 1);
                        checkElementBounds(bytes, i + 1 + 1, length);
                        buffer2 = bytes.slice(i + 1 + 1, length).toArray();

                        i = i + (length + 1 + 1);
                    }
                    else
                    {
                        String message = "Unrecognized header extension form.";
                        Exception e;
                        e = new Exception(message);
                        throw new RuntimeException(e);
                    }
                    headerExtension = (RtpHeaderExtension)(new SdesRepairedStreamIdExtension(h2, id, buffer2));
                }
                else if (headerType == HeaderExtensionType.SdesMid)
                {
                    // Same layout rules again, building a mid element.
                    if (Booleans.areEqual(h2, RtpStreamHeader.OneByte))
                    {
                        id = bytes.readBits4(i, 0);
                        length = bytes.readBits4(i, 4) + 1;
                        checkElementBounds(bytes, i + 1, length);
                        buffer2 = bytes.slice(i + 1, length).toArray();
                        
                        i = i + (length + 1);
                    }
                    else if (Booleans.areEqual(h2, RtpStreamHeader.TwoByte))
                    {
                        id = ByteCodec.readUInt8(bytes.backingArray(), bytes.offset + i);

                        length = bytes.readUInt8(i + 1);
                        checkElementBounds(bytes, i + 1 + 1, length);
                        buffer2 = bytes.slice(i + 1 + 1, length).toArray();

                        i = i + (length + 1 + 1);
                    }
                    else
                    {
                        String message = "Unrecognized header extension form.";
                        Exception e;
                        e = new Exception(message);
                        throw new RuntimeException(e);
                    }
                    headerExtension = (RtpHeaderExtension)(new SdesMid(h2, id, buffer2));
                }
                // Fallback for extension types that are not registered.
                else if (headerType == HeaderExtensionType.Unknown)
                {
                    // Ids with no map entry are not rejected. The header is 1 byte in the one-byte
                    // form and 2 otherwise, and the same length rules apply, so the element is
                    // stepped over.
                    int markerSize = (Booleans.areEqual(h2, RtpStreamHeader.OneByte) ? 1 : 2);

                    if (Booleans.areEqual(h2, RtpStreamHeader.OneByte))
                    {
                        id = bytes.readBits4(i, 0);
                    }
                    else
                    {
                        id = ByteCodec.readUInt8(bytes.backingArray(), bytes.offset + i);
                    }

                    if (Booleans.areEqual(h2, RtpStreamHeader.OneByte))
                    {
                        length = bytes.readBits4(i, 4) + 1;
                    }
                    else
                    {
                        length = bytes.readUInt8(i + 1);
                    }

                    checkElementBounds(bytes, i + markerSize, length);
                    bytes.slice(i + markerSize, length);

                    // For an element with no map entry only the id and length are kept, not its
                    // bytes.
                    headerExtension = (RtpHeaderExtension)(new ExtensionElement(h2, id, length));

                    String message = Strings.format("RTP Header Extension processing: encountered not registered RTP extension header type {0}.", Integer.valueOf(id).toString());
                    Log2.log.debug(message);

                    // E.g. in the two-byte form a length byte of 6 moves i on by 8.
                    i = i + (length + markerSize);
                }
                else
                {
                    // Reached when the map names a type this parser has no branch for; the whole
                    // parse fails.
                    String message = "Error parsing an RTP Header Extension element of type {0}.";
                    String msg = Strings.format(message, headerType.toString());
                    Exception e;
                    e = new Exception(msg);
                    throw new RuntimeException(e);
                }
            }
            else
            {
                // Skip a padding byte.
                i = i + 1;
            }
            // Padding leaves headerExtension null, so nothing is added for it.
            if (headerExtension != null)
            {
                headerExtensions.add(headerExtension);
            }
        }
        RtpHeaderExtension[] extensions = headerExtensions.toArray(new RtpHeaderExtension[0]);
        formType = h2;

        // The form and appBits are carried over from the input unchanged.
        return new SdesParser(formType, extensions, appBits);
    }

    private static void checkElementBounds(Frame bytes, int offset, int length)
    {
        // Comparing offset with bytes.length minus length keeps offset plus length from
        // overflowing. E.g. with 6 bytes, offset 3 and length 4 gives 3 > 2 and throws; offset 2
        // passes, and the element ends on the last byte.
        if (length < 0 || offset < 0 || offset > bytes.length - length)
        {
            throw new RuntimeException(new Exception("RTP header extension element length exceeds the available data."));
        }
    }

    /**
     * The amount of 32-bit words this payload sink wants to write.
     * @return The payload size.
     */
    public int getSize()
    {
        // Works on a fresh copy, so a concurrent change to the index cannot alter the count during
        // the loop.
        RtpHeaderExtension[] extensions = this.getExtensions();

        if (extensions == null)
        {
            return 0;
        }

        int totalSize = 0;

        for (RtpHeaderExtension extension: extensions)
        {
            // The sum of getPriority over the elements is treated as bytes and rounded up to
            // 32-bit words below.
            totalSize += extension.getPriority();
        }

        // E.g. a total of 5 gives ceil(1.25) = 2 words, 8 gives 2, and 0 gives 0.
        return (int)Math.ceil(totalSize / 4.0F);
    }

    /**
     * Writes the RTP Header Extension payload to the specified buffer.
     * @param buffer
     * The buffer to use for writing the RTP header extensions.
     * @param offset
     * The offset.
     */
    public void writeTo(Frame buffer, int offset)
    {
        RtpHeaderExtension[] extensions = this.getExtensions();
        int currentIndex = 0;
        // Writes follow the order of getExtensions, which comes from the HashMap and can differ
        // from the parse order.
        for (RtpHeaderExtension extension: extensions)
        {
            // Each element reports through parseState how many bytes it wrote, and that moves the
            // next write position.
            ParseState parseState = new ParseState(0);
            extension.handleFrame(buffer, offset + currentIndex, parseState);
            currentIndex = currentIndex + parseState.value;
        }
        // E.g. 10 bytes written gives 4 - 2 = 2 padding bytes; a multiple of 4 gives 4, which is
        // reset to 0 below.
        int paddingBytes = 4 - currentIndex % 4;

        if (paddingBytes == 4)
        {
            // No padding required.
            paddingBytes = 0;
        }

        for (int i = 0; i < paddingBytes; i++)
        {
            // Pad with zero bytes up to a 32-bit boundary.
            buffer.writeByteAt(0, offset + currentIndex);
            currentIndex = currentIndex + 1;
        }
    }

    public final RtpHeaderExtension getExtension(HeaderExtensionType extensionType)
    {
        synchronized(this.lock)
        {
            // Looks up by the type's string, the same key the constructor uses; a type with no
            // element gives null.
            return (this.extensionsByName.containsKey(extensionType.toString()) ? this.extensionsByName.get(extensionType.toString()) : null);
        }
    }

    /**
     * Gets all attached header extension instances.
     * @return All attached header extension instances.
     */
    public RtpHeaderExtension[] getExtensions()
    {
        ArrayList<RtpHeaderExtension> extensions = new ArrayList<RtpHeaderExtension>();
        // Copying under lock gives callers an array they can use without holding the lock.
        synchronized(this.lock)
        {
            ArrayUtils.addAllFromIterable(extensions, this.extensionsByName.values());
        }
        return extensions.toArray(new RtpHeaderExtension[0]);
    }

    /**
     * The header extension identifier that should appear in the RTP Header Extension form.
     * @return The identifier.
     */
    public byte[] getId()
    {
        // Computed once and reused; a later change to formType or appBits does not update it.
        if (this.idBytes == null)
        {
            if (Booleans.areEqual(this.formType, RtpStreamHeader.OneByte))
            {
                // The one-byte form uses the two bytes of a fixed 16-bit constant.
                this.idBytes = ByteCodec.toBytes16(48862, false);
            }
            else
            {
                // Other forms use 0x10 followed by appBits cast to a byte, which keeps only its
                // low 8 bits.
                this.idBytes = new byte[]{(byte)0x10, (byte)this.appBits};
            }
        }

        return this.idBytes;
    }
}
