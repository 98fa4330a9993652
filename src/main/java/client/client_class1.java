/*
 * Holds the ad unit id and developer link read by other classes.
 */
package client;

public class client_class1
{
	public static String code="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	public static String url1="https://play.google.com/store/apps/developer?id=example-developer&hl=fr";
}
