/*
 * Generates the connection's self-signed certificate for each key type. Each one is checked with
 * the JDK's X.509 parser and with BouncyCastle, then parsed back. The SHA-256 fingerprint format,
 * signing with the key and renewal are also checked. Certificate.keyType is static state that
 * decides the signature algorithm generate uses, so the @After hook resets it for later tests.
 */
package app.transport;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** DTLS: the connection's self-signed certificate, its fingerprint and parsing it back. */
public class CertificateTest {

  @After
  public void restoreKeyType() {
    Certificate.keyType = KeyType.Ecdsa;
  }

  /**
   * Parses DER bytes with the JDK's certificate factory, independently of the code under test.
   */
  private static X509Certificate x509(byte[] der) throws Exception {
    return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
  }

  @Test
  public void generatedCertificatesAreValidSelfSignedX509() throws Exception {
    for (KeyType type : KeyType.values()) {
      Certificate.keyType = type;
      Certificate certificate = Certificate.generate();
      X509Certificate x509 = x509(certificate.getEncoded().toArray());
      // Verifying with its own public key is what makes it self-signed; verify throws if the
      // signature does not check.
      x509.verify(x509.getPublicKey());
      assertEquals("CN=LanvoZo", x509.getSubjectX500Principal().getName());
      assertEquals(type == KeyType.Ecdsa ? "SHA256withECDSA" : "SHA256withRSA", x509.getSigAlgName());
      assertTrue(x509.getNotBefore().before(new java.util.Date()) && x509.getNotAfter().after(new java.util.Date()));

      Certificate parsed = Certificate.parse(certificate.getEncoded().toArray());
      assertEquals("LanvoZo", parsed.subject);
      // Compared in whole seconds, since X.509 validity times carry no milliseconds.
      assertEquals(certificate.validTo.getTime() / 1000, parsed.validTo.getTime() / 1000);
      assertEquals(certificate.fingerprint("sha-256").value, parsed.fingerprint("sha-256").value);

      // generate's serial is two bytes, one in 256 of them a zero byte and one below 0x80: DER drops the zero,
      // else the DTLS handshake's parser refuses the certificate
      certificate.setSerialNumber(new byte[] {0, 0x76});
      // BouncyCastle's parser decodes the re-encoded certificate, and the serial set as {0, 0x76}
      // must come back as 0x76.
      org.bouncycastle.asn1.x509.Certificate strict =
          org.bouncycastle.asn1.x509.Certificate.getInstance(certificate.getEncoded().toArray());
      assertEquals(0x76, strict.getSerialNumber().getValue().intValue());
    }
  }

  @Test
  public void fingerprintIsTheHashOfTheDerEncoding() throws Exception {
    Certificate certificate = Certificate.generate();
    byte[] hash = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded().toArray());
    String value = certificate.fingerprint("sha-256").value;
    // 32 hash bytes as two hex digits each, with 31 colons between them: 64 + 31 = 95 = 32 * 3 -
    // 1.
    assertEquals(32 * 3 - 1, value.length());
    assertArrayEquals(hash, ArrayUtils.hexToBytes(value.replace(":", "")));
  }

  @Test
  public void keyVerifiesOnlyItsOwnSignature() {
    Certificate certificate = Certificate.generate();
    byte[] data = IdGenerator2.encodeUtf8("ClientHello");
    byte[] signature = certificate.key.sign(data);
    assertTrue(certificate.key.verify(data, signature, certificate.signatureAlgorithm));
    // Flipping one bit in the middle of the signature must make verification fail.
    signature[signature.length / 2] ^= 1;
    assertFalse(certificate.key.verify(data, signature, certificate.signatureAlgorithm));
    // A signature from this key must not verify under the key of a freshly generated certificate.
    assertFalse(Certificate.generate().key.verify(data, certificate.key.sign(data), certificate.signatureAlgorithm));
  }

  @Test
  public void renewReplacesKeyAndFingerprint() {
    Certificate certificate = Certificate.generate();
    String before = certificate.fingerprint("sha-256").value;
    assertTrue(certificate.renewable);
    // Renewing must produce a different fingerprint from the one recorded before.
    certificate.renew();
    assertNotEquals(before, certificate.fingerprint("sha-256").value);
  }
}
