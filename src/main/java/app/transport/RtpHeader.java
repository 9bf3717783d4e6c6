/*
 * Holds one SRTP/SRTCP session context. It derives session ciphers and HMAC-SHA1 authenticators
 * from the local and remote master keys, then protects outgoing RTP and RTCP packets and
 * unprotects incoming ones. With a null crypto profile every method only reframes packets. Send
 * and receive keep separate 16-bit sequence high-water marks and rollover counters, which combine
 * into the packet index that feeds both the cipher and the authentication tag. Each operation
 * raises a volatile busy flag, so close() can wait for work in flight before it disposes the
 * ciphers.
 */
package app.transport;

import fm.lanvozo.ILog;

public class RtpHeader
{
    public long lastIndex;
    /**
     * Rollover count for received RTP. Only paths in unprotectRtp that have verified a tag advance
     * it.
     */
    public long receiveRollover;
    /**
     * Rollover count for sent RTP. protectRtp advances it when the sequence number wraps, and only
     * while an RTP encrypt cipher exists.
     */
    public long sendRollover;
    /**
     * Highest RTP sequence number received in the current cycle, or -1 before the first packet.
     */
    public int receiveSeq;
    /**
     * Index stamped on the next protected RTCP packet. protectRtcp increments it once per packet.
     */
    public int rtcpIndex;
    /**
     * Highest RTP sequence number sent in the current cycle, or -1 before the first packet.
     */
    public int sendSeq;

    public static ILog log;
    /**
     * Pool that allocates outgoing RTP packets and the buffers holding copies of received tags.
     */
    public static BufferAllocator logger = DataBufferPool.getInstance(RtpHeader.class);
    /**
     * Labels passed to deriveKey to choose which session key or salt is produced from a master
     * key. The RTP encryption key uses 0x00 directly in the constructor.
     */
    public static byte rtpAuthKeyLabel;
    public static byte rtcpEncKeyLabel;
    public static byte rtcpAuthKeyLabel;
    public static byte rtpSaltLabel;
    public static byte rtcpSaltLabel;

    /**
     * Set by close(). Operations that see it return null without touching the ciphers.
     */
    public volatile boolean closed;

    /**
     * Raised for the whole of each protect or unprotect call and polled by close().
     */
    public volatile boolean decryptingRtcp;
    public volatile boolean decryptingRtp;
    public volatile boolean encryptingRtcp;
    public volatile boolean encryptingRtp;

    /**
     * True when the constructor got a null crypto profile. No keys, ciphers or authenticators are
     * created, and every method only reframes packets.
     */
    public boolean passthrough;

    /**
     * Session ciphers. They stay null for any profile other than the two AES128 counter-mode ones,
     * so payloads then pass unencrypted and only authentication applies.
     */
    public AesCtrCipher rtcpDecryptCipher;
    public AesCtrCipher rtpDecryptCipher;
    public AesCtrCipher rtcpEncryptCipher;
    public AesCtrCipher rtpEncryptCipher;
    /**
     * Signers use keys derived from the local master key for outgoing packets. Verifiers use keys
     * from the remote master key for incoming packets.
     */
    public HmacTransform rtcpAuthSigner;
    public HmacTransform rtpAuthSigner;
    public HmacTransform rtcpAuthVerifier;
    public HmacTransform rtpAuthVerifier;

    /**
     * Number of leading digest bytes kept as the authentication tag.
     */
    public int rtcpTagLength;
    public int rtpTagLength;


    static
    {
        ILog provider = LogManager.defaultLog;
        String name = RtpHeader.class.getName();
        log = new Logger(name);
        rtpAuthKeyLabel = 0x01;
        rtcpEncKeyLabel = 0x03;
        rtcpAuthKeyLabel = 0x04;
        rtpSaltLabel = 0x02;
        rtcpSaltLabel = 0x05;
    }

    public RtpHeader(String cryptoProfile, Frame localKey, Frame localSalt, Frame remoteKey, Frame remoteSalt)
    {
        IdGenerator2.initialize();
        lastIndex = -1;
        receiveRollover = 0;
        sendRollover = 0;
        // -1 in both directions means the first packet's sequence number seeds the tracking, with
        // rollover 0 as its cycle.
        receiveSeq = -1;
        sendSeq = -1;
        rtcpIndex = 0;
        closed = false;
        encryptingRtp = false;
        encryptingRtcp = false;
        decryptingRtp = false;
        decryptingRtcp = false;

        if (cryptoProfile == null)
        {
            this.passthrough = true;
        }
        else
        {
            // Master ciphers serve only as key derivers and are disposed at the end of the
            // constructor.
            AesCtrCipher localCipher = new AesCtrCipher(localKey, localSalt, 0);
            AesCtrCipher remoteCipher = new AesCtrCipher(remoteKey, remoteSalt, 0);

            // Derive encryption keys
            if ((Enums.isEqual(cryptoProfile, "SRTP_AES128_CM_HMAC_SHA1_32")
                        || Enums.isEqual(cryptoProfile, "SRTP_AES128_CM_HMAC_SHA1_80")))
            {
                // A 16-byte key and a 14-byte salt are made for each direction and protocol. Local
                // material protects outgoing traffic and remote material unprotects incoming
                // traffic.
                Frame extEncryptionKey = localCipher.deriveKey((byte) 0x00, 16);
                Frame extEncryptionSalt = localCipher.deriveKey(rtpSaltLabel, 14);
                this.rtpEncryptCipher = new AesCtrCipher(extEncryptionKey, extEncryptionSalt, 2048);

                Frame extEncryptionRtcpKey = localCipher.deriveKey(rtcpEncKeyLabel, 16);
                Frame extEncryptionRtcpSalt = localCipher.deriveKey(rtcpSaltLabel, 14);
                this.rtcpEncryptCipher = new AesCtrCipher(extEncryptionRtcpKey, extEncryptionRtcpSalt, 2048);

                Frame encryptionKey = remoteCipher.deriveKey((byte) 0x0, 16);
                Frame encryptionSalt = remoteCipher.deriveKey(rtpSaltLabel, 14);
                this.rtpDecryptCipher = new AesCtrCipher(encryptionKey, encryptionSalt, 2048);

                Frame encryptionRtcpKey = remoteCipher.deriveKey(rtcpEncKeyLabel, 16);
                Frame encryptionRtcpSalt = remoteCipher.deriveKey(rtcpSaltLabel, 14);
                this.rtcpDecryptCipher = new AesCtrCipher(encryptionRtcpKey, encryptionRtcpSalt, 2048);
            }

            // Derive authentication keys and create authenticators
            Frame extAuthenticationKey = localCipher.deriveKey(rtpAuthKeyLabel, 20);
            // 20-byte authentication keys are derived for every non-null profile, including
            // profiles that leave the ciphers null.
            rtpAuthSigner = new HmacTransform(HmacAlgorithm.HmacSha1, extAuthenticationKey);
            Frame extAuthenticationRtcpKey = localCipher.deriveKey(rtcpAuthKeyLabel, 20);
            this.rtcpAuthSigner = new HmacTransform(HmacAlgorithm.HmacSha1, extAuthenticationRtcpKey);

            Frame authenticationKey = remoteCipher.deriveKey(rtpAuthKeyLabel, 20);
            rtpAuthVerifier = new HmacTransform(HmacAlgorithm.HmacSha1, authenticationKey);
            Frame authenticationRtcpKey = remoteCipher.deriveKey(rtcpAuthKeyLabel, 20);
            rtcpAuthVerifier = new HmacTransform(HmacAlgorithm.HmacSha1, authenticationRtcpKey);

            // Profiles ending in _32 use a 4-byte RTP tag and all others use 10 bytes. RTCP always
            // uses 10 bytes.
            if (Enums.isEqual(cryptoProfile, "SRTP_AES128_CM_HMAC_SHA1_32")
                        || Enums.isEqual(cryptoProfile, "SRTP_NULL_HMAC_SHA1_32"))
            {
                rtpTagLength = 4;
            }
            else
            {
                rtpTagLength = 10;
            }

            rtcpTagLength = 10;

            remoteCipher.dispose();
            localCipher.dispose();
        }
    }

    /**
     * Sets closed first so new calls back out, waits for the busy flags to drop, then disposes and
     * nulls the four ciphers. Does nothing in passthrough.
     */
    public void close()
    {
        if (!passthrough)
        {
            closed = true;

            // Wait until all encryption/decryption processes complete.
            while (encryptingRtp || encryptingRtcp || decryptingRtp || decryptingRtcp)
            {
                // Polls every 10 ms and blocks the calling thread until every busy flag is false.
                ThreadPoster.sleepMillis(10);
            }

            if (rtpEncryptCipher != null)
            {
                rtpEncryptCipher.dispose();
                rtpEncryptCipher = null;
            }

            if (rtcpEncryptCipher != null)
            {
                rtcpEncryptCipher.dispose();
                rtcpEncryptCipher = null;
            }

            if (rtpDecryptCipher != null)
            {
                rtpDecryptCipher.dispose();
                rtpDecryptCipher = null;
            }

            if (rtcpDecryptCipher != null)
            {
                rtcpDecryptCipher.dispose();
                rtcpDecryptCipher = null;
            }
        }
    }

    /**
     * Verifies and decrypts an SRTCP packet laid out as an 8-byte header, an encrypted body, a
     * 4-byte index word and the tag. Returns the fragments of the plain RTCP part, or null when
     * the packet is too short, fails authentication or throws, or when the context is closed.
     */
    public PacketFragment[] unprotectRtcp(Frame packet)
    {
        PacketFragment[] dataFragments = null;

        if (passthrough)
        {
            dataFragments = PacketFragment.fromFrame(packet);
        }
        else if (!closed)
        {
            // Because closed is checked again after the flag is raised, a call racing close()
            // either backs out or is already visible to close()'s polling loop.
            decryptingRtcp = true;

            Frame authByte = null;
            try
            {
                if (!closed)
                {
                    // Requires 8 header bytes, the index word and the tag. With a 10-byte tag, a
                    // 21-byte packet is rejected (minimum 22).
                    int minimumPacketSize = 4 + 8 + rtcpTagLength;
                    if (packet.length < minimumPacketSize)
                    {
                        return null;
                    }

                    // authLen marks where the index word starts. For example, a 60-byte packet
                    // with a 10-byte tag gives authLen 46, with the index at 46..49 and the tag at
                    // 50..59.
                    int authLen = packet.length - 4 - rtcpTagLength;

                    Frame extractedAuth = packet.tail(authLen + 4);

                    // The digest covers everything before the tag, index word included, and only
                    // its first rtcpTagLength bytes are compared.
                    authByte = rtcpAuthVerifier.computeDigest(packet.slice(0, authLen + 4));
                    Frame authSignature = authByte.slice(0, rtcpTagLength);

                    // Any authentication mismatch rejects the packet.
                    if (!ArrayUtils.arrayRegionEquals(extractedAuth.backingArray(),
                                        extractedAuth.offset,
                                        authSignature.backingArray(),
                                        authSignature.offset,
                                        rtcpTagLength))
                    {
                        // A failed check only logs, and dataFragments stays null, so the caller
                        // gets null.
                        log.error(Strings.format("Could not decrypt RTCP. Auth check failed. Packet Header: {0}; Packet: {1}",
                                                   packet.slice(0, 8).asString(),
                                                   packet.asString()));
                    }
                    else
                    {
                        // The SSRC is read from the clear header bytes 4..7 and feeds the cipher.
                        long ssrc = packet.readUInt32(4);
                        // The top bit of the index word is cleared only after the check, so the
                        // authenticated bytes stay intact. The other 31 bits are then read as the
                        // index.
                        packet.writeBit(false, authLen, 0);
                        long index = packet.readUInt32(authLen);

                        // The encrypted body runs from byte 8 up to the index word.
                        Frame rtcpSlice = packet.slice(8, authLen - 8);

                        if (rtcpDecryptCipher != null)
                        {
                            Frame decrypted = rtcpDecryptCipher.process(rtcpSlice, ssrc, index, true);
                            try
                            {
                                // The decrypted bytes overwrite the body in place.
                                packet.copyInto(decrypted, 8);
                            }
                            finally
                            {
                                decrypted.asView();
                            }
                        }

                        // The returned fragments stop before the index word and tag.
                        dataFragments = PacketFragment.fromFrame(packet.slice(0, authLen));
                    }
                }
            }
            catch (Exception ex)
            {
                log.error("Could not decrypt RTCP packet.", ex);
                dataFragments = null;
            }
            finally
            {
                decryptingRtcp = false;
                if (authByte != null)
                {
                    authByte.asView();
                }
            }
        }

        return dataFragments;

    }

    /**
     * Parses the header if none was given, then verifies the tag and decrypts the payload that
     * lies between header and tag. Returns the header with the plain payload, or null on a short
     * packet, a parse failure, an authentication failure, an exception or a closed context.
     */
    public BufferedPacket unprotectRtp(Frame packet, RtpPacket header)
    {
        BufferedPacket bufferedPacket = null;
        if (header == null)
        {
            header = RtpPacket.parse(packet);
        }
        if (header != null)
        {
            int headerLen = header.headerLength();
            int dataLen = packet.length - headerLen;

            if (passthrough)
            {
                // Passthrough wraps a duplicate() of everything after the header; no tag is
                // expected.
                Frame data = packet.slice(headerLen, dataLen);
                bufferedPacket = new BufferedPacket(header, data.duplicate());
            }
            else if (!closed)
            {
                decryptingRtp = true;
                try
                {
                    if (!closed)
                    {
                        // Requires at least the 12-byte fixed RTP header plus the tag.
                        if (packet.length < 12 + rtpTagLength)
                        {
                            // Not a valid packet
                            return null;
                        }

                        // authLen is where the tag starts; the header and payload lie before it.
                        int authLen = packet.length - rtpTagLength;

                        // If there is no payload between header and tag, data is null.
                        Frame data = authLen - headerLen > 0
                                        ? packet.slice(headerLen, authLen - headerLen)
                                        : null;

                        // The tag is copied out first because verifyAuthTag writes the 4-byte
                        // rollover over the start of the tag region before hashing. The finally
                        // below calls asView() on this buffer on every path.
                        Frame authByteTemplate = logger.allocateDefault(rtpTagLength);
                        try
                        {
                            Frame authByte = authByteTemplate;
                            authByte.copyInto(packet.tail(authLen), 0);

                            long rollover;
                            long index;
                            boolean newCycle = false;
                            if (receiveSeq == -1)
                            {
                                receiveSeq = header.sequenceNumber;
                                rollover = receiveRollover;
                                index = header.sequenceNumber;
                            }
                            else
                            {
                                // In the low half, a number more than 32768 above receiveSeq is a
                                // late packet from the previous cycle. For example, receiveSeq 100
                                // and sequence 65500 (65400 > 32768) use receiveRollover - 1 and
                                // leave receiveSeq unchanged.
                                if (receiveSeq < 32768)
                                {
                                    if (header.sequenceNumber - receiveSeq > 32768)
                                    {
                                        rollover = (receiveRollover - 1) % 4294967296L;
                                    }
                                    else
                                    {
                                        rollover = receiveRollover;
                                        receiveSeq = Math.max(receiveSeq, header.sequenceNumber);
                                    }
                                }
                                else if (receiveSeq - 32768 > header.sequenceNumber)
                                {
                                    // A number far below a high receiveSeq starts a new cycle,
                                    // e.g. receiveSeq 65530 and sequence 5 (65530 - 32768 = 32762
                                    // > 5). The new rollover and receiveSeq are committed only
                                    // once the packet has authenticated (below).
                                    rollover = (receiveRollover + 1) % 4294967296L;
                                    newCycle = true;
                                }
                                else
                                {
                                    // Ordinary case: same cycle, and receiveSeq only moves
                                    // forward.
                                    rollover = receiveRollover;
                                    receiveSeq = Math.max(receiveSeq, header.sequenceNumber);
                                }

                                // For example, rollover 2 and sequence 100 give index 2 * 65536 +
                                // 100 = 131172.
                                index = header.sequenceNumber + (rollover * 65536);
                            }

                            // The hashed region is header plus payload plus 4 bytes for the
                            // rollover, which verifyAuthTag fills in.
                            Frame hmac = packet.slice(0, authLen + 4);

                            // First tries the estimated rollover. If that fails, a low sequence
                            // number with a positive rollover retries rollover - 1, and any other
                            // failure retries rollover + 1.
                            if (verifyAuthTag(authByte, hmac, rollover, rtpTagLength, authLen))
                            {
                                Frame decryptedSlice = decryptRtp(data, header.ssrc, index);
                                bufferedPacket = new BufferedPacket(header, decryptedSlice);
                            }
                            else if (header.sequenceNumber < 32768 && rollover > 0)
                            {
                                // Authentication failed; retry with the previous rollover counter.
                                if (verifyAuthTag(authByte, hmac, rollover - 1, rtpTagLength, authLen))
                                {
                                    Frame decryptedSlice = decryptRtp(data, header.ssrc, index);

                                    if (log.isDebugEnabled())
                                    {
                                        Object[] parts = {
                                                             Integer.valueOf(header.sequenceNumber).toString(),
                                                             packet.slice(0, 12).asString(),
                                            Integer.valueOf(header.payloadType).toString(),
                                            Long.valueOf(authByte.readUInt32(0)).toString()
                                                         };

                                        log.info(Strings.formatArgs("Recovered RTP packet after failed decryption. Original auth check failed for sequence number {0}. Packet Header: {1}; Payload Type: {2}; Tag: {3}",
                                                                       parts));
                                    }
                                    bufferedPacket = new BufferedPacket(header, decryptedSlice);
                                }
                                else
                                {
                                    log.error(
                                        Strings.formatArgs("Could not decrypt RTP. Auth check failed for sequence number {0}. Packet Header: {1}; Payload Type: {2}; Tag: {3}; Packet: {4}",
                                                                 new Object[]{
                                                                                 Integer.valueOf(header.sequenceNumber).toString(),
                                                                                 packet.slice(0, 12).asString(),
                                            Integer.valueOf(header.payloadType).toString(),
                                            Long.valueOf(authByte.readUInt32(0)).toString(),
                                            packet.asString()
                                        }));
                                }
                            }
                            else if (verifyAuthTag(authByte, hmac, rollover + 1, rtpTagLength, authLen))
                            {
                                // Authentication failed; the packet was signed with the next rollover counter.
                                if (header.sequenceNumber >= 32768)
                                {
                                    // A high sequence number keeps the estimated index, and
                                    // receiveRollover stays unchanged.
                                    Frame decryptedSlice = decryptRtp(data, header.ssrc, index);

                                    if (log.isDebugEnabled())
                                    {
                                        Object[] parts = {
                                                             Integer.valueOf(header.sequenceNumber).toString(),
                                                             packet.slice(0, 12).asString(),
                                            Integer.valueOf(header.payloadType).toString(),
                                            Long.valueOf(authByte.readUInt32(0)).toString()
                                                         };

                                        log.info(Strings.formatArgs("Recovered RTP packet after failed decryption due to chrome bug. Original auth check failed for sequence number {0}. Packet Header: {1}; Payload Type: {2}; Tag: {3}",
                                                                       parts));
                                    }

                                    bufferedPacket = new BufferedPacket(header, decryptedSlice);
                                }
                                else
                                {
                                    // Advance the rollover counter and recompute the packet index.
                                    receiveRollover += 1;

                                    // With receiveRollover already incremented, the index is
                                    // recomputed by the same rules as above, but a new cycle is
                                    // committed at once. For example, receiveRollover going 0 to 1
                                    // with receiveSeq 200 and sequence 300 gives index 65536 + 300
                                    // = 65836.
                                    long recoveredIndex;
                                    if (receiveSeq == -1)
                                    {
                                        receiveSeq = header.sequenceNumber;
                                        recoveredIndex = header.sequenceNumber;
                                    }
                                    else
                                    {
                                        long recoveredRollover;
                                        if (receiveSeq < 32768)
                                        {
                                            if (header.sequenceNumber - receiveSeq > 32768)
                                            {
                                                recoveredRollover = (receiveRollover - 1) % 4294967296L;
                                            }
                                            else
                                            {
                                                recoveredRollover = receiveRollover;
                                                receiveSeq = Math.max(receiveSeq, header.sequenceNumber);
                                            }
                                        }
                                        else if (receiveSeq - 32768 > header.sequenceNumber)
                                        {
                                            recoveredRollover = (receiveRollover + 1) % 4294967296L;
                                            receiveSeq = header.sequenceNumber;
                                            receiveRollover = recoveredRollover;
                                        }
                                        else
                                        {
                                            recoveredRollover = receiveRollover;
                                            receiveSeq = Math.max(receiveSeq, header.sequenceNumber);
                                        }

                                        recoveredIndex = recoveredRollover * 65536 + header.sequenceNumber;
                                    }

                                    bufferedPacket = new BufferedPacket(header, decryptRtp(data, header.ssrc, recoveredIndex));
                                }
                            }
                            else
                            {
                                log.error(
                                    Strings.formatArgs("Could not decrypt RTP. Auth check failed for sequence number {0}. Packet Header: {1}; Payload Type: {2}; Tag: {3}; Packet: {4}",
                                                             new Object[]{
                                                                             Integer.valueOf(header.sequenceNumber).toString(),
                                                                             packet.slice(0, 12).asString(),
                                        Integer.valueOf(header.payloadType).toString(),
                                        Long.valueOf(authByte.readUInt32(0)).toString(),
                                        packet.asString()
                                    }));
                            }

                            if (newCycle && bufferedPacket != null)
                            {
                                receiveSeq = header.sequenceNumber;
                                receiveRollover = rollover;
                            }
                        }
                        finally
                        {
                            authByteTemplate.asView();
                        }
                    }
                }
                catch (Exception ex)
                {
                    // Any exception is logged and yields null. The finally always lowers the busy
                    // flag.
                    log.error("Could not decrypt RTP packet.", ex);
                    bufferedPacket = null;
                }
                finally
                {
                    decryptingRtp = false;
                }
            }
        }

        return bufferedPacket;
    }

    /**
     * Joins the fragments by extending the first fragment's frame in place, so that frame becomes
     * the returned packet. When protecting, it then encrypts the body and appends the index word
     * and tag. Returns an empty frame for no fragments, and null when closed or on an exception.
     */
    public Frame protectRtcp(PacketFragment[] dataFragments)
    {
        Frame packet = null;

        if (passthrough && dataFragments.length == 0)
        {
            packet = Frame.empty();
        }
        else if (passthrough)
        {
            // For example, fragments of 28 and 12 bytes give a 40-byte packet, with the second
            // fragment copied at offset 28.
            int packetSize = 0;
            for (PacketFragment dataFragment : dataFragments)
            {
                packetSize += dataFragment.frame.length;
            }

            packet = dataFragments[0].frame;
            int offset = packet.length;
            packet.setLength(packetSize);

            for (int i = 1; i < dataFragments.length; i++)
            {
                packet.copyInto(dataFragments[i].frame, offset);
                offset += dataFragments[i].frame.length;
            }
        }
        else if (!closed)
        {
            encryptingRtcp = true;
            Frame authByte = null;
            try
            {
                if (!closed)
                {
                    if (dataFragments.length == 0)
                    {
                        packet = Frame.empty();
                    }
                    else
                    {
                        int messageSize = 0;
                        for (PacketFragment fragment : dataFragments)
                        {
                            messageSize += fragment.frame.length;
                        }

                        // For example, fragments of 28 and 12 bytes give messageSize 44 and, with
                        // a 10-byte tag, a 54-byte packet: body 8..39, index 40..43, tag 44..53.
                        messageSize += 4; // packet index
                        packet = dataFragments[0].frame;
                        int offset = packet.length;
                        packet.setLength(messageSize + rtcpTagLength);

                        for (int i = 1; i < dataFragments.length; i++)
                        {
                            packet.copyInto(dataFragments[i].frame, offset);
                            offset += dataFragments[i].frame.length;
                        }

                        // The index is read before the increment, so the first packet uses 0.
                        int packetIndex = rtcpIndex;
                        rtcpIndex++;

                        // The SSRC comes from clear header bytes 4..7; the first 8 bytes are never
                        // encrypted.
                        long ssrc = packet.readUInt32(4);
                        Frame slice = packet.slice(8, messageSize - 4 - 8);

                        if (rtcpEncryptCipher != null)
                        {
                            Frame encrypted = rtcpEncryptCipher.process(slice, ssrc, packetIndex, true);
                            try
                            {
                                packet.copyInto(encrypted, 8);
                            }
                            finally
                            {
                                encrypted.asView();
                            }
                        }

                        // The index is written after encryption, so it stays in the clear for the
                        // receiver.
                        packet.writeUInt32(packetIndex, messageSize - 4);

                        // Sets the top bit of the index word, which unprotectRtcp clears after
                        // verifying.
                        packet.writeBit(true, messageSize - 4, 0);

                        // The tag covers header, body and index word, and is written right after
                        // them.
                        Frame authSignedSection = packet.slice(0, messageSize);

                        authByte = rtcpAuthSigner.computeDigest(authSignedSection);

                        // Appending authentication bytes
                        packet.copyInto(authByte.slice(0, rtcpTagLength), messageSize);
                    }
                }
            }
            catch (Exception ex)
            {
                log.error("Could not encrypt RTCP packet.", ex);
                packet = null;
            }
            finally
            {
                encryptingRtcp = false;
                if (authByte != null)
                {
                    authByte.asView();
                }
            }
        }

        return packet;
    }

    /**
     * Builds a packet of header, payload and tag. Returns null when header or data is null, when
     * the context is closed, or on an exception. Passthrough adds no tag space.
     */
    public Frame protectRtp(RtpPacket header, Frame data)
    {
        Frame packet = null;

        if (header != null && data != null)
        {
            int headerLen = header.headerLength();
            int dataLen = data.length;
            int messageLen = headerLen + dataLen;

            if (passthrough)
            {
                packet = logger.allocateDefault(messageLen);
                header.write(packet, 0);
                packet.copyInto(data, headerLen);
            }
            else if (!closed)
            {
                encryptingRtp = true;
                Frame authByte = null;
                try
                {
                    if (!closed)
                    {
                        // Reserves tag space after the payload. Its first 4 bytes also hold the
                        // rollover while hashing.
                        int paddingLen = rtpTagLength;
                        packet = logger.allocateDefault(messageLen + paddingLen);
                        header.write(packet, 0);

                        // Without an encrypt cipher, sequence tracking is skipped and the rollover
                        // that gets authenticated stays 0.
                        long rollover = 0;
                        if (rtpEncryptCipher != null)
                        {
                            long index;
                            if (sendSeq == -1)
                            {
                                sendSeq = header.sequenceNumber;
                                rollover = sendRollover;
                                index = header.sequenceNumber;
                            }
                            else
                            {
                                // In the low half, a number more than 32768 above sendSeq belongs
                                // to the previous cycle and leaves sendSeq unchanged.
                                if (sendSeq < 32768)
                                {
                                    if (header.sequenceNumber - sendSeq > 32768)
                                    {
                                        rollover = (sendRollover - 1) % 4294967296L;
                                    }
                                    else
                                    {
                                        rollover = sendRollover;
                                        sendSeq = Math.max(sendSeq, header.sequenceNumber);
                                    }
                                }
                                else if (sendSeq - 32768 > header.sequenceNumber)
                                {
                                    // A number more than 32768 below a high sendSeq starts a new
                                    // cycle, committed at once. For example, sendSeq 65535 and
                                    // sequence 0 (32767 > 0) give sendRollover + 1.
                                    rollover = (sendRollover + 1) % 4294967296L;
                                    sendSeq = header.sequenceNumber;
                                    sendRollover = rollover;
                                }
                                else
                                {
                                    rollover = sendRollover;
                                    sendSeq = Math.max(sendSeq, header.sequenceNumber);
                                }

                                index = header.sequenceNumber + (rollover * 65536);
                            }

                            // The payload is encrypted with the SSRC and index, while the header
                            // written earlier stays clear.
                            Frame encrypted = rtpEncryptCipher.process(data, header.ssrc, index, true);
                            try
                            {
                                packet.copyInto(encrypted, headerLen);
                            }
                            finally
                            {
                                encrypted.asView();
                            }
                        }
                        else
                        {
                            packet.copyInto(data, headerLen);
                        }

                        // Authentication
                        Frame hmacablePacket = packet.slice(0, messageLen + 4);
                        // The rollover goes into the first 4 bytes of the tag space, is hashed
                        // with header and payload, and is then overwritten by the tag. Tags are at
                        // least 4 bytes, so it fits.
                        hmacablePacket.writeUInt32(rollover, messageLen);
                        authByte = rtpAuthSigner.computeDigest(hmacablePacket);

                        // Appending authentication bytes
                        packet.copyInto(authByte.slice(0, rtpTagLength), messageLen);
                    }
                }
                catch (Exception ex)
                {
                    log.error("Could not encrypt RTP packet.", ex);
                    packet = null;
                }
                finally
                {
                    encryptingRtp = false;
                    if (authByte != null)
                    {
                        authByte.asView();
                    }
                }
            }
        }

        return packet;
    }

    /**
     * Writes the rollover into buffer at messageEnd, digests the whole buffer with the remote RTP
     * key, and compares the first tagLength bytes against frame; a null digest counts as a
     * mismatch. Those 4 bytes are rewritten on each call, so unprotectRtp can retry different
     * rollovers on the same buffer.
     */
    public final boolean verifyAuthTag(Frame frame, Frame buffer, long rollover, int tagLength, int messageEnd)
    {
        boolean isValid = false;

        buffer.writeUInt32(rollover, messageEnd);

        Frame computed = rtpAuthVerifier.computeDigest(buffer);
        if (computed == null)
        {
            isValid = false;
        }
        else
        {
            try
            {
                Frame tagSlice = computed.slice(0, tagLength);

                isValid = ArrayUtils.arrayRegionEquals(frame.backingArray(),
                                         frame.offset,
                                         tagSlice.backingArray(),
                                         tagSlice.offset,
                                         tagLength);

            }
            finally
            {
                computed.asView();
            }
        }

        return isValid;
    }

    /**
     * Without a decrypt cipher the payload is returned as a duplicate(), and null data stays null.
     * Otherwise the cipher processes it with the SSRC and index.
     */
    private Frame decryptRtp(Frame data, long ssrc, long index)
    {
        if (rtpDecryptCipher == null)
        {
            return data == null ? null : data.duplicate();
        }
        return rtpDecryptCipher.process(data, ssrc, index, true);
    }

    /** The SSRC of the stream this context protects. */
    public long ssrc;
}
