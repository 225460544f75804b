/*
 * Formats coordinates for GPS metadata, giving hemisphere letters by sign and degrees as a degree,
 * minute, second rational string.
 */
package com.jaldazo.android.NinePOILib.storage2;

public final class GpsFormatter
{
	private static StringBuilder buffer = new StringBuilder(20);
	
	public static String latHemisphere(final double lat)
	{
		return (lat < 0) ? "S" : "N";
	}
	public static String lonHemisphere(final double lon)
	{
		return (lon < 0) ? "W" : "E";
	}
	
	/**
	 * Synchronized because every call reuses the one static buffer. The sign is dropped and left
	 * to the hemisphere methods, and seconds are kept to thousandths and truncated, e.g. 12.5
	 * gives "12/1,30/1,0/1000,".
	 */
	public static final synchronized String toDms(final double degrees)
	{
		final double absoluteGps = Math.abs(degrees);
		final int degree = (int)absoluteGps;
		final double minutes = (absoluteGps * 60) - (degree * 60);
		final int minute = (int)minutes;
		final int second = (int)((minutes*60 - (minute * 60))*1000);
		
		buffer.setLength(0);
		buffer.append(degree);
		buffer.append("/1,");
		buffer.append(minute);
		buffer.append("/1,");
		buffer.append(second);
		buffer.append("/1000,");

		return buffer.toString();
	}
}
