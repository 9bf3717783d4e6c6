/*
 * Creates certificates with a freshly generated key and parses encoded X.509 certificates into the
 * same type. generate picks an EC or RSA key from the shared static keyType, gives the issuer and
 * subject the same name, and sets a random serial and a window of ten days either side of now;
 * renew moves that result into an existing instance through copyFrom. parse decodes the ASN.1 tree
 * into CertificateParts and a TbsCertificate, requires the outer and inner signature algorithms to
 * match, rebuilds an RSA or named-curve EC public key, hands the signed bytes to that key's verify
 * and then fills the certificate. Malformed structure mostly yields null, unsupported key
 * algorithms or curves throw, and elements of an unexpected ASN.1 type fail their casts.
 */
package app.transport;


import java.util.ArrayList;
import java.util.Date;

/**
 * A certificate is a digital document that uses a public key to uniquely identify the holder of the corresponding
 * private key.
 */
public class Certificate extends app.transport.CertificateBase {
    /**
     * Shared by every caller and read on each generate call, so changing it affects all later
     * generate and renew calls; any value other than Ecdsa selects
     * RsaKeyUtil.generateKeyPair(2048).
     */
    public static app.transport.KeyType keyType = app.transport.KeyType.Ecdsa;

    // create new certificate
    public static app.transport.Certificate generate() {
        // The key is made first; the null and completeness checks further down run before any
        // setter, so a bad key throws and leaves no partly filled certificate behind.
        app.transport.CertificateKey key;
        if (keyType == app.transport.KeyType.Ecdsa) {
            key = app.transport.EcKeyUtil.generateKeyPair(app.transport.EcKeyUtil.defaultCurve);
        } else {
            key = app.transport.RsaKeyUtil.generateKeyPair(2048);
        }

        app.transport.Certificate cert = new app.transport.Certificate();

        Date validUntil = new Date();
        // 10 * 24 * 3600.0 is 864000 seconds, so notAfter lies ten days after the moment of
        // creation.
        validUntil = app.transport.DateFactory.addSeconds(validUntil, 10 * 24 * 3600.0);

        Date validFrom = new Date();

        if (key == null) {
            throw new RuntimeException(new Exception("Key cannot be null."));
        }
        if (!key.hasPublicKey()) {
            throw new RuntimeException(new Exception("Key is missing public details."));
        }
        if (!key.hasPrivateKey()) {
            throw new RuntimeException(new Exception("Key is missing private details."));
        }

        cert.setIssuer("LanvoZo");
        cert.setSubject("LanvoZo");
        // notBefore is pushed back by the same 864000 seconds. For a creation time T the window
        // runs from T minus ten days to T plus ten days, so a peer whose clock is up to ten days
        // behind still sees the certificate as current.
        cert.setNotBefore(app.transport.DateFactory.addSeconds(validFrom, -10 * 24 * 3600.0));
        cert.setNotAfter(validUntil);
        cert.setSerialNumber(app.transport.ByteCodec.encode(app.transport.Randomness.nextSerialNumber(), false));
        // The signature algorithm comes from the key, so it always matches whichever key type
        // keyType selected.
        cert.setSignatureAlgorithm(key.getSignatureAlgorithm());
        cert.setKey(key);
        cert.renewable = true;
        return cert;
    }

    /** A new key and validity period, as generate gives them. */
    @Override
    public void renew() {
        // Because generate reads the static keyType at call time, a renewed certificate can get a
        // different key type from the one it replaces, and the same RuntimeExceptions as generate
        // can escape.
        copyFrom(generate());
    }

    // load certificate from bytes
    public static app.transport.Certificate parse(byte[] certificate) {
        app.transport.Certificate cert = new app.transport.Certificate();
        // A null from castTo here, or at any later castTo, is treated as a structure that does not
        // fit and ends in a null result rather than an exception.
        app.transport.SequenceAttribute root = app.transport.Booleans.castTo(app.transport.Attribute.decode(certificate), app.transport.SequenceAttribute.class);
        if (root == null) {
            return null;
        }
        app.transport.CertificateParts signedCert;
        app.transport.SequenceAttribute sequenceValue = app.transport.Booleans.castTo(root, app.transport.SequenceAttribute.class);
        // An X.509 certificate is a sequence of exactly three parts: the to-be-signed certificate,
        // the outer signature algorithm and the signature bit string. Any other count makes parse
        // return null.
        if (sequenceValue != null && sequenceValue.elements.length == 3) {
            // parsed asn1 certificate (X.509)
            signedCert = new app.transport.CertificateParts();
            app.transport.Attribute tbsCert = sequenceValue.elements[0];
            app.transport.SequenceAttribute tbsCertSequenceValue = app.transport.Booleans.castTo(tbsCert, app.transport.SequenceAttribute.class);
            app.transport.TbsCertificate asn1Cert;
            // Six mandatory fields follow the optional version: serial, signature algorithm,
            // issuer, validity, subject and public key info. When the first element is a tagged
            // version, a seventh element is needed. For example, six elements starting with a
            // tagged version fail this test and give a null result.
            if (tbsCertSequenceValue != null && tbsCertSequenceValue.elements.length >= 6
                    && (tbsCertSequenceValue.elements.length >= 7 || !(tbsCertSequenceValue.elements[0] instanceof app.transport.GenericAttribute))) {
                asn1Cert = new app.transport.TbsCertificate();
                int index;
                // explicit version number
                if (tbsCertSequenceValue.elements[0] instanceof app.transport.GenericAttribute && tbsCertSequenceValue.elements[1] instanceof app.transport.IntegerAttribute) {
                    app.transport.GenericAttribute versionTag = app.transport.Booleans.castTo(tbsCertSequenceValue.elements[0], app.transport.GenericAttribute.class);
                    // The version sits inside a tag, so its content is decoded again. A
                    // non-integer there fails the cast.
                    asn1Cert.version = (int) ((app.transport.IntegerAttribute) (versionTag == null ? null : app.transport.Attribute.decode(versionTag.content))).longValue();
                    index = 1;
                } else {
                    asn1Cert.omitVersion = true;
                    index = 0;
                }
                // index points at the next unread element and starts at 1 or 0 depending on the
                // version. Each mandatory field below consumes one element through index++, in the
                // order the standard fixes.
                asn1Cert.serialNumber = ((app.transport.IntegerAttribute) tbsCertSequenceValue.elements[index++]).value;
                asn1Cert.signatureAlgorithm = app.transport.AlgorithmIdentifier.parse(tbsCertSequenceValue.elements[index++]);
                asn1Cert.issuer = app.transport.X509Name.parse(tbsCertSequenceValue.elements[index++]);
                app.transport.SequenceAttribute sequenceValue3 = app.transport.Booleans.castTo(tbsCertSequenceValue.elements[index++], app.transport.SequenceAttribute.class);
                // Validity needs both a notBefore and a notAfter element. If it is left null, the
                // configure step further down turns the whole result into null.
                if (sequenceValue3 != null && sequenceValue3.elements.length >= 2) {
                    app.transport.Validity time_pair = new app.transport.Validity();
                    time_pair.notBefore = app.transport.Asn1Time.parse(sequenceValue3.elements[0]);
                    time_pair.notAfter = app.transport.Asn1Time.parse(sequenceValue3.elements[1]);
                    asn1Cert.validity = time_pair;
                } else {
                    asn1Cert.validity = null;
                }
                asn1Cert.subject = app.transport.X509Name.parse(tbsCertSequenceValue.elements[index++]);
                sequenceValue3 = app.transport.Booleans.castTo(tbsCertSequenceValue.elements[index++], app.transport.SequenceAttribute.class);
                // The public key info needs the algorithm and the key bit string. If it is null,
                // the key presence check below returns null.
                if (sequenceValue3 != null && sequenceValue3.elements.length >= 2) {
                    app.transport.SubjectPublicKeyInfo subjectPublicKeyInfo = new app.transport.SubjectPublicKeyInfo();
                    subjectPublicKeyInfo.algorithm = app.transport.AlgorithmIdentifier.parse(sequenceValue3.elements[0]);
                    subjectPublicKeyInfo.publicKey = ((app.transport.BitStringAttribute) (sequenceValue3.elements[1])).getValue();
                    asn1Cert.subjectPublicKeyInfo = subjectPublicKeyInfo;
                } else {
                    asn1Cert.subjectPublicKeyInfo = null;
                }
                // optional items
                while (tbsCertSequenceValue.elements.length > index) {
                    app.transport.GenericAttribute extensionTagValue = app.transport.Booleans.castTo(tbsCertSequenceValue.elements[index++], app.transport.GenericAttribute.class);
                    int tagNumber;
                    app.transport.Attribute extension;
                    if (extensionTagValue == null) {
                        tagNumber = -1;
                        extension = null;
                    } else {
                        tagNumber = extensionTagValue.tagNumber;
                        extension = app.transport.Attribute.decode(extensionTagValue.content);
                    }
                    if (tagNumber == 1) { // issuerUniqueId
                        asn1Cert.issuerUniqueId = ((app.transport.BitStringAttribute) extension).getValue();
                    } else if (tagNumber == 2) { // subjectUniqueId
                        asn1Cert.subjectUniqueId = ((app.transport.BitStringAttribute) extension).getValue();
                    } else if (tagNumber == 3) { // extensions
                        app.transport.SequenceAttribute extensions = app.transport.Booleans.castTo(extension, app.transport.SequenceAttribute.class);
                        if (extensions == null) {
                            asn1Cert.extensions = null;
                        } else {
                            app.transport.ExtensionSet cert_extensions = new app.transport.ExtensionSet();
                            ArrayList<app.transport.CertificateExtension> items = new ArrayList<app.transport.CertificateExtension>();
                            for (app.transport.Attribute attribute : extensions.elements) {
                                app.transport.CertificateExtension item;
                                app.transport.SequenceAttribute extensionSequence = app.transport.Booleans.castTo(attribute, app.transport.SequenceAttribute.class);
                                // Each extension is oid plus value, or oid plus critical flag plus
                                // value. Entries that are not a sequence or have fewer than two
                                // elements are stored as null rather than dropped, so positions in
                                // entries match the input.
                                if (extensionSequence == null || extensionSequence.elements.length < 2) {
                                    item = null;
                                } else {
                                    item = new app.transport.CertificateExtension();
                                    if (extensionSequence.elements.length < 3) {
                                        item.oid = ((app.transport.ObjectIdentifierAttribute) extensionSequence.elements[0]).values;
                                        item.value = ((app.transport.OctetStringAttribute) extensionSequence.elements[1]).getValue();
                                    } else {
                                        item.oid = ((app.transport.ObjectIdentifierAttribute) extensionSequence.elements[0]).values;
                                        item.critical = ((app.transport.BooleanAttribute) extensionSequence.elements[1]).value;
                                        item.value = ((app.transport.OctetStringAttribute) extensionSequence.elements[2]).getValue();
                                    }
                                }
                                items.add(item);
                            }
                            cert_extensions.entries = items.toArray(new app.transport.CertificateExtension[0]);
                            asn1Cert.extensions = cert_extensions;
                        }
                    }
                }
                // The exact received tbs element is kept so that verification can run over the
                // original bytes instead of a re-encoding.
                asn1Cert.parsedAsn1 = tbsCert;
            } else {
                asn1Cert = null;
            }
            signedCert.tbs = asn1Cert;
            signedCert.signatureAlgorithm = app.transport.AlgorithmIdentifier.parse(sequenceValue.elements[1]);
            // The signature is the value of the outer bit string, in elements[2].
            signedCert.signature = ((app.transport.BitStringAttribute) (sequenceValue.elements[2])).getValue();
        } else {
            signedCert = null;
        }

        // populate certificate
        if (signedCert != null) {
            byte[] signature = signedCert.signature;
            app.transport.TbsCertificate cert_tbs = signedCert.tbs;
            if (cert_tbs != null) {
                // confirm signature algorithm
                app.transport.AlgorithmIdentifier algorithm1 = signedCert.signatureAlgorithm;
                app.transport.AlgorithmIdentifier algorithm2 = cert_tbs.signatureAlgorithm;
                boolean sameAlgorithm = false;
                // Both identifiers must be judged equal by areEqual and be null or non-null
                // together. Their parameter bytes must then both be null, or have the same length
                // and equal bytes at each index. For example, parameters of length 2 against
                // length 3 fail, and parse returns null.
                if (app.transport.AlgorithmIdentifier.areEqual(algorithm1, algorithm2) && (algorithm1 == null) == (algorithm2 == null)) {
                    sameAlgorithm = true;
                    if (algorithm1 != null) {
                        if ((algorithm1.parameters == null) != (algorithm2.parameters == null)) {
                            sameAlgorithm = false;
                        } else if (algorithm1.parameters != null && algorithm1.parameters.length != algorithm2.parameters.length) {
                            sameAlgorithm = false;
                        } else if (algorithm1.parameters != null) {
                            for (int i = 0; i < algorithm1.parameters.length; i++) {
                                if (algorithm1.parameters[i] != algorithm2.parameters[i]) {
                                    sameAlgorithm = false;
                                    break;
                                }
                            }
                        }
                    }
                }

                if (sameAlgorithm) {
                    // confirm public key present
                    app.transport.SubjectPublicKeyInfo publicKeyInfo = cert_tbs.subjectPublicKeyInfo;
                    // Without a public key there is nothing to rebuild, so the result is null.
                    if (publicKeyInfo != null && publicKeyInfo.publicKey != null) {
                        // obtain public key
                        app.transport.CertificateKey key = null;
                        // When the signature is null, no key is built and no verification runs.
                        // The certificate is still filled from the tbs fields, with a null key.
                        if (signature != null) {
                            // load key for RSA
                            if (java.util.Arrays.equals(publicKeyInfo.algorithm.oid, new long[] {1, 2, 840, 113549, 1, 1, 1})) {
                                app.transport.SequenceAttribute sequenceValue2 = app.transport.Booleans.castTo(app.transport.Attribute.decode(publicKeyInfo.publicKey), app.transport.SequenceAttribute.class);
                                app.transport.RsaPublicKey rsa;
                                if (sequenceValue2 != null && sequenceValue2.elements.length == 2) {
                                    rsa = new app.transport.RsaPublicKey();
                                    rsa.setModulus(((app.transport.IntegerAttribute) sequenceValue2.elements[0]).value);
                                    rsa.publicExponent = ((app.transport.IntegerAttribute) sequenceValue2.elements[1]).value;
                                } else {
                                    rsa = null;
                                }
                                if (rsa != null) {
                                    app.transport.RsaKeyPair rsaKey = new app.transport.RsaKeyPair();
                                    key = rsaKey;
                                    byte[] modulus = rsa.modulus;
                                    // drop a leading zero byte from an odd-length modulus
                                    rsaKey.modulus = modulus.length % 2 == 1 && modulus[0] == 0 ? ArrayUtils.copyBytesRange(modulus, 1, modulus.length - 1) : modulus;
                                    rsaKey.publicExponent = rsa.publicExponent;
                                } else {
                                    key = null;
                                }
                            }
                            // load key for EC
                            else if (java.util.Arrays.equals(publicKeyInfo.algorithm.oid, new long[] {1, 2, 840, 10045, 2, 1})) {
                                app.transport.EcPoint publicPoint = app.transport.EcPoint.parse(new app.transport.OctetStringAttribute(publicKeyInfo.publicKey));
                                if (publicPoint != null) {
                                    // The algorithm parameters choose the curve: an object
                                    // identifier gives a named curve, a sequence gives explicit
                                    // parameters, and anything else gives a default
                                    // EcDomainParameters.
                                    app.transport.Attribute parameters = app.transport.Attribute.decode(publicKeyInfo.algorithm.parameters);
                                    app.transport.ObjectIdentifierAttribute oid = app.transport.Booleans.castTo(parameters, app.transport.ObjectIdentifierAttribute.class);
                                    app.transport.EcDomainParameters curve;
                                    if (oid != null) {
                                        curve = new app.transport.EcDomainParameters(oid.values);
                                    } else {
                                        app.transport.SequenceAttribute sequenceValue2 = app.transport.Booleans.castTo(parameters, app.transport.SequenceAttribute.class);
                                        if (sequenceValue2 != null) {
                                            // Explicit parameters need at least five elements,
                                            // with version 1 first, then field, curve, base point
                                            // and order. An optional sixth element is the
                                            // cofactor.
                                            if (sequenceValue2.elements.length < 5 || ((app.transport.IntegerAttribute) sequenceValue2.elements[0]).longValue() != 1) {
                                                curve = null;
                                            } else {
                                                // field
                                                app.transport.SequenceAttribute sequenceValue3 = app.transport.Booleans.castTo(sequenceValue2.elements[1], app.transport.SequenceAttribute.class);
                                                app.transport.PrimeField field;
                                                if (sequenceValue3 != null && sequenceValue3.elements.length >= 2) {
                                                    field = new app.transport.PrimeField();
                                                    field.fieldType = ((app.transport.ObjectIdentifierAttribute) sequenceValue3.elements[0]).values;
                                                } else {
                                                    field = null;
                                                }
                                                // curve
                                                sequenceValue3 = app.transport.Booleans.castTo(sequenceValue2.elements[2], app.transport.SequenceAttribute.class);
                                                app.transport.EcCurve ecCurve;
                                                if (sequenceValue3 != null && sequenceValue3.elements.length >= 2) {
                                                    ecCurve = new app.transport.EcCurve();
                                                    ecCurve.coefficientA = ((app.transport.OctetStringAttribute) sequenceValue3.elements[0]).getValue();
                                                    ecCurve.coefficientB = ((app.transport.OctetStringAttribute) sequenceValue3.elements[1]).getValue();
                                                    // The curve seed is optional and is read only when a
                                                    // third curve element exists.
                                                    if (sequenceValue3.elements.length > 2) {
                                                        ecCurve.seed = ((app.transport.BitStringAttribute) (sequenceValue3.elements[2])).getValue();
                                                    }
                                                } else {
                                                    ecCurve = null;
                                                }

                                                // base point and order
                                                app.transport.EcPoint base = app.transport.EcPoint.parse(sequenceValue2.elements[3]);
                                                long order = ((app.transport.IntegerAttribute) sequenceValue2.elements[4]).longValue();

                                                // build curve
                                                curve = new app.transport.EcDomainParameters(field, ecCurve, base, order);
                                                if (sequenceValue2.elements.length > 5) {
                                                    curve.cofactor = new app.transport.LongStat(((app.transport.IntegerAttribute) sequenceValue2.elements[5]).longValue());
                                                }
                                            }
                                        } else {
                                            curve = new app.transport.EcDomainParameters();
                                        }
                                    }
                                    // However the curve was built, a null curveOid leads to a null
                                    // key and so a null result. Only the three object identifiers
                                    // listed map to a curve name.
                                    if (curve != null) {
                                        long[] curveOid = curve.curveOid;
                                        if (curveOid != null) {
                                            app.transport.EcKeyPair ec = new app.transport.EcKeyPair();
                                            app.transport.CurveName curveName;
                                            if (java.util.Arrays.equals(curveOid, new long[] {1, 2, 840, 10045, 3, 1, 7})) { // prime256v1
                                                curveName = app.transport.CurveName.P256;
                                            } else if (java.util.Arrays.equals(curveOid, new long[] {1, 3, 132, 0, 34})) { // secp384r1
                                                curveName = app.transport.CurveName.P384;
                                            } else if (java.util.Arrays.equals(curveOid, new long[] {1, 3, 132, 0, 35})) { // secp521r1
                                                curveName = app.transport.CurveName.P521;
                                            } else {
                                                // An unknown named curve throws instead of returning
                                                // null, unlike malformed input.
                                                throw new RuntimeException(new Exception("Unsupported named curve."));
                                            }
                                            ec.curve = curveName;
                                            ec.payload = publicPoint.payload;
                                            key = ec;
                                        } else {
                                            key = null;
                                        }
                                    } else {
                                        key = null;
                                    }
                                } else {
                                    key = null;
                                }
                            }
                            // unrecognized key type
                            else {
                                // Any public key algorithm other than RSA or EC throws rather than
                                // returning null.
                                throw new RuntimeException(new Exception("Public key algorithm is not supported."));
                            }

                            if (key == null) {
                                return null;
                            }

                            // verify signature
                            if (cert_tbs.parsedAsn1 == null) {
                                key.verify(cert_tbs.toAsn1().getEncoded(), signature, signedCert.signatureAlgorithm);
                            } else {
                                app.transport.Frame input = cert_tbs.parsedAsn1.content;
                                app.transport.Frame buffer = cert_tbs.toAsn1().encode();
                                if (!input.contentEquals(buffer)) {
                                    String message = app.transport.Strings.format("Certificate ASN.1 input does not match certificate ASN.1 output.\n" + "INPUT: {0}\n" + "OUTPUT: {1}", input.asString(), buffer.asString());
                                    app.transport.Log2.log.error(message);
                                }
                                key.verify(input.toArray(), signature, signedCert.signatureAlgorithm);
                            }
                        } else {
                            key = null;
                        }

                        // configure cert
                        if (cert_tbs.validity != null) {
                            cert.setSignatureAlgorithm(signedCert.signatureAlgorithm);
                            cert.setSerialNumber(cert_tbs.serialNumber);
                            cert.setNotBefore(cert_tbs.validity.notBefore.time); // not valid before
                            cert.setNotAfter(cert_tbs.validity.notAfter.time); // not valid after
                            // CertificateBase.toName turns the parsed issuer and subject names
                            // into the form the setters take.
                            cert.setIssuer(app.transport.CertificateBase.toName(cert_tbs.issuer));
                            cert.setSubject(app.transport.CertificateBase.toName(cert_tbs.subject));
                            cert.setIssuerUniqueId(cert_tbs.issuerUniqueId);
                            cert.setSubjectUniqueId(cert_tbs.subjectUniqueId);

                            cert.setExtensions(cert_tbs.extensions);
                            cert.setKey(key);
                            // The parsed parts stay attached, so the outer signature algorithm and
                            // signature remain reachable from the certificate.
                            cert.signedCertificate = signedCert;
                        } else {
                            cert = null;
                        }
                    } else {
                        cert = null;
                    }
                } else {
                    cert = null;
                }
            } else {
                cert = null;
            }

            if (cert != null) {
                // The decoded root is kept alongside the parsed fields.
                cert.asn1Root = root;
            } else {
                cert = null;
            }
        } else {
            cert = null;
        }

        if (cert != null) {
            // The input bytes are kept through Frame.wrap as the certificate's encoded form.
            cert.encoded = app.transport.Frame.wrap(certificate);
            return cert;
        }
        return null;
    }
}
