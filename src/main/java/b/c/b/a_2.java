package b.c.b;

/**
 * One album entry of the photo list: a = path of its cover image, b = its label.
 */
public class a_2 {
	public String a;
	public String b;
}
