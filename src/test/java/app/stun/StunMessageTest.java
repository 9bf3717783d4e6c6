/*
 * Builds STUN binding requests and responses, encodes them into buffers sized by getLength, and
 * decodes the bytes back with StunMessage.decode. The signed request carries USERNAME, PRIORITY,
 * MESSAGE-INTEGRITY keyed with KEY and FINGERPRINT, in that order. The tests check the header
 * fields, that attributes and the transaction id survive the round trip, the XOR-ed mapped
 * address, the fingerprint value, and that a changed byte or a non-STUN buffer is refused or gives
 * null.
 */
package app.stun;

import app.stun.ice.PriorityAttribute;
import app.transport.Frame;
import app.transport.IdGenerator2;
import org.junit.Test;

import java.util.zip.CRC32;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class StunMessageTest {

  /**
   * The password's UTF-8 bytes are the HMAC key for MESSAGE-INTEGRITY, both when signing and when
   * checking.
   */
  private static final Frame KEY = Frame.wrap(IdGenerator2.encodeUtf8("remote-ice-password"));

  private static Frame encode(StunMessage message) {
    // The buffer is exactly getLength() bytes, so that length must count the 20-byte header and
    // every attribute with its padding.
    Frame buffer = Frame.allocate(message.getLength());
    message.encode(buffer);
    return buffer;
  }

  private static BindingRequest signedRequest() {
    BindingRequest request = new BindingRequest();
    request.addAttribute(new UsernameAttribute("rfrag:lfrag"));
    PriorityAttribute priority = new PriorityAttribute();
    priority.value = 1853817087L;
    request.addAttribute(priority);
    // MESSAGE-INTEGRITY covers the attributes before it and FINGERPRINT goes last, so the order of
    // these additions matters.
    request.addAttribute(new MessageIntegrityAttribute(KEY));
    request.addAttribute(new FingerprintAttribute());
    return request;
  }

  @Test
  public void bindingRequestAndResponseRoundTrip() {
    BindingRequest request = signedRequest();
    Frame wire = encode(request);

    // header: request class, binding method, length without the header, magic cookie
    assertEquals(0x0001, wire.readShort(0));
    // The length field counts everything after the 20-byte header.
    assertEquals(wire.length - 20, wire.readShort(2));
    assertEquals(0x2112a442L, wire.readUInt32(4));

    StunMessage parsed = StunMessage.decode(Frame.wrap(wire.toArray()));
    assertTrue(parsed instanceof BindingRequest);
    assertArrayEquals(request.transactionId.toArray(), parsed.transactionId.toArray());
    assertEquals("rfrag:lfrag", parsed.getUsername().username);
    // 0x0024 is the PRIORITY attribute type.
    assertEquals(1853817087L, ((PriorityAttribute) parsed.getAttribute(0x0024)).value);
    assertTrue(parsed.getMessageIntegrity().isValid(KEY));
    // A different password must fail the HMAC check.
    assertFalse(parsed.getMessageIntegrity().isValid(Frame.wrap(IdGenerator2.encodeUtf8("other-password"))));

    BindingResponse response = new BindingResponse(parsed.transactionId, true);
    // The transaction id is passed because IPv6 addresses are XOR-ed with cookie and transaction
    // id; an IPv4 address uses the cookie only.
    response.addAttribute(new XorMappedAddressAttribute("192.0.2.1", 32853, parsed.transactionId));
    response.addAttribute(new MessageIntegrityAttribute(KEY));
    response.addAttribute(new FingerprintAttribute());
    Frame responseWire = encode(response);
    // 0x0101 is a binding success response.
    assertEquals(0x0101, responseWire.readShort(0));

    StunMessage answer = StunMessage.decode(responseWire);
    assertTrue(answer instanceof BindingResponse);
    assertEquals(MessageClass.SuccessResponse, answer.messageClass);
    assertArrayEquals(request.transactionId.toArray(), answer.transactionId.toArray());
    assertEquals("192.0.2.1", answer.getXorMappedAddress().address);
    assertEquals(32853, answer.getXorMappedAddress().port);
    assertTrue(answer.getMessageIntegrity().isValid(KEY));
    // the port is sent XOR-ed with the top of the magic cookie (RFC 5389 15.2)
    assertEquals(32853 ^ 0x2112, responseWire.readShort(20 + 4 + 2));
  }

  @Test
  public void fingerprintIsTheCrc32OfTheMessageXoredWithStun() {
    Frame wire = encode(signedRequest());
    // FINGERPRINT is the last 8 bytes: 4 of type and length, then 4 of CRC.
    int fingerprintOffset = wire.length - 8;
    assertEquals(0x8028, wire.readShort(fingerprintOffset));
    CRC32 crc = new CRC32();
    // The CRC covers every byte before the fingerprint attribute, header included.
    crc.update(wire.toArray(), 0, fingerprintOffset);
    assertEquals(crc.getValue() ^ 0x5354554eL, wire.readUInt32(fingerprintOffset + 4));
  }

  @Test
  public void tamperedMessageIsRefused() {
    byte[] bytes = encode(signedRequest()).toArray();
    bytes[24] ^= 0x01; // a byte of the username value
    try {
      StunMessage.decode(Frame.wrap(bytes));
      fail("a message whose fingerprint does not match must be refused");
    } catch (RuntimeException expected) {
      // The checksum message sits on the wrapped cause, not on the thrown exception itself.
      assertTrue(expected.getCause().getMessage().contains("checksum"));
    }

    // without a fingerprint the change is caught by the message integrity check
    BindingRequest request = new BindingRequest();
    request.addAttribute(new UsernameAttribute("rfrag:lfrag"));
    request.addAttribute(new MessageIntegrityAttribute(KEY));
    byte[] unsigned = encode(request).toArray();
    unsigned[24] ^= 0x01;
    // Decoding still succeeds; the change shows only when the HMAC is checked.
    StunMessage parsed = StunMessage.decode(Frame.wrap(unsigned));
    assertNotNull(parsed);
    assertFalse(parsed.getMessageIntegrity().isValid(KEY));
  }

  @Test
  public void notStunIsNotDecoded() {
    byte[] bytes = encode(signedRequest()).toArray();
    bytes[4] = 0; // magic cookie
    // A wrong magic cookie makes decode return null rather than throw.
    assertNull(StunMessage.decode(Frame.wrap(bytes)));
    // 12 bytes are shorter than the 20-byte header.
    assertNull(StunMessage.decode(Frame.wrap(new byte[12])));
    byte[] truncated = new byte[24];
    System.arraycopy(encode(signedRequest()).toArray(), 0, truncated, 0, 24);
    // A header plus 4 bytes, while its length field still claims the full attribute list.
    assertNull(StunMessage.decode(Frame.wrap(truncated)));
  }
}
