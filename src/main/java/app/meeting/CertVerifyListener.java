/*
 * Callback pair for certificate requests and verification results.
 */
package app.meeting;

import us.zoom.androidlib.util.IListener;

public interface CertVerifyListener extends IListener {
	void onCertRequest(CertRequest certRequest);

	void onCertVerified(CertVerifyResult certVerifyResult);
}
