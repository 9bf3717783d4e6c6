/*
 * An empty class with no fields or methods. Its instances differ only in type and object identity.
 */
package app.transport;

public class Marker {
	
	
}
