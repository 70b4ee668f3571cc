/*
 * Holds static client and product identifiers and the web addresses built from them, which are
 * fixed when the class is initialised.
 */
package controller;

public class Defaultdata {
	
	
	
	public static int cid=10003; //client id
	public static String pid_game="965";//product id for this app
	public static String RateUrl="http://www.studio-services.example/wap/index.aspx?Cid="+cid+"&Appid="+pid_game;
	public static String defaultUrl="http://www.studio-services.example/wap/index.aspx?Cid="+cid;

	public static String moreapps="https://play.google.com/store/apps/developer?id=Example+Developer";
}
