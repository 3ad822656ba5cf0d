package Util;

import java.util.Random;

/*
 * Servers..
 */
public class CL_Servers {

	/**
	 * The vendor's download servers.
	 */
	private static final String[] SERVERS = { "www.vendor.example" };

	//Return a server picked at random
	public static String getRandomServer() {
		return SERVERS[new Random().nextInt(SERVERS.length)];
	}
}
