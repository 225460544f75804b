package com.jaldazo.android.NinePOILib.BaseClasses;

import com.google.android.gms.location.LocationRequest;

/**
 * The presets are shared static instances, so a change to one is seen by every class holding it.
 */
public final class LocationRequests {

	/*
	 * Location request presets used by the location base classes
	 */
	// time interval values in milliseconds 
	private static int shortInterval = 15000;
	/**
	 * Each preset passes its interval to both chained setters. For example, 15000 ms is 15 s and
	 * 120000 ms is 2 min.
	 */
	private static int mediumInterval = 60000;
	private static int longInterval = 120000;
	// high accuracy priority (100), short interval
	public static final LocationRequest highAccuracyRequest = LocationRequest.a()
			.a((long) shortInterval).b(shortInterval)
			.a(100);
	
	// balanced power priority (102), long interval
	public static final LocationRequest balancedSlowRequest = LocationRequest.a()
		.a((long) longInterval).b(longInterval)
			.a(102);
	
	// default request of the location base classes, built like highAccuracyRequest but a separate object
	public static final LocationRequest highAccuracyDefaultRequest = LocationRequest.a()
		.a((long) shortInterval).b(shortInterval)
			.a(100);
	/**
	 * Balanced power priority (102), medium interval.
	 */
	public static final LocationRequest balancedRequest = LocationRequest.a()
			.a((long) mediumInterval).b(mediumInterval)
				.a(102);
}
