/*
 * Declares CertRequest with no members, passed to CertVerifyListener.onCertRequest.
 */
package app.meeting;

public class CertRequest {
}
