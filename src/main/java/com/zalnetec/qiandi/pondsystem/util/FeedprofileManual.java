/*
 * Mutable holder of three public ints, radius, duration and quantity, all starting at 0.
 */
package com.zalnetec.qiandi.pondsystem.util;

public class FeedprofileManual {
	public int radius=0;
	public int duration=0;
	public int quantity=0;
}
