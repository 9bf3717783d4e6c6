/*
 * Decodes one SCTP error cause from a byte array into a typed NackEntry subclass. The caller
 * learns through state.value how many bytes were consumed. The cause code chosen in parse picks
 * the branch, and each branch reads the fields for its cause and logs a debug line. Every branch
 * that fails, and every unknown code, sets state.value to 0; a failing branch returns null.
 */
package app.transport;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class NackEntry {
    public int causeCode;

    /**
     * On return, state.value holds the number of bytes consumed from offset, or 0 when nothing
     * could be parsed. Callers can use that count to step to the next cause.
     */
    public static NackEntry parse(byte[] bytes, int offset, ParseState state) {
        NackEntry entry = null;
        byte[] buffer;
        int causeCode;
        try {
            // Offsets below are relative to the copy, so index 0 is the cause code and index 2 is
            // the cause length. An offset past the end gives a negative length; the array
            // allocation then throws, and the catch returns null.
            int length = bytes.length - offset;
            buffer = new byte[length];
            System.arraycopy(bytes, offset, buffer, 0, length);
            causeCode = ByteCodec.readUint16(buffer, 0, false);
        } catch (Exception ex) {
            state.value = 0;
            return null;
        }

        // Fixed 8-byte cause: the stream identifier is read at index 4. It is returned as a
        // HandshakePacket.
        if (causeCode == 1) {
            try {
                int streamId = ByteCodec.readUint16(buffer, 4, false);
                int passed = 8;
                state.value = passed;
                String message = Strings.format("SCTP Error: invalid stream identifier: {0}.", Integer.valueOf(streamId).toString());
                Log2.log.debug(message);
                entry = new HandshakePacket(streamId);
            } catch (Exception ex) {
                state.value = 0;
            }
            return entry;
        } else if (causeCode == 2) {
            try {
                long declaredCount = ByteCodec.readUint32(buffer, 4, false);
                // Each identifier takes 2 bytes after the 8-byte header, so a 14-byte buffer
                // allows at most 3. A larger declared count is rejected before the array is
                // allocated.
                if (declaredCount < 0 || declaredCount > (buffer.length - 8) / 2) {
                    throw new IndexOutOfBoundsException("Stream identifier count exceeds chunk length.");
                }
                int count = (int) declaredCount;
                int[] streamIds = new int[count];
                int passed = 8;
                StringBuilder message = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    int id = ByteCodec.readUint16(buffer, passed, false);
                    streamIds[i] = id;
                    passed += 2;
                    message.append(Integer.valueOf(streamIds[i]).toString());

                    // The separator is left off after the last identifier, giving text like "3, 7,
                    // 9".
                    if (i < count - 1) {
                        message.append(", ");
                    }
                }
                String logLine = Strings.concat("SCTP Error: missing mandatory parameters ", message.toString());
                Log2.log.debug(logLine);

                int chunkLength = ByteCodec.readUint16(buffer, 2, false);
                // Consumption is the declared cause length plus whatever ByteLengths.getPadding
                // adds for it. The bytes actually walked by the loop are not used here.
                state.value = chunkLength + ByteLengths.getPadding(chunkLength);
                entry = new MissingMandatoryParameters(streamIds);
            } catch (Exception ex) {
                state.value = 0;
            }
            return entry;
        } else if (causeCode == 3) {
            try {
                // Fixed 8-byte cause carrying a 32-bit staleness value at index 4.
                int passed = 8;
                state.value = passed;
                long stale = ByteCodec.readUint32(buffer, 4, false);
                LongStat staleStat = new LongStat(stale);
                entry = new StaleCookieError(staleStat);
            } catch (Exception ex) {
                state.value = 0;
            }
            return entry;
        } else if (causeCode == 4) {
            // Header-only cause: nothing is read, so this branch cannot fail.
            int passed = 4;
            state.value = passed;
            entry = new OutOfResource();
            return entry;
        } else if (causeCode == 5) {
            try {
                // The parameter parse leaves its own consumed count in state. The next lines add
                // the 4-byte cause header on top of it.
                SctpParameter parameter = SctpParameter.parse(buffer, 4, state);
                UnresolvableAddress unresolvable = new UnresolvableAddress(parameter);
                state.value += 4;
                Log2.log.debug("SCTP Error: unresolvable address.");
                entry = unresolvable;
            } catch (Exception ex) {
                state.value = 0;
            }
            return entry;
        } else if (causeCode == 6) {
            try {
                // As with cause 5, the count left in state by ByteLengths.parse is raised by 4 for
                // the header.
                ByteLengths unknown = ByteLengths.parse(buffer, 4, state);
                UnrecognizedChunkCause nack = new UnrecognizedChunkCause(unknown);
                String logLine = Strings.format("SCTP Error: unrecognized chunk type: {0}", Integer.valueOf(nack.chunk.type).toString());
                Log2.log.debug(logLine);
                state.value += 4;
                entry = nack;
            } catch (Exception ex) {
                state.value = 0;
            }
            return entry;
        } else if (causeCode == 7) {
            int passed = 4;
            state.value = passed;
            Log2.log.debug("SCTP Error: invalid mandatory parameter.");
            entry = new InvalidMandatoryParameter();
            return entry;
        } else if (causeCode == 8) {
            try {
                int chunkLength = ByteCodec.readUint16(buffer, 2, false);
                int passed = 4;
                List<SctpParameter> parameters = new ArrayList<>();
                // state.value serves as scratch here. Each parameter parse writes its size, which
                // advances passed. The final total then overwrites it.
                while (passed < chunkLength) {
                    SctpParameter param = SctpParameter.parse(buffer, passed, state);
                    String logLine = Strings.format("SCTP Error: unrecognized parameter {0}", Integer.valueOf(param.length).toString());
                    Log2.log.debug(logLine);
                    passed += state.value;
                    parameters.add(param);
                }
                // The total is the walk position, which can exceed chunkLength if the last
                // parameter runs past it.
                state.value = passed;
                entry = new UnrecognizedParameters(parameters.toArray(new SctpParameter[0]));
            } catch (Exception ex) {
                state.value = 0;
            }
            return entry;
        } else if (causeCode == 9) {
            try {
                // Fixed 8-byte cause holding a TSN at index 4.
                int passed = 8;
                state.value = passed;
                String logLine = Strings.formatArgs("SCTP Error: no user data transmitted in DATA chunk.", new Object[0]);
                Log2.log.debug(logLine);
                long tsn = ByteCodec.readUint32(buffer, 4, false);
                entry = new LongValueMessage(tsn);
            } catch (Exception ex) {
                state.value = 0;
            }
            return entry;
        } else if (causeCode == 10) {
            Log2.log.debug("SCTP Error: Cookie received while shutting down.");
            int passed = 4;
            state.value = passed;
            entry = new CookieWhileShuttingDown();
            return entry;
        } else if (causeCode == 11) {
            try {
                int chunkLength = ByteCodec.readUint16(buffer, 2, false);
                int passed = 4;
                List<SctpParameter> parameters = new ArrayList<>();
                // Same parameter walk as cause 8, without per-parameter logging.
                while (passed < chunkLength) {
                    SctpParameter param = SctpParameter.parse(buffer, passed, state);
                    passed += state.value;
                    parameters.add(param);
                }
                state.value = passed;
                Log2.log.debug("SCTP Error: association restart with a new address.");
                entry = new ListPayload(parameters.toArray(new SctpParameter[0]));
            } catch (Exception ex) {
                Log2.log.warn("Could not parse RestartOfAnAssociationWithNewAddresses");
                state.value = 0;
            }
            return entry;
        } else if (causeCode == 12) {
            try {
                int chunkLength = ByteCodec.readUint16(buffer, 2, false);
                byte[] payload = null;
                Log2.log.debug("SCTP Error: user initiated abort");
                // A cause length of 4 or less means there is no payload, and BytesPayload receives
                // null.
                if (chunkLength > 4) {
                    int payloadLen = chunkLength - 4;
                    payload = new byte[payloadLen];
                    System.arraycopy(buffer, 4, payload, 0, payloadLen);
                }
                // Consumption is the raw declared length, with no padding added.
                state.value = chunkLength;
                entry = new BytesPayload(payload);
            } catch (Exception ex) {
                Log2.log.warn("Could not parse User initiated abort");
                state.value = 0;
            }
            return entry;
        } else if (causeCode == 13) {
            try {
                int chunkLength = ByteCodec.readUint16(buffer, 2, false);
                byte[] payload = null;
                String description = "";
                if (chunkLength > 4) {
                    int payloadLen = chunkLength - 4;
                    payload = new byte[payloadLen];
                    System.arraycopy(buffer, 4, payload, 0, payloadLen);
                    try {
                        try {
                            // The text is only used for the log line. If UTF-8 is unsupported, the
                            // platform default charset is used. ProtocolViolation keeps the raw
                            // bytes, or null when the length is 4 or less.
                            description = new String(payload, 0, payloadLen, "UTF-8");
                        } catch (UnsupportedEncodingException ex) {
                            description = new String(payload, 0, payloadLen);
                        }
                    } catch (Exception ex) {
                        description = "";
                    }
                }

                String message = Strings.format("SCTP Error: SCTP protocol violation. {0}", description);
                Log2.log.debug(message);
                state.value = chunkLength;
                entry = new ProtocolViolation(payload);
            } catch (Exception ex) {
                Log2.log.warn("Could not parse ProtocolViolation");
                state.value = 0;
            }
            return entry;
        } else {
            state.value = 0;
            return null;
        }
    }

    public abstract byte[] toBytes();
}
