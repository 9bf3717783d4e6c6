package app.account.ui.sip;

/**
 * The record SipCallControl keeps per line number (its linesByNumber map); callers read no member of it.
 */
public class SipLineRecord {
}
