/*
 * Base class for ASN.1 DER values. Subclasses supply the header fields through computeHeader and
 * the content through getValueBytes, and encode assembles identifier, length and content into a
 * Frame. The static decodeAt parses one element from bytes, picks a subclass by universal tag,
 * recurses for sequences and sets, and reports the bytes it consumed through a ParseState. The
 * static helpers convert between 8-bit bytes and base-128 groups, pad and strip bytes, and convert
 * time strings.
 */
package app.transport;


import java.util.ArrayList;
import java.util.Date;

/**
 * Represents a base class for ASN.1 encoded values.
 */
public abstract class Attribute {
    /**
     * Returns a DER-encoded byte array that represents this value.
     *
     * @return A byte array that contains the encoded version of this value.
     */
    public byte[] getEncoded() {
        // Goes through encode, so the result includes the identifier and length bytes as well as
        // getValueBytes.
        return this.encode().toArray();
    }

    /**
     * Left-pads input with padValue up to outputSize bytes, so that a short number can be read as
     * a fixed-width integer: 01 2C padded to 4 with 0x00 gives 00 00 01 2C. outputSize must be at
     * least input.length, or the padding array size is negative and Java throws
     * NegativeArraySizeException.
     */
    public static byte[] padBytes(byte[] input, int outputSize, int padValue) {
        ByteBuilder output = new ByteBuilder();
        byte[] padding = new byte[outputSize - input.length];

        for (int i = 0; i < padding.length; i++) {
            padding[i] = (byte)padValue;
        }

        output.appendBytes(padding);
        output.appendBytes(input);

        return output.toArray();
    }

    /**
     * Reverses encodeBase128. It takes byteCount 7-bit groups starting at offset, drops their
     * continuation bits and packs the payload into ceil(byteCount*7/8) bytes, filling from the
     * last output byte backwards. For example, 0x86 0x48 gives 0x03 0x48, which is 840. Each
     * output byte combines part of one group (d1) with bits from the group before it (d2); the
     * first group has no predecessor, so its share is 0.
     */
    public static byte[] repackBits(byte[] input, int offset, int byteCount) {
        byte[] output = new byte[(int)Math.ceil((double)(byteCount * 7) / 8.0)];

        // i walks the payload bit positions down from the last one in steps of 8, one step per
        // output byte. index1 is the group holding that bit, index2 the position inside the group
        // and index4 the output byte.
        for (int i = byteCount * 7 - 1; i >= 0; i -= 8) {
            int index1 = (int)Math.floor((double)i / 7.0);
            int index4 = i / 8;
            int index2 = i % 7;

            byte d1 = (byte)(input[offset + index1] & leadingBitMasks[index2]);
            byte d2 = (byte)((index1 == 0 ? 0 : input[offset + index1 - 1]) & trailingBitMasks[index2]);
            byte d = (byte)((d1 >> (6 - index2)) | (d2 << (1 + index2)));

            output[index4] = d;
        }

        return output;
    }

    /**
     * Indexed by bitIndex in encodeBase128: highBitMasks takes the part of the current byte and
     * lowBitMasks the part of the previous byte that together form one 7-bit group.
     */
    public static byte[] highBitMasks = {
            (byte)0x80,
            (byte)0xC0,
            (byte)0xE0,
            (byte)0xF0,
            (byte)0xF8,
            (byte)0xFC
    };

    public static byte[] lowBitMasks = {
            (byte)0x3F,
            (byte)0x1F,
            (byte)0x0F,
            0x07,
            0x03,
            0x01
    };

    /**
     * Indexed by index2 in repackBits: leadingBitMasks takes the part of the current group and
     * trailingBitMasks the part of the preceding group that make up one output byte.
     */
    public static byte[] leadingBitMasks = {
            0x40,
            0x60,
            0x70,
            0x78,
            0x7C,
            0x7E,
            0x7F
    };

    public static byte[] trailingBitMasks = {
            0x7F,
            0x3F,
            0x1F,
            0x0F,
            0x07,
            0x03,
            0x01
    };

    /**
     * Counts the bytes of one base-128 run from offset: every byte up to and including the first
     * one whose top bit is clear. For 0x86 0x48 the count is 2. When no byte ends the run it
     * returns 0, which callers treat as malformed.
     */
    public static int findEncodedLength(byte[] bytes, int offset) {
        for (int index = offset; index < bytes.length; index++) {
            if ((bytes[index] & 0x80) == 0x00) {
                return (index - offset) + 1;
            }
        }

        return 0;
    }

    /**
     * Splits the input bits into 7-bit groups from the end, one output byte per group, and sets
     * 0x80 on every byte except the last to mark that more follow. For 0x81 (129) the result is
     * 0x81 0x01. For 0x05 the loop first builds 0x80 0x05, and the strip step below leaves 0x05.
     */
    public static byte[] encodeBase128(byte[] bytes) {
        int outputSize = (int)Math.ceil((double)(bytes.length * 8) / 7.0);
        byte[] output = new byte[outputSize];
        for (int bit = bytes.length * 8 - 1; bit >= 0; bit -= 7) {
            int index = bit / 7;
            int byteIndex = (int)Math.floor((double)bit / 8.0);
            int bitIndex = bit % 8;
            int d;
            // Positions 7 and 6 give groups that lie inside one byte; every other position spans
            // two bytes and needs both masks.
            if (bitIndex == 7) {
                d = bytes[byteIndex] & 0x7F;
            } else if (bitIndex == 6) {
                d = (bytes[byteIndex] & 0xFE) >> 1;
            } else {
                int mask0 = (bytes[byteIndex] & 0xFF) & highBitMasks[bitIndex];
                int mask1 = ((byteIndex == 0 ? 0 : bytes[byteIndex - 1] & 0xFF)) & lowBitMasks[bitIndex];
                int result0 = mask0 >> (7 - bitIndex);
                int result1 = mask1 << (1 + bitIndex);
                d = result0 | result1;
            }

            if (index < outputSize - 1) {
                d |= 0x80;
            }

            output[index] = (byte)d;
        }

        // Stops at the first byte that is not 0x80, so an all-zero input keeps a single 0x00.
        while ((output[0] & 0xFF) == 0x80) {
            // strip out leading empty sevens
            output = ArrayUtils.copyBytesRange(output, 1, output.length - 1);
        }

        return output;
    }

    /**
     * Looks only at the last sizeHint bytes, skips zero bytes until the first nonzero one and
     * copies everything from there on, while the last minimumCount bytes are always kept. With
     * minimumCount 0, 00 00 01 2C becomes 01 2C and an all-zero input becomes empty.
     */
    public static byte[] stripLeadingZeros(byte[] input, int minimumCount, int sizeHint) {
        ByteBuilder output = new ByteBuilder();
        boolean found = false;

        for (int i = input.length - sizeHint; i < input.length; i++) {
            int value = input[i] & 0xFF;

            if (!found && value > 0) {
                found = true;
            }

            if (found || input.length - i <= minimumCount) {
                output.append((byte)value);
            }
        }

        return output.toArray();
    }

    /**
     * Encodes this value as a <c>Frame</c>.
     *
     * @return A ASN.1 DER-encoded <c>Frame</c>.
     */
    public Frame encode() {
        ParseState tagNumberRef = new ParseState(0);
        ParseState tagClassRef = new ParseState(0);
        BooleanHolder consRef = new BooleanHolder(false);
        BooleanHolder indefinitePrefixRef = new BooleanHolder(false);

        // computeHeader fills the holders in place; any field a subclass leaves alone stays 0 or
        // false.
        this.computeHeader(tagNumberRef, tagClassRef, consRef, indefinitePrefixRef);

        int effectiveTagNumber = tagNumberRef.value;
        int effectiveTagClass = tagClassRef.value;
        boolean cons = consRef.value;
        boolean indefinitePrefix = indefinitePrefixRef.value;
        byte[] valueBytes = this.getValueBytes();

        ByteBuilder builder = new ByteBuilder();
        ByteBuilder idBuilder = new ByteBuilder();
        // 0x20 is the constructed flag of the identifier byte, ORed in beside the class bits from
        // computeHeader.
        int mask = cons ? 0x20 : 0x00;

        // Tag numbers up to 30 fit in the low five bits. Larger numbers set those bits to 0x1F and
        // follow with the number in base-128.
        if (effectiveTagNumber < 31) {
            idBuilder.append((byte)(effectiveTagClass | mask | effectiveTagNumber));
        } else {
            idBuilder.append((byte)(effectiveTagClass | mask | 0x1F));
            idBuilder.appendBytes(encodeBase128(new byte[] { (byte)effectiveTagNumber }));
        }

        builder.appendBytes(idBuilder.toArray());

        byte[] lengthBytes;
        // Indefinite length writes the single length byte 0x80 and closes the content with two
        // zero bytes.
        if (indefinitePrefix) {
            lengthBytes = new byte[] { (byte) 0x80 };
        } else {
            ByteBuilder lengthBuilder = new ByteBuilder();

            // Short form holds the length in one byte. Long form writes 0x80 ORed with the count
            // of length bytes, then those bytes, so a length of 300 becomes 0x82 0x01 0x2C.
            if (valueBytes.length < 0x80) {
                lengthBuilder.append((byte) valueBytes.length);
            } else {
                byte[] sizeBytes = ByteCodec.writeUInt32(valueBytes.length, false);
                sizeBytes = stripLeadingZeros(sizeBytes, 0, sizeBytes.length);
                lengthBuilder.append((byte) (0x80 | (byte) sizeBytes.length));
                lengthBuilder.appendBytes(sizeBytes);
            }

            lengthBytes = lengthBuilder.toArray();
        }

        builder.appendBytes(lengthBytes);

        builder.appendBytes(valueBytes);

        if (indefinitePrefix) {
            builder.appendBytes(new byte[] { 0x00, 0x00 });
        }

        return Frame.wrap(builder.toArray());
    }

    /**
     * decodeAt sets this to the frame slice holding this element's full encoding, header included.
     */
    public Frame content;

    /**
     * Expects digits ending in Z. After the Z is dropped, the rest must have an even length of at
     * least 6. Each "00" pad feeds the next check, so a six-character YYMMDD value grows to twelve
     * characters. Any other shape logs a warning and returns the current time instead of throwing.
     */
    public static Date parseGeneralizedTime(String timestamp) {
        if (timestamp.endsWith("Z")) {
            int offset = 0;
            String adjusted = timestamp.substring(0, timestamp.length() - 1 + offset);

            if ((adjusted.length() % 2 > 0) || (adjusted.length() < 6)) {
                String error = Strings.format("Timestamp format is incorrect: {0}.", timestamp);
                Log2.log.warn(error);

                return new Date();
            }

            if (adjusted.length() == 6) {
                adjusted = Strings.concat(adjusted, "00");
            }

            if (adjusted.length() == 8) {
                adjusted = Strings.concat(adjusted, "00");
            }

            if (adjusted.length() == 10) {
                adjusted = Strings.concat(adjusted, "00");
            }

            // Twelve characters means a two-digit year: 50 or more gets the prefix 19 and lower
            // values get 20, giving the four-digit year read below.
            if (adjusted.length() == 12) {
                int year = Integer.parseInt(adjusted.substring(0, 2));
                if (year >= 50) {
                    adjusted = Strings.concat("19", adjusted);
                } else {
                    adjusted = Strings.concat("20", adjusted);
                }
            }

            // The fields are read as start and length pairs from the fourteen-character form.
            int utcYear = Integer.parseInt(Strings.substring(adjusted, 0, 4));
            int utcMonth = Integer.parseInt(Strings.substring(adjusted, 4, 2));
            int utcDay = Integer.parseInt(Strings.substring(adjusted, 6, 2));
            int utcHour = Integer.parseInt(Strings.substring(adjusted, 8, 2));
            int utcMinute = Integer.parseInt(Strings.substring(adjusted, 10, 2));
            int utcSecond = Integer.parseInt(Strings.substring(adjusted, 12, 2));

            return DateFactory.create(utcYear, utcMonth, utcDay, utcHour, utcMinute, utcSecond);
        } else {
            String error = Strings.format("Timestamp format is incorrect: {0}.", timestamp);
            Log2.log.warn(error);

            return new Date();
        }
    }

    /**
     * Decodes an ASN.1 DER-encoded byte array to its <c>Attribute</c> representation.
     *
     * @param bytes The byte array to be converted.
     * @return An <c>Attribute</c> to be returned.
     */
    public static Attribute decode(byte[] bytes) {
        // Starts at offset 0 and discards the consumed-byte count, so any bytes after the first
        // element are ignored.
        return decodeAt(bytes, 0, new ParseState(0));
    }

    /**
     * Each field is zero-padded on the left to its width or cut from the left when longer.
     * yearLength 2 therefore keeps the last two digits of the year, and a minute of 5 with
     * minuteLength 2 becomes "05". The fields are joined with no separators and no Z.
     */
    public static String formatGeneralizedTime(Date time, int yearLength, int monthLength, int dayLength, int hourLength, int minuteLength, int secondLength) {
        String strYear = Integer.valueOf(DateFactory.getYear(time)).toString();
        String strMonth = Integer.valueOf(DateFactory.getMonth(time)).toString();
        String strDay = Integer.valueOf(DateFactory.getDay(time)).toString();

        String strHour = Integer.valueOf(DateFactory.getHours(time)).toString();
        String strMinute = Integer.valueOf(DateFactory.getMinutes(time)).toString();
        String strSecond = Integer.valueOf(DateFactory.getSeconds(time)).toString();

        while (strYear.length() < yearLength) {
            strYear = Strings.concat("0", strYear);
        }

        while (strYear.length() > yearLength) {
            strYear = strYear.substring(1);
        }

        while (strMonth.length() < monthLength) {
            strMonth = Strings.concat("0", strMonth);
        }

        while (strMonth.length() > monthLength) {
            strMonth = strMonth.substring(1);
        }

        while (strDay.length() < dayLength) {
            strDay = Strings.concat("0", strDay);
        }

        while (strDay.length() > dayLength) {
            strDay = strDay.substring(1);
        }

        while (strHour.length() < hourLength) {
            strHour = Strings.concat("0", strHour);
        }

        while (strHour.length() > hourLength) {
            strHour = strHour.substring(1);
        }

        while (strMinute.length() < minuteLength) {
            strMinute = Strings.concat("0", strMinute);
        }

        while (strMinute.length() > minuteLength) {
            strMinute = strMinute.substring(1);
        }

        while (strSecond.length() < secondLength) {
            strSecond = Strings.concat("0", strSecond);
        }

        while (strSecond.length() > secondLength) {
            strSecond = strSecond.substring(1);
        }

        return Strings.formatArray("{0}{1}{2}{3}{4}{5}", new Object[]{ strYear, strMonth, strDay, strHour, strMinute, strSecond });
    }

    /***
     * Gets the header values of this object.
     *
     * @param tagNumber    Contains the tag number upon return.
     * @param tagClass     Contains the tag class upon return.
     * @param cons         Indicates whether the object is constructed upon return.
     * @param indefinitely Indicates whether the object has indefinite length upon return.
     */
    public abstract void computeHeader(ParseState tagNumber, ParseState tagClass, BooleanHolder cons, BooleanHolder indefinitely);

    /**
     * Gets the encoded value bytes that make up this value.
     *
     * @return Returns a byte array that contains the encoded value bytes.
     */
    public abstract byte[] getValueBytes();

    /**
     * Decodes one element at offset and writes the bytes it spans into advance, or 0 on failure,
     * which returns null. Sequence parsing adds advance to its position, so the count includes the
     * identifier, length bytes, content and any end marker.
     */
    public static Attribute decodeAt(byte[] response, int offset, ParseState advance) {
        Frame buf = Frame.wrap(response);
        byte[] bytes = buf.backingArray();

        int headerSize = 1;
        int i = offset + buf.offset;

        if (i < 0 || i >= bytes.length) {
            advance.value = 0;
            return null;
        }

        // All five low bits set means the tag number continues in base-128 bytes, and their count
        // is added to headerSize.
        int tagInfo = bytes[i] & 0x1F;
        if (tagInfo == 0x1F) {
            headerSize += findEncodedLength(bytes, i + headerSize);
        }

        boolean success = true;

        // Only one- or two-byte identifiers pass. A long-form tag therefore carries a single
        // base-128 byte, which limits it to tag numbers up to 127.
        if (bytes.length < i + headerSize || headerSize < 1 || headerSize > 2) {
            success = false;
        }

        int tagNumber = 0;
        int tagClass = 0;
        boolean cons = false;

        if (success) {
            tagNumber = headerSize == 1 ? bytes[i] & 0x1F : (int) ByteCodec.readUInt32(padBytes(repackBits(bytes, i + 1, headerSize - 1), 4, 0x00), 0, false);

            // The top two bits are the class, kept unshifted, and 0x20 marks a constructed
            // encoding.
            tagClass = bytes[i] & 0xC0;
            cons = (bytes[i] & 0x20) == 0x20;
        }

        int contentSize = 1;

        if (!success) {
            advance.value = 0;
        } else {
            int tagSize = i + headerSize;

            if (bytes.length <= tagSize) {
                success = false;
            } else if (bytes[i + headerSize] != (byte)0x80 && (bytes[i + headerSize] & (byte)0x80) == (byte)0x80) {
                contentSize += (bytes[i + headerSize] & 0x7F);
            }

            if (bytes.length < i + headerSize + contentSize || contentSize < 1) {
                success = false;
            }

            int length = 0;
            boolean indefinite = false;

            if (success) {
                if (contentSize == 1) {
                    // 0x80 alone means indefinite length, and the content runs up to the first 00
                    // 00 pair. If no pair is found, length stays 0.
                    if (bytes[tagSize] == (byte)0x80) {
                        indefinite = true;

                        for (int index = tagSize + contentSize; index < bytes.length - 1; index++) {
                            if (bytes[index] == (byte)0x00 && bytes[index + 1] == (byte)0x00) {
                                length = index - (tagSize + contentSize);
                                break;
                            }
                        }
                    } else {
                        // The top bit is clear here, so the signed byte yields 0 to 127.
                        length = bytes[tagSize + 0];
                    }
                } else {
                    if (contentSize != (bytes[tagSize] & 0x7F) + 1) {
                        success = false;
                    } else {
                        int lengthByteCount = bytes[tagSize] & 0x7F;
                        // Up to eight length bytes are padded to eight and read as an unsigned
                        // 64-bit value. A value too large for int turns negative in the cast and
                        // is rejected below.
                        if (lengthByteCount > 8) {
                            success = false;
                        } else {
                            length = (int) ByteCodec.readUInt64(padBytes(ArrayUtils.copyBytesRange(bytes, tagSize + 1, lengthByteCount), 8, 0x00), 0, false);
                        }
                    }
                }
            }

            // The declared content must fit in the bytes after the length field.
            if (success && (length < 0 || bytes.length - (tagSize + contentSize) < length)) {
                success = false;
            }

            if (!success) {
                advance.value = 0;
            } else {
                byte[] content = ArrayUtils.copyBytesRange(bytes, i + headerSize + contentSize, length);
                // For indefinite length, the closing 00 00 pair is counted too, where present.
                advance.value = headerSize + contentSize + length + (indefinite ? Math.min(2, bytes.length - (tagSize + contentSize + length)) : 0);

                Attribute result = null;

                // Only universal-class tags (class 0) map to specific subclasses. Other classes,
                // and universal tags not listed, become GenericAttribute with the raw header
                // fields and content.
                if (tagClass == 0) {
                    if (tagNumber == 3) {
                        if (content.length < 1) {
                            return null;
                        }
                        // The first content byte is the count of unused bits, passed to
                        // decodeBitString together with the remaining bytes.
                        byte pads = content[0];
                        result = new BitStringAttribute(ByteCodec.decodeBitString(content, 1, content.length - 1, pads));
                    } else if (tagNumber == 30) {
                        result = new BmpStringAttribute(IdGenerator2.decodeUtf8(content, 0, content.length));
                    } else if (tagNumber == 1) {
                        if (content.length != 1) {
                            return null;
                        }

                        // Any nonzero byte reads as true.
                        result = new BooleanAttribute(content[0] == (byte) 0x00 ? false : true);
                    } else if (tagNumber == 24) {
                        Date value = parseGeneralizedTime(IdGenerator2.decodeUtf8(content, 0, content.length));
                        result = new Asn1GeneralizedTime(value);
                    } else if (tagNumber == 27) {
                        result = new GeneralStringAttribute(IdGenerator2.decodeUtf8(content, 0, content.length));
                    } else if (tagNumber == 25) {
                        result = new GraphicStringAttribute(IdGenerator2.decodeUtf8(content, 0, content.length));
                    } else if (tagNumber == 22) {
                        result = new Ia5StringAttribute(IdGenerator2.decodeUtf8(content, 0, content.length));
                    } else if (tagNumber == 2) {
                        result = new IntegerAttribute(content);
                    } else if (tagNumber == 5) {
                        if (content.length != 0) {
                            return null;
                        }

                        result = new NullAttribute();
                    } else if (tagNumber == 18) {
                        result = new NumericStringAttribute(IdGenerator2.decodeUtf8(content, 0, content.length));
                    } else if (tagNumber == 6) {
                        if (content.length < 1) {
                            return null;
                        }

                        byte current = content[0];
                        // The first byte packs the first two arcs as 40 × first + second, with
                        // first limited to 0, 1 or 2. For example, 0x2A (42) gives arcs 1 and 2.
                        int head = current < 40 ? 0 : current < 80 ? 1 : 2;

                        current -= head * 40;

                        int packedLength = 0;
                        int valueCount = 0;

                        valueCount += 2;

                        // This first pass only counts arcs so the array can be sized. An
                        // unterminated run, or one longer than nine bytes, fails the whole decode;
                        // nine 7-bit groups fit in the eight bytes read below.
                        for (int nextValueIndex = 1; nextValueIndex < content.length; nextValueIndex += packedLength) {
                            packedLength = findEncodedLength(content, nextValueIndex);

                            if (packedLength == 0 || packedLength > 9) {
                                return null;
                            }

                            valueCount++;
                        }

                        long[] values = new long[valueCount];
                        values[0] = head;
                        values[1] = current;

                        int valueIndex = 1;

                        // This second pass unpacks each run with repackBits and reads it as an
                        // unsigned 64-bit value, so 0x86 0x48 becomes 840.
                        for (int valueSize = 2; valueSize < valueCount; valueSize++) {
                            packedLength = findEncodedLength(content, valueIndex);
                            byte[] value = padBytes(repackBits(content, valueIndex, packedLength), 8, 0x00);
                            values[valueSize] = ByteCodec.readUInt64(value, 0, false);
                            valueIndex += packedLength;
                        }

                        result = new ObjectIdentifierAttribute(values);
                    } else if (tagNumber == 4) {
                        // Octet strings are stored as hexadecimal text.
                        result = new OctetStringAttribute(ArrayUtils.bytesToHex(content, 0, content.length));
                    } else if (tagNumber == 19) {
                        result = new TextAttribute(IdGenerator2.decodeUtf8(content, 0, content.length));
                    } else if (tagNumber == 16) {
                        // Elements are decoded recursively from the content, each moving position
                        // forward by the size it reports. One failed element makes the whole
                        // sequence fail, and tag 17 below builds a set the same way.
                        int position = 0;
                        ArrayList<Attribute> elements = new ArrayList<Attribute>();

                        while (position < content.length) {
                            ParseState size = new ParseState(0);
                            Attribute element = decodeAt(content, position, size);
                            position += size.value;

                            if (element == null) {
                                return null;
                            }

                            elements.add(element);
                        }

                        result = new SequenceAttribute(elements.toArray(new Attribute[0]));
                    } else if (tagNumber == 17) {
                        int position = 0;
                        ArrayList<Attribute> elements = new ArrayList<Attribute>();

                        while (position < content.length) {
                            ParseState size = new ParseState(0);
                            Attribute element = decodeAt(content, position, size);
                            position += size.value;

                            if (element == null) {
                                return null;
                            }

                            elements.add(element);
                        }

                        result = new SetAttribute(elements.toArray(new Attribute[0]));
                    } else if (tagNumber == 28) {
                        result = new UniversalStringAttribute(IdGenerator2.decodeUtf8(content, 0, content.length));
                    } else if (tagNumber == 23) {
                        Date value = parseGeneralizedTime(IdGenerator2.decodeUtf8(content, 0, content.length));
                        result = new Asn1UtcTime(value);
                    } else if (tagNumber == 12) {
                        result = new Utf8StringAttribute(IdGenerator2.decodeUtf8(content, 0, content.length));
                    } else if (tagNumber == 26) {
                        result = new VisibleStringAttribute(IdGenerator2.decodeUtf8(content, 0, content.length));
                    }
                }

                if (result == null) {
                    result = new GenericAttribute(tagNumber, tagClass, cons, indefinite, content);
                }

                // The slice starts at offset and spans advance.value bytes, so it holds the
                // element exactly as it was read.
                result.content = buf.slice(offset, advance.value);

                return result;
            }
        }

        return null;
    }
}
