/*
 * Declares two fixed integer identifiers, ambilwarna_dialog and ambilwarna_pref_widget.
 */
package ambilwarna.ids;

public final class AmbilWarnaIds {
	public static final int ambilwarna_dialog = 2131361827;
	public static final int ambilwarna_pref_widget = 2131361828;
}
