/*
 * Writes the header element that opens the document: EBML version and read version, maximum ID and
 * size lengths, and the document type with its two versions, each as a child element. Every field
 * starts at the value that getPayload treats as its default. A fresh header therefore has an empty
 * payload unless forceWrite is set or a field has been changed.
 */
package app.codec.matroska;

import app.transport.Booleans;
import app.codec.ByteWriter;

public class EbmlHeader extends EbmlElement {
    public static byte[] docTypeId;
    public static byte[] docTypeReadVersionId;
    public static byte[] docTypeVersionId;
    public static byte[] ebmlMaxIdLengthId;
    public static byte[] ebmlMaxSizeLengthId;
    public static byte[] ebmlReadVersionId;
    public static byte[] ebmlVersionId;
    public String docType;
    public long docTypeReadVersion;
    public long docTypeVersion;
    public long ebmlMaxIdLength;
    public long ebmlMaxSizeLength;
    public long ebmlReadVersion;
    public long ebmlVersion;

    static {
        ebmlVersionId = new byte[]{(byte) 66, (byte) 134};
        ebmlReadVersionId = new byte[]{(byte) 66, (byte) 247};
        ebmlMaxIdLengthId = new byte[]{(byte) 66, (byte) 242};
        ebmlMaxSizeLengthId = new byte[]{(byte) 66, (byte) 243};
        docTypeId = new byte[]{(byte) 66, (byte) 130};
        docTypeVersionId = new byte[]{(byte) 66, (byte) 135};
        docTypeReadVersionId = new byte[]{(byte) 66, (byte) 133};
    }

    /**
     * Keep these in step with the literals compared in getPayload, or defaults would begin to be
     * written.
     */
    public EbmlHeader() {
        this.ebmlVersion = 1;
        this.ebmlReadVersion = 1;
        this.ebmlMaxIdLength = 4;
        this.ebmlMaxSizeLength = 8;
        this.docType = "matroska";
        this.docTypeVersion = 1;
        this.docTypeReadVersion = 1;
    }

    @Override
    public byte[] getId() {
        return new byte[]{(byte) 26, (byte) 69, (byte) 223, (byte) 163};
    }

    @Override
    public byte[] getPayload() {
        ByteWriter bw = new ByteWriter();
        // Children are emitted in this fixed order; each is skipped at its default unless
        // forceWrite is set.
        if (this.forceWrite || this.ebmlVersion != 1) {
            writeUInt(this.ebmlVersion, ebmlVersionId, bw);
        }
        if (this.forceWrite || this.ebmlReadVersion != 1) {
            writeUInt(this.ebmlReadVersion, ebmlReadVersionId, bw);
        }
        if (this.forceWrite || this.ebmlMaxIdLength != 4) {
            writeUInt(this.ebmlMaxIdLength, ebmlMaxIdLengthId, bw);
        }
        if (this.forceWrite || this.ebmlMaxSizeLength != 8) {
            writeUInt(this.ebmlMaxSizeLength, ebmlMaxSizeLengthId, bw);
        }
        if (this.forceWrite || !Booleans.areEqual(this.docType, "matroska")) {
            // A null docType is never written, even when forced; any other non-default string is
            // written as UTF-8 through writeString.
            if (this.docType != null) {
                writeString(this.docType, docTypeId, bw);
            }
        }
        if (this.forceWrite || this.docTypeVersion != 1) {
            writeUInt(this.docTypeVersion, docTypeVersionId, bw);
        }
        if (this.forceWrite || this.docTypeReadVersion != 1) {
            writeUInt(this.docTypeReadVersion, docTypeReadVersionId, bw);
        }
        return bw.toArray();
    }
}
