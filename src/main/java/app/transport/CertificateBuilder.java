package app.transport;

import java.util.ArrayList;
import java.util.List;

public class CertificateBuilder
{
    public int version;
    public byte[] serialNumber;
    public RtpStreamGroups signatureAlgorithm;
    public AlgorithmIdentifier issuer;
    public RtpStreamGroups validity;
    public ValidityPeriod subject;
    public PublicKeyInfo subjectPublicKeyInfo;
    public byte[] issuerUniqueId;
    public byte[] subjectUniqueId;
    public CertificateExtensions extensions;
    public Attribute signature;
    public boolean omitVersion;

    public Asn1Sequence toAsn1()
    {
        // With omitVersion set, these checks are skipped and no version field is written.
        if (!omitVersion)
        {
            // Version is zero-based: 0 is v1, 1 is v2 and 2 is v3. Unique IDs need at least 1, and
            // extensions need at least 2.
            if ((issuerUniqueId != null || subjectUniqueId != null) && version < 1)
            {
                Log2.log.c("Version must be at least v2 if IssuerUniqueId or SubjectUniqueId are not null.");
                return null;
            }

            if (extensions != null && version < 2)
            {
                Log2.log.c("Version must be at least v3 if Extensions is not null.");
                return null;
            }
        }

        List<Attribute> certificateInfo = new ArrayList<Attribute>();

        if (!omitVersion)
        {
            // The version is written under explicit context tag 0.
            certificateInfo.add(new Asn1ExplicitTag(0, 128, new Asn1Integer(version)));
        }

        certificateInfo.add(new Asn1Integer(serialNumber));

        certificateInfo.add(issuer.toAsn1());

        certificateInfo.add(signatureAlgorithm.encode());

        certificateInfo.add(new Asn1Sequence(new Attribute[]{subject.start.encode(), subject.end.encode()}));

        certificateInfo.add(validity.encode());

        certificateInfo.add(new Asn1Sequence(new Attribute[]{subjectPublicKeyInfo.algorithm.toAsn1(), new Asn1BitString(subjectPublicKeyInfo.keyData)}));

        // Because of the else-if chain, at most one of these is written: the issuer ID (tag 1),
        // the subject ID (tag 2) or the extensions (tag 3), in that order of preference.
        if (issuerUniqueId != null)
        {
            certificateInfo.add(new Asn1ImplicitTag(1, 128, new Asn1BitString(issuerUniqueId)));
        }
        else if (subjectUniqueId != null)
        {
            certificateInfo.add(new Asn1ImplicitTag(2, 128, new Asn1BitString(subjectUniqueId)));
        }
        else if (extensions != null)
        {
            List<Attribute> seq = new ArrayList<Attribute>();

            for (CertificateExtension extInfo : extensions.items)
            {
                List<Attribute> extSeq = new ArrayList<Attribute>();

                extSeq.add(new Asn1ObjectId(extInfo.oid));

                // The critical flag is written only when it is true, so false is left to the
                // default.
                if (extInfo.critical)
                {
                    extSeq.add(new Asn1Boolean(extInfo.critical));
                }

                extSeq.add(new Asn1OctetString(extInfo.value));

                seq.add(new Asn1Sequence(extSeq.toArray(new Attribute[0])));
            }

            // The extensions are wrapped in explicit tag 3 around a sequence of per-extension
            // sequences.
            certificateInfo.add(new Asn1ExplicitTag(3, 128, new Asn1Sequence(seq.toArray(new Attribute[0]))));
        }

        return new Asn1Sequence(certificateInfo.toArray(new Attribute[0]));
    }
}
