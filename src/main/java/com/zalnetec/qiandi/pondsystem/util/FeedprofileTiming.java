/*
 * Plain holder for twelve slots addressed by two-digit suffixes, a first digit from 1 to 4 and a
 * second from 1 to 3, each slot having five public ints: s, radius, duration, quantity and en.
 * Fields sharing a suffix belong to the same slot.
 */
package com.zalnetec.qiandi.pondsystem.util;

public class FeedprofileTiming{
	/**
	 * The s fields start at 255; every other field in this class starts at 0.
	 */
	public int s11=255;
	public int s12=255;
	public int s13=255;
	public int s21=255;
	public int s22=255;
	public int s23=255;
	public int s31=255;
	public int s32=255;
	public int s33=255;
	public int s41=255;
	public int s42=255;
	public int s43=255;
	
	public int radius11=0;
	public int radius12=0;
	public int radius13=0;
	public int radius21=0;
	public int radius22=0;
	public int radius23=0;
	public int radius31=0;
	public int radius32=0;
	public int radius33=0;
	public int radius41=0;
	public int radius42=0;
	public int radius43=0;
	
	public int duration11=0;
	public int duration12=0;
	public int duration13=0;
	public int duration21=0;
	public int duration22=0;
	public int duration23=0;
	public int duration31=0;
	public int duration32=0;
	public int duration33=0;
	public int duration41=0;
	public int duration42=0;
	public int duration43=0;
	
	public int quantity11=0;
	public int quantity12=0;
	public int quantity13=0;
	public int quantity21=0;
	public int quantity22=0;
	public int quantity23=0;
	public int quantity31=0;
	public int quantity32=0;
	public int quantity33=0;
	public int quantity41=0;
	public int quantity42=0;
	public int quantity43=0;

	public int en11=0;
	public int en12=0;
	public int en13=0;
	public int en21=0;
	public int en22=0;
	public int en23=0;
	public int en31=0;
	public int en32=0;
	public int en33=0;
	public int en41=0;
	public int en42=0;
	public int en43=0;
}
