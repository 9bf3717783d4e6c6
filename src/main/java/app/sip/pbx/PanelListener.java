/*
 * Empty marker interface with no methods; implementers have nothing to provide.
 */
package app.sip.pbx;

public interface PanelListener {
}
