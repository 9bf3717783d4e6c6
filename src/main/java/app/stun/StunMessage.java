package app.stun;

import app.rtp.data.AllocateRequest;
import app.rtp.data.AllocateResponse;
import app.rtp.data.BooleanAttribute;
import app.rtp.data.ByteAttribute;
import app.rtp.data.ChannelBindRequest;
import app.rtp.data.ChannelBindResponse;
import app.rtp.data.ConnectionAttemptIndication;
import app.rtp.data.ConnectionAttemptRequest;
import app.rtp.data.ConnectionAttemptResponse;
import app.rtp.data.ConnectionBindRequest;
import app.rtp.data.ConnectionBindResponse;
import app.rtp.data.CreatePermissionRequest;
import app.rtp.data.CreatePermissionResponse;
import app.rtp.data.DataPayload;
import app.rtp.data.FlagAttribute;
import app.rtp.data.IndicationPayload;
import app.rtp.data.IntegerValueAttribute;
import app.rtp.data.LifetimeAttribute;
import app.rtp.data.RefreshRequest;
import app.rtp.data.RefreshResponse;
import app.rtp.data.ReservationTokenAttribute;
import app.rtp.data.SendIndication;
import app.rtp.data.SequenceNumberAttribute;
import app.rtp.data.UnsignedByteAttribute;
import app.rtp.data.XorPeerAddressAttribute;
import app.rtp.data.XorRelayedAddressAttribute;
import app.stun.ice.IceControllingAttribute;
import app.stun.ice.PriorityAttribute;
import app.stun.ice.IceControlledAttribute;
import app.stun.ice.UseCandidateAttribute;
import app.transport.AddressFamily;
import app.transport.Booleans;
import app.transport.ByteCodec;
import app.transport.Frame;
import app.transport.IdGenerator2;
import app.transport.ParseState;
import app.transport.Uuid;
import app.transport.CommonHelpers;

import java.util.ArrayList;

public abstract class StunMessage {
  public static byte[] magicCookie = new byte[]{0x21, 0x12, (byte) 0xa4, 0x42};

  public MessageClass messageClass;
  public Frame transactionId;
  public ArrayList<StunAttribute> attributes;

  public StunMessage(MessageClass messageClass, Frame transactionId) {
    if (transactionId.length != 12)
      throw new RuntimeException(new Exception("transactionId must be exactly 12 bytes."));

    this.messageClass = messageClass;
    this.transactionId = transactionId;
    this.attributes = new ArrayList<StunAttribute>();
  }

  public abstract int getMessageType();
  public IceControlledAttribute getIceControlled() {
    return (IceControlledAttribute) getAttribute(0x8029);
  }

  public static Frame newTransactionId() {
    byte[] uuid = Uuid.getInstance().randomBytes();
    return Frame.wrapRange(uuid, 0, 12);
  }

  public int getLength() {
    return getAttributesLength() + 20;
  }

  public LifetimeAttribute getLifetime() {
    return (LifetimeAttribute) getAttribute(0x000d);
  }

  public MessageIntegrityAttribute getMessageIntegrity() {
    return (MessageIntegrityAttribute) getAttribute(0x0008);
  }

  public NonceAttribute getNonce() {
    return (NonceAttribute) getAttribute(0x0015);
  }

  public int getAttributesLength() {
    int size = 0;
    for (StunAttribute a : this.attributes)
      size = size + a.attributeLength();
    return size;
  }

  public RealmAttribute getRealm() {
    return (RealmAttribute) getAttribute(0x0014);
  }

  public UsernameAttribute getUsername() {
    return (UsernameAttribute) getAttribute(0x0006);
  }

  public XorMappedAddressAttribute getXorMappedAddress() {
    return (XorMappedAddressAttribute) getAttribute(0x0020);
  }

  /** Adds the attribute, replacing any attribute of the same type. */
  public final void addAttribute(StunAttribute attribute) {
    for (int i = 0; i < attributes.size(); i++) {
      StunAttribute currentItem = attributes.get(i);
      if ((currentItem.attributeType() == attribute.attributeType())) {
        attributes.remove(i);
        i--;
      }
    }
    attributes.add(attribute);
  }

  public final StunAttribute getAttribute(int attributeType) {
    for (final StunAttribute attribute : attributes) {
      if ((attribute.attributeType() == attributeType))
        return attribute;
    }
    return null;
  }

  public static StunMessage decode(Frame frame) {
    return decodeAt(frame, 0, new ParseState(0));
  }

  public static StunMessage decodeAt(Frame frame, int offset, ParseState bytesParsed) {
    if (frame != null && frame.length - offset >= 20
        && ByteCodec.readUnsignedByte(frame.backingArray(), (frame.offset + offset)) <= 1) {
      int position = offset + 1;
      int responseBit = ByteCodec.readUnsignedByte(frame.backingArray(), (frame.offset + offset)) & 1;
      int messageType = frame.readUInt8(position) & 15;
      int lengthOffset = position + 1;
      int indicationBit = ByteCodec.readUnsignedByte(frame.backingArray(), (frame.offset + position)) & 16;
      MessageClass messageClass;
      if (responseBit == 1 && indicationBit == 0)
        messageClass = MessageClass.SuccessResponse;
      else {
        if (responseBit == 1 && indicationBit == 16)
          messageClass = MessageClass.ErrorResponse;
        else {
          if (responseBit == 0 && indicationBit == 16)
            messageClass = MessageClass.Indication;
          else {
            messageClass = MessageClass.Request;
          }
        }
      }
      position = lengthOffset + 2;
      bytesParsed.value = frame.readShort(lengthOffset) + 20;
      if (offset + bytesParsed.value > frame.length)
        return null;
      // magic cookie 0x2112A442
      if (frame.readUInt32(position) != 0x2112a442L)
        return null;
      position = position + 4;
      Frame transactionId = frame.slice(position, 12);
      position = position + 12;
      StunMessage message = null;
      switch (messageType) {
        case 0x0001:
          if (Booleans.equal(messageClass, MessageClass.Request))
            message = new BindingRequest();
          else {
            if (Booleans.equal(messageClass, MessageClass.Indication))
              message = new BindingIndication();
            else {
              if (Booleans.equal(messageClass, MessageClass.SuccessResponse))
                message = new BindingResponse(transactionId, true);
              else {
                if (Booleans.equal(messageClass, MessageClass.ErrorResponse))
                  message = new BindingResponse(transactionId, false);
                else
                  message = null;
              }
            }
          }
          break;
        case 0x0003:
          if (Booleans.equal(messageClass, MessageClass.Request))
            message = new AllocateRequest();
          else {
            if (Booleans.equal(messageClass, MessageClass.SuccessResponse))
              message = new AllocateResponse(transactionId, true);
            else {
              if (Booleans.equal(messageClass, MessageClass.ErrorResponse))
                message = new AllocateResponse(transactionId, false);
              else
                message = null;
            }
          }
          break;
        case 0x0004:
          if (Booleans.equal(messageClass, MessageClass.Request))
            message = new RefreshRequest();
          else {
            if (Booleans.equal(messageClass, MessageClass.SuccessResponse))
              message = new RefreshResponse(transactionId, true);
            else {
              if (Booleans.equal(messageClass, MessageClass.ErrorResponse))
                message = new RefreshResponse(transactionId, false);
              else
                message = null;
            }
          }
          break;
        case 0x0006:
          if (Booleans.equal(messageClass, MessageClass.Indication))
            message = new SendIndication();
          else
            message = null;
          break;
        case 0x0007:
          if (Booleans.equal(messageClass, MessageClass.Indication))
            message = new IndicationPayload();
          else
            message = null;
          break;
        case 0x0008:
          if (Booleans.equal(messageClass, MessageClass.Request))
            message = new CreatePermissionRequest();
          else {
            if (Booleans.equal(messageClass, MessageClass.SuccessResponse))
              message = new CreatePermissionResponse(transactionId, true);
            else {
              if (Booleans.equal(messageClass, MessageClass.ErrorResponse))
                message = new CreatePermissionResponse(transactionId, false);
              else
                message = null;
            }
          }
          break;
        case 0x0009:
          if (Booleans.equal(messageClass, MessageClass.Request))
            message = new ChannelBindRequest();
          else {
            if (Booleans.equal(messageClass, MessageClass.SuccessResponse))
              message = new ChannelBindResponse(transactionId, true);
            else {
              if (Booleans.equal(messageClass, MessageClass.ErrorResponse))
                message = new ChannelBindResponse(transactionId, false);
              else
                message = null;
            }
          }
          break;
        case 0x000a:
          if (Booleans.equal(messageClass, MessageClass.Request))
            message = new ConnectionBindRequest();
          else {
            if (Booleans.equal(messageClass, MessageClass.SuccessResponse))
              message = new ConnectionBindResponse(transactionId, true);
            else {
              if (Booleans.equal(messageClass, MessageClass.ErrorResponse))
                message = new ConnectionBindResponse(transactionId, false);
              else
                message = null;
            }
          }
          break;
        case 0x000b:
          if (Booleans.equal(messageClass, MessageClass.Request))
            message = new ConnectionAttemptRequest();
          else {
            if (Booleans.equal(messageClass, MessageClass.SuccessResponse))
              message = new ConnectionAttemptResponse(transactionId, true);
            else {
              if (Booleans.equal(messageClass, MessageClass.ErrorResponse))
                message = new ConnectionAttemptResponse(transactionId, false);
              else
                message = null;
            }
          }
          break;
        case 0x000c:
          if (Booleans.equal(messageClass, MessageClass.Indication))
            message = new ConnectionAttemptIndication();
          else
            message = null;
          break;
        default:
          message = null;
          break;
      }
      if (message == null)
        return null;
      message.transactionId = transactionId;
      int messageEnd = offset + bytesParsed.value;
      int nextAttributeOffset;
      for (; position + 4 <= messageEnd && StunAttribute.nextAttributeOffset(frame, position) != -1; position = nextAttributeOffset) {
        Frame attributeTl = frame.slice(offset, position - offset);
        nextAttributeOffset = StunAttribute.nextAttributeOffset(frame, position) + position;
        int attributeType = frame.readShort(position);
        int capacity = frame.readShort(position + 2);
        int valueOffset = position + 4;
        if (capacity < 0 || valueOffset + capacity > messageEnd || nextAttributeOffset <= position)
          return null;
        StunAttribute newAttribute;
        switch (attributeType) {
          case 0x8023: {
            AddressFamily family = StunAttribute.readAddressFamily(frame, valueOffset + 1);
            if (!Booleans.equal(family, AddressFamily.fromCode(0))) {
              AlternateServerAttribute alternateServerAttribute = new AlternateServerAttribute();
              newAttribute = alternateServerAttribute;
              alternateServerAttribute.port = frame.readShort(valueOffset + 2);
              valueOffset = valueOffset + 4;
              alternateServerAttribute.address = StunAttribute.readAddress(frame, valueOffset, family);
            } else
              newAttribute = null;
            break;
          }
          case 0x8025: {
            int first = frame.readUInt8(valueOffset + 2);
            newAttribute = new IntPairAttribute(first, frame.readUInt8(valueOffset + 3));
            break;
          }
          case 0x0009: {
            valueOffset = valueOffset + 2;
            int errorClass = ByteCodec.readUnsignedByte(frame.backingArray(), (frame.offset + valueOffset));
            int number = ByteCodec.readUnsignedByte(frame.backingArray(), (frame.offset + valueOffset + 1));
            capacity = capacity - 4;
            String reason = frame.readString(valueOffset + 2, capacity).trim();
            ErrorCodeAttribute errorCodeAttribute = new ErrorCodeAttribute();
            errorCodeAttribute.setCode(errorClass * 100 + number);
            errorCodeAttribute.setReason(reason);
            newAttribute = errorCodeAttribute;
            break;
          }
          case 0x8028: {
            newAttribute = new FingerprintAttribute();
            int savedLength = attributeTl.readShort(2);
            try {
              // the CRC is computed with the length field covering the fingerprint itself
              attributeTl.writeShort(attributeTl.length - 20 + newAttribute.attributeLength(), 2);
              if ((frame.readUInt32(valueOffset) ^ 0x5354554eL) != FingerprintAttribute.crc32Table.update(attributeTl.backingArray(), attributeTl.offset, attributeTl.length)) {
                throw new RuntimeException(new Exception("Supplied checksum does not match calculated checksum."));
              }
            } finally {
              attributeTl.writeShort(savedLength, 2);
            }
            break;
          }
          case 0x0001: {
            AddressFamily family = StunAttribute.readAddressFamily(frame, valueOffset + 1);
            if (!Booleans.equal(family, AddressFamily.fromCode(0))) {
              MappedAddressAttribute mappedAttribute = new MappedAddressAttribute();
              newAttribute = mappedAttribute;
              mappedAttribute.port = frame.readShort(valueOffset + 2);
              valueOffset = valueOffset + 4;
              mappedAttribute.address = StunAttribute.readAddress(frame, valueOffset, family);
            } else
              newAttribute = null;
            break;
          }
          case 0x0008: {
            MessageIntegrityAttribute integrityAttribute = new MessageIntegrityAttribute();
            newAttribute = integrityAttribute;
            integrityAttribute.digest = frame.slice(valueOffset, capacity);
            integrityAttribute.message = attributeTl;
            break;
          }
          case 0x0015: {
            String nonce = IdGenerator2.decodeUtf8(frame.backingArray(), (frame.offset + valueOffset), capacity).trim();
            while (nonce.endsWith("\u0000")) {
              nonce = CommonHelpers.substringRange(nonce, -1, 0, 0);
            }
            NonceAttribute nonceAttribute = new NonceAttribute();
            newAttribute = nonceAttribute;
            nonceAttribute.setNonce(nonce);
            break;
          }
          case 0x0014: {
            String realm = IdGenerator2.decodeUtf8(frame.backingArray(), (frame.offset + valueOffset), capacity).trim();
            while (realm.endsWith("\u0000")) {
              realm = CommonHelpers.substringRange(realm, -1, 0, 0);
            }
            RealmAttribute realmAttribute = new RealmAttribute();
            newAttribute = realmAttribute;
            realmAttribute.setRealm(realm);
            break;
          }
          case 0x8022: {
            String software = IdGenerator2.decodeUtf8(frame.backingArray(), (frame.offset + valueOffset), capacity).trim();
            while (software.endsWith("\u0000")) {
              software = CommonHelpers.substringRange(software, -1, 0, 0);
            }
            SoftwareAttribute softwareAttribute = new SoftwareAttribute();
            newAttribute = softwareAttribute;
            if (software.length() > 127) {
              throw new RuntimeException(new Exception("value must have fewer than 128 characters."));
            }
            softwareAttribute.software = software;
            break;
          }
          case 0x000a: {
            int attributeTypesLength = capacity / 2;
            int[] attributeTypes = new int[attributeTypesLength];
            for (int i = 0; i < attributeTypesLength; i++) {
              attributeTypes[i] = frame.readShort(valueOffset);
              valueOffset = valueOffset + 2;
            }
            UnknownAttributesAttribute unknownAttributesAttribute = new UnknownAttributesAttribute();
            newAttribute = unknownAttributesAttribute;
            unknownAttributesAttribute.types = attributeTypes;
            break;
          }
          case 0x0006: {
            String username = IdGenerator2.decodeUtf8(frame.backingArray(), (frame.offset + valueOffset), capacity).trim();
            while (username.endsWith("\u0000")) {
              username = CommonHelpers.substringRange(username, -1, 0, 0);
            }
            UsernameAttribute usernameAttribute = new UsernameAttribute();
            newAttribute = usernameAttribute;
            usernameAttribute.setUsername(username);
            break;
          }
          case 0x0020: {
            AddressFamily family = StunAttribute.readAddressFamily(frame, valueOffset + 1);
            if (!Booleans.equal(family, AddressFamily.fromCode(0))) {
              XorMappedAddressAttribute xorMappedAddressAttribute = new XorMappedAddressAttribute();
              newAttribute = xorMappedAddressAttribute;
              xorMappedAddressAttribute.transactionId = transactionId;
              xorMappedAddressAttribute.port = StunAttribute.readPort(frame, valueOffset + 2, transactionId);
              valueOffset = valueOffset + 4;
              xorMappedAddressAttribute.address = StunAttribute.readXorAddress(frame, valueOffset, family, transactionId);
            } else
              newAttribute = null;
            break;
          }
          case 0x8029: {
            IceControlledAttribute iceControlled = new IceControlledAttribute();
            newAttribute = iceControlled;
            iceControlled.value = frame.readUnsignedLong(valueOffset);
            break;
          }
          case 0x802a: {
            IceControllingAttribute iceControlling = new IceControllingAttribute();
            newAttribute = iceControlling;
            iceControlling.value = frame.readUnsignedLong(valueOffset);
            break;
          }
          case 0x0024: {
            PriorityAttribute priority = new PriorityAttribute();
            newAttribute = priority;
            priority.value = frame.readUInt32(valueOffset);
            break;
          }
          case 0x0025:
            newAttribute = new UseCandidateAttribute();
            break;
          case 0x000c: {
            IntegerValueAttribute integerValue = new IntegerValueAttribute();
            newAttribute = integerValue;
            integerValue.value = frame.readShort(valueOffset);
            break;
          }
          case 0x002a: {
            SequenceNumberAttribute sequenceNumber = new SequenceNumberAttribute();
            newAttribute = sequenceNumber;
            sequenceNumber.value = frame.readUInt32(valueOffset);
            break;
          }
          case 0x0013: {
            DataPayload dataPayload = new DataPayload();
            newAttribute = dataPayload;
            dataPayload.data = frame.slice(valueOffset, capacity);
            break;
          }
          case 0x001a:
            newAttribute = new FlagAttribute();
            break;
          case 0x0018: {
            BooleanAttribute booleanAttribute = new BooleanAttribute();
            newAttribute = booleanAttribute;
            booleanAttribute.value = (ByteCodec.readUnsignedByte(frame.backingArray(), (frame.offset + valueOffset)) & 128) == 128;
            break;
          }
          case 0x000d: {
            LifetimeAttribute lifetimeAttribute = new LifetimeAttribute();
            newAttribute = lifetimeAttribute;
            lifetimeAttribute.value = frame.readUInt32(valueOffset);
            break;
          }
          case 0x0019:
            newAttribute = new ByteAttribute(ByteCodec.readUnsignedByte(frame.backingArray(), (frame.offset + valueOffset)));
            break;
          case 0x0022:
            newAttribute = new ReservationTokenAttribute(frame.slice(valueOffset, 8));
            break;
          case 0x0012: {
            AddressFamily family = StunAttribute.readAddressFamily(frame, valueOffset + 1);
            if (Booleans.equal(family, AddressFamily.fromCode(0)))
              newAttribute = null;
            else {
              XorPeerAddressAttribute xorPeerAddressAttribute = new XorPeerAddressAttribute();
              newAttribute = xorPeerAddressAttribute;
              xorPeerAddressAttribute.transactionId = transactionId;
              xorPeerAddressAttribute.port = StunAttribute.readPort(frame, valueOffset + 2, transactionId);
              valueOffset = valueOffset + 4;
              xorPeerAddressAttribute.address = StunAttribute.readXorAddress(frame, valueOffset, family, transactionId);
            }
            break;
          }
          case 0x0016: {
            AddressFamily family = StunAttribute.readAddressFamily(frame, valueOffset + 1);
            if (Booleans.equal(family, AddressFamily.fromCode(0)))
              newAttribute = null;
            else {
              XorRelayedAddressAttribute xorRelayedAddressAttribute = new XorRelayedAddressAttribute();
              newAttribute = xorRelayedAddressAttribute;
              xorRelayedAddressAttribute.transactionId = transactionId;
              xorRelayedAddressAttribute.port = StunAttribute.readPort(frame, valueOffset + 2, transactionId);
              valueOffset = valueOffset + 4;
              xorRelayedAddressAttribute.address = StunAttribute.readXorAddress(frame, valueOffset, family, transactionId);
            }
            break;
          }
          case 0x0017: {
            UnsignedByteAttribute unsignedByteAttribute = new UnsignedByteAttribute();
            newAttribute = unsignedByteAttribute;
            unsignedByteAttribute.value = ByteCodec.readUnsignedByte(frame.backingArray(), (frame.offset + valueOffset));
            break;
          }
          default:
            newAttribute = null;
            break;
        }
        if (newAttribute == null)
          newAttribute = null;
        if (newAttribute != null)
          message.addAttribute(newAttribute);
      }
      return message;
    }
    bytesParsed.value = 0;
    return null;
  }

  public void encode(Frame buffer) {
    if ((Booleans.equal(this.messageClass, MessageClass.Request) | Booleans.equal(this.messageClass, MessageClass.Indication)))
      ByteCodec.writeByte(0x00, buffer.backingArray(), (buffer.offset + 0));
    else
      ByteCodec.writeByte(0x01, buffer.backingArray(), (buffer.offset + 0));
    if ((Booleans.equal(this.messageClass, MessageClass.Request) | Booleans.equal(this.messageClass, MessageClass.SuccessResponse)))
      ByteCodec.writeByte(getMessageType(), buffer.backingArray(), (buffer.offset + 1));
    else
      ByteCodec.writeByte((16 | (getMessageType())), buffer.backingArray(), (buffer.offset + 1));
    int offset = 2;
    buffer.writeShort(getAttributesLength(), offset);
    offset = offset + 2;
    buffer.writeUInt32(0x2112a442L, offset);
    offset = offset + 4;
    buffer.copyInto(this.transactionId, offset);
    offset = offset + this.transactionId.length;
    MessageIntegrityAttribute messageIntegrityAttribute = getMessageIntegrity();
    FingerprintAttribute fingerprintAttribute = (FingerprintAttribute) getAttribute(0x8028);
    // message integrity and fingerprint are written last, over the preceding bytes
    for (final StunAttribute attribute : this.attributes) {
      if (!(Booleans.equal(attribute, messageIntegrityAttribute)) && !(Booleans.equal(attribute, fingerprintAttribute))) {
        int nextValueOffset = offset + attribute.attributeLength();
        int attributeType = attribute.attributeType();
        int valueLength = attribute.valueLength();
        int paddingSize = (4 - (valueLength % 4)) % 4;
        buffer.writeShort(attributeType, offset);
        offset = offset + 2;
        buffer.writeShort(valueLength, offset);
        offset = offset + 2;
        attribute.writeValue(buffer, offset);
        offset = offset + valueLength;
        if (((paddingSize) > 0))
          buffer.fillRange((byte) 0, offset, paddingSize);
        offset = nextValueOffset;
      }
    }
    int nextValueOffset;
    if (messageIntegrityAttribute != null) {
      messageIntegrityAttribute.message = buffer.slice(0, offset);
      nextValueOffset = offset + messageIntegrityAttribute.attributeLength();
      buffer.writeShort(0x0008, offset);
      offset = offset + 2;
      buffer.writeShort(20, offset);
      offset = offset + 2;
      messageIntegrityAttribute.writeValue(buffer, offset);
      offset = nextValueOffset;
    }
    if (fingerprintAttribute != null) {
      fingerprintAttribute.message = buffer.slice(0, offset);
      fingerprintAttribute.attributeLength();
      buffer.writeShort(0x8028, offset);
      offset = offset + 2;
      buffer.writeShort(4, offset);
      offset = offset + 2;
      fingerprintAttribute.writeValue(buffer, offset);
    }
  }
}
