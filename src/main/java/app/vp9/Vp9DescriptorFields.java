/*
 * Holds the VP9 descriptor flags together with a payload buffer. The packetizer fills headerBuffer
 * when it is null and then puts it in front of payloadBuffer.
 */
package app.vp9;

import app.transport.Frame;

public class Vp9DescriptorFields {
	public Vp9DescriptorFields() {
	}

	public Frame headerBuffer;
	public Frame payloadBuffer;

	public boolean hasPictureId;
	public boolean interPicture;
	public boolean hasLayerIndices;
	public boolean flexibleMode;
	public boolean beginOfFrame;
	public boolean endOfFrame;
	public boolean hasScalabilityData;
	public boolean hasExtendedPictureId;

	/**
	 * Only payloadBuffer and beginOfFrame are set here; every other flag stays false and
	 * headerBuffer stays null.
	 */
	public Vp9DescriptorFields(Frame frame, boolean isBegin) {
		this.payloadBuffer = frame;
		this.beginOfFrame = isBegin;

	}
}
