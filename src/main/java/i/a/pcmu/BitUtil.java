package i.a.pcmu;

/**
 * G.711 mu-law lookup tables, built once from the ITU-T formulas.
 */
public class BitUtil {
	/**
	 * The 16-bit PCM value of each mu-law byte.
	 */
	public static final int[] decodeTable = new int[256];

	/**
	 * The segment (exponent) of a biased magnitude, indexed by its bits 7 to 14: the position of
	 * the highest set bit, 0 for 0 and 1.
	 */
	public static final byte[] exponentTable = new byte[256];

	static {
		for (int i = 0; i < 256; i++) {
			int value = ~i & 0xff;
			int exponent = (value >> 4) & 0x07;
			int magnitude = ((((value & 0x0f) << 3) + 0x84) << exponent) - 0x84;
			decodeTable[i] = (value & 0x80) != 0 ? -magnitude : magnitude;

			exponentTable[i] = (byte) (i < 2 ? 0 : 31 - Integer.numberOfLeadingZeros(i));
		}
	}
}
