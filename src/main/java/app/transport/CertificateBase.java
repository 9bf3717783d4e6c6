package app.transport;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

/**
 * A certificate's fields, its DER encoding (built and signed with its key when first asked for,
 * after any change) and its fingerprint.
 */
public abstract class CertificateBase {
    public String issuer;
    public String subject;
    public Date validFrom;
    public Date validTo;
    public byte[] serialNumber;
    public AlgorithmIdentifier signatureAlgorithm;
    public CertificateKey key;
    public byte[] issuerUniqueId;
    public byte[] subjectUniqueId;
    public ExtensionSet extensions;
    /** Whether renew may replace it as it nears its end of validity (a generated certificate). */
    public boolean renewable;
    public CertificateParts signedCertificate;
    public Attribute asn1Root;
    /** The DER encoding; null until built or parsed. */
    public Frame encoded;

    /** Replaces this certificate's key and validity with new ones. */
    public abstract void renew();

    public void setIssuer(String issuer) {
        this.issuer = issuer;
        encoded = null;
    }

    public void setSubject(String subject) {
        this.subject = subject;
        encoded = null;
    }

    public void setNotBefore(Date validFrom) {
        this.validFrom = validFrom;
        encoded = null;
    }

    public void setNotAfter(Date validTo) {
        this.validTo = validTo;
        encoded = null;
    }

    public void setSerialNumber(byte[] serialNumber) {
        this.serialNumber = serialNumber;
        encoded = null;
    }

    public void setSignatureAlgorithm(AlgorithmIdentifier signatureAlgorithm) {
        this.signatureAlgorithm = signatureAlgorithm;
        encoded = null;
    }

    public void setKey(CertificateKey key) {
        this.key = key;
        encoded = null;
    }

    public void setIssuerUniqueId(byte[] issuerUniqueId) {
        this.issuerUniqueId = issuerUniqueId;
        encoded = null;
    }

    public void setSubjectUniqueId(byte[] subjectUniqueId) {
        this.subjectUniqueId = subjectUniqueId;
        encoded = null;
    }

    public void setExtensions(ExtensionSet extensions) {
        this.extensions = extensions;
        encoded = null;
    }

    /** The common name of an X.509 Name; null for none. */
    public static String toName(X509Name name) {
        return name == null ? null : name.commonName;
    }

    /** Copies every field of other (after a renewal). */
    public void copyFrom(CertificateBase other) {
        issuer = other.issuer;
        subject = other.subject;
        validFrom = other.validFrom;
        validTo = other.validTo;
        serialNumber = other.serialNumber;
        signatureAlgorithm = other.signatureAlgorithm;
        key = other.key;
        issuerUniqueId = other.issuerUniqueId;
        subjectUniqueId = other.subjectUniqueId;
        extensions = other.extensions;
        renewable = other.renewable;
        signedCertificate = other.signedCertificate;
        asn1Root = other.asn1Root;
        encoded = other.encoded;
    }

    /** The to-be-signed part of the fields (X.509 v3). */
    public TbsCertificate toTbs() {
        TbsCertificate tbs = new TbsCertificate();
        tbs.version = 2;
        tbs.serialNumber = serialNumber;
        // TbsCertificate's fields in X.509 order: signature algorithm, issuer, validity,
        // subject (see its toAsn1).
        tbs.signatureAlgorithm = signatureAlgorithm;
        tbs.issuer = new X509Name(issuer);
        Validity validity = new Validity();
        validity.notBefore = new Asn1Time(validFrom, TimeType.Utc);
        validity.notAfter = new Asn1Time(validTo, TimeType.Utc);
        tbs.validity = validity;
        tbs.subject = new X509Name(subject);
        SubjectPublicKeyInfo publicKeyInfo = new SubjectPublicKeyInfo();
        publicKeyInfo.algorithm = key.getPublicKeyAlgorithm();
        publicKeyInfo.publicKey = key.getPublicKeyBytes();
        tbs.subjectPublicKeyInfo = publicKeyInfo;
        tbs.issuerUniqueId = issuerUniqueId;
        tbs.subjectUniqueId = subjectUniqueId;
        tbs.extensions = extensions;
        return tbs;
    }

    /** The DER encoding; the fields are signed with the key when it is not built yet. */
    public Frame getEncoded() {
        if (encoded == null) {
            CertificateParts parts = new CertificateParts();
            parts.tbs = toTbs();
            parts.signatureAlgorithm = signatureAlgorithm;
            parts.signature = key.sign(parts.tbs.toAsn1().getEncoded());
            SequenceAttribute root = parts.toAsn1();
            signedCertificate = parts;
            asn1Root = root;
            encoded = Frame.wrap(root.getEncoded());
        }
        return encoded;
    }

    /**
     * The hash of the DER encoding by the algorithm named as SDP names it ("sha-1", "sha-256",
     * "sha-384", "sha-512"), as upper-case hex pairs joined by colons.
     */
    public Fingerprint fingerprint(String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm.toUpperCase());
            byte[] hash = digest.digest(getEncoded().toArray());
            StringBuilder text = new StringBuilder();
            for (byte b : hash) {
                if (text.length() > 0) {
                    text.append(':');
                }
                text.append(String.format("%02X", b & 0xFF));
            }
            return new Fingerprint(algorithm, text.toString());
        } catch (NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
    }
}
