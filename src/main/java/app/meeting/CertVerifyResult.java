/*
 * Wraps a VerifyCertEvent, though the constructor stores nothing from it.
 */
package app.meeting;

import com.zipow.videobox.ptapp.VerifyCertEvent;

public class CertVerifyResult {

	public CertVerifyResult(VerifyCertEvent event) {
	}
}
