/*
 * Builds the ASN.1 to-be-signed part of an X.509 certificate from public fields. toAsn1 first
 * checks that the version allows any unique IDs and extensions that are set. It then adds the
 * version, serial number, signature algorithm, issuer, validity, subject and key info in that
 * order. A null result means a version check failed.
 */
package app.transport;

import java.util.ArrayList;
import java.util.List;

public class TbsCertificate
{
    /**
     * The version is zero-based as encoded, so 0 means v1, 1 means v2 and 2 means v3, which
     * matches the checks in toAsn1.
     */
    public int version;
    public byte[] serialNumber;
    public X509Name issuer;
    public AlgorithmIdentifier signatureAlgorithm;
    public X509Name subject;
    public Validity validity;
    public SubjectPublicKeyInfo subjectPublicKeyInfo;
    public byte[] issuerUniqueId;
    public byte[] subjectUniqueId;
    public ExtensionSet extensions;
    public Attribute parsedAsn1;
    /**
     * When true, both the version element and the version checks are skipped.
     */
    public boolean omitVersion;

    public SequenceAttribute toAsn1()
    {
        if (!omitVersion)
        {
            // Example: version 0 with subjectUniqueId set logs an error and returns null, because
            // unique IDs need version 1 or higher.
            if ((issuerUniqueId != null || subjectUniqueId != null) && version < 1)
            {
                Log2.log.error("Version must be at least v2 if IssuerUniqueId or SubjectUniqueId are not null.");
                return null;
            }

            if (extensions != null && version < 2)
            {
                Log2.log.error("Version must be at least v3 if Extensions is not null.");
                return null;
            }
        }

        List<Attribute> certificateInfo = new ArrayList<Attribute>();

        if (!omitVersion)
        {
            // The encoded integer is wrapped in context-specific tag 0, class 128, with the
            // constructed flag set, which makes it an explicit tag.
            certificateInfo.add(new GenericAttribute(0, 128, true, false, new IntegerAttribute(version).getEncoded()));
        }

        certificateInfo.add(new IntegerAttribute(serialNumber));

        certificateInfo.add(signatureAlgorithm.toAsn1());

        certificateInfo.add(issuer.encode());

        certificateInfo.add(new SequenceAttribute(new Attribute[]{validity.notBefore.toAsn1(), validity.notAfter.toAsn1()}));

        certificateInfo.add(subject.encode());

        // The key info sequence pairs the algorithm identifier with the raw public key as a bit
        // string.
        certificateInfo.add(new SequenceAttribute(new Attribute[]{subjectPublicKeyInfo.algorithm.toAsn1(), new BitStringAttribute(subjectPublicKeyInfo.publicKey)}));

        // Each of these is written when present: the issuer ID (tag 1), the subject ID (tag 2)
        // and the extensions (tag 3), in that order.
        if (issuerUniqueId != null)
        {
            certificateInfo.add(new ImplicitTagAttribute<BitStringAttribute>(1, 128, new BitStringAttribute(issuerUniqueId)));
        }
        if (subjectUniqueId != null)
        {
            certificateInfo.add(new ImplicitTagAttribute<BitStringAttribute>(2, 128, new BitStringAttribute(subjectUniqueId)));
        }
        if (extensions != null)
        {
            List<Attribute> seq = new ArrayList<Attribute>();

            for (CertificateExtension extInfo : extensions.entries)
            {
                List<Attribute> extSeq = new ArrayList<Attribute>();

                extSeq.add(new ObjectIdentifierAttribute(extInfo.oid));

                // The critical flag is written only when true, so a false value is left out of the
                // extension sequence.
                if (extInfo.critical)
                {
                    extSeq.add(new BooleanAttribute(extInfo.critical));
                }

                extSeq.add(new OctetStringAttribute(extInfo.value));

                seq.add(new SequenceAttribute(extSeq.toArray(new Attribute[0])));
            }

            // All extensions go into one inner sequence, which is wrapped in explicit context tag
            // 3.
            certificateInfo.add(new GenericAttribute(3, 128, true, false, new SequenceAttribute(seq.toArray(new Attribute[0])).getEncoded()));
        }

        return new SequenceAttribute(certificateInfo.toArray(new Attribute[0]));
    }
}
