/*
 * A plain data holder for timed pump profiles, arranged as 4 groups of 3 periods. Each period has
 * a start and end field (sXY/eXY), a speed (speedXY) and an 8-byte pump array (stageXYPump), where
 * X is the group and Y the period. The constructor sets every start and end to 255, every speed to
 * 0 and allocates zeroed pump arrays. initPumps later re-zeroes the arrays in place.
 */
package com.zalnetec.qiandi.pondsystem.util;

public class profileTiming {
	/**
	 * Starts at 0.
	 */
	public int	verflag;
	public int	s11; 					//起始时刻1
	public int e11; 					//结束时刻1
	public int s12; 					//起始时刻2
	public int e12; 					//结束时刻2
	public int s13; 					//起始时刻3
	public int e13; 					//结束时刻3
	public int s21; 					//起始时刻1
	public int e21; 					//结束时刻1
	public int s22; 					//起始时刻2
	public int e22; 					//结束时刻2
	public int s23; 					//起始时刻3
	public int e23; 					//结束时刻3
	public int s31; 					//起始时刻1
	public int e31; 					//结束时刻1
	public int s32; 					//起始时刻2
	public int e32; 					//结束时刻2
	public int s33; 					//起始时刻3
	public int e33; 					//结束时刻3
	public int s41; 					//起始时刻1
	public int e41; 					//结束时刻1
	public int s42; 					//起始时刻2
	public int e42; 					//结束时刻2
	public int s43; 					//起始时刻3
	public int e43; 					//结束时刻3

	/**
	 * All twelve speeds start at 0.
	 */
	public int speed11;                //期望转速
	public int speed12;                //期望转速
	public int speed13;                //期望转速
	public int speed21;                //期望转速
	public int speed22;                //期望转速
	public int speed23;                //期望转速
	public int speed31;                //期望转速
	public int speed32;                //期望转速
	public int speed33;                //期望转速
	public int speed41;                //期望转速
	public int speed42;                //期望转速
	public int speed43;                //期望转速
	
	// 每个scenario中,每个时间段里,每个泵的工作状态(占前8个)
	public byte[] stage11Pump;
	public byte[] stage12Pump;
	public byte[] stage13Pump;
	public byte[] stage21Pump;
	public byte[] stage22Pump;
	public byte[] stage23Pump;
	public byte[] stage31Pump;
	public byte[] stage32Pump;
	public byte[] stage33Pump;
	public byte[] stage41Pump;
	public byte[] stage42Pump;
	public byte[] stage43Pump;
	
	/**
	 * New byte arrays are already zero-filled by Java, so right after construction initPumps
	 * changes nothing.
	 */
	public profileTiming()
	{
		verflag = 0;
		s11=255; 	
		e11=255; 	
		s12=255; 	
		e12=255;	
		s13=255;		
		e13=255;		
		s21=255;		
		e21=255;		
		s22=255;		
		e22=255;	
		s23=255;		
		e23=255;		
		s31=255;		
		e31=255;		
		s32=255;		
		e32=255;		
		s33=255;		
		e33=255;		
		s41=255;		
		e41=255;		
		s42=255;		
		e42=255;		
		s43=255;		
		e43=255;		
		
		speed11=0;
		speed12=0;
		speed13=0;
		speed21=0;
		speed22=0;
		speed23=0;
		speed31=0;
		speed32=0;
		speed33=0;
		speed41=0;
		speed42=0;
		speed43=0;
		
		stage11Pump=new byte[8];
		stage12Pump=new byte[8];
		stage13Pump=new byte[8];
		stage21Pump=new byte[8];
		stage22Pump=new byte[8];
		stage23Pump=new byte[8];
		stage31Pump=new byte[8];
		stage32Pump=new byte[8];
		stage33Pump=new byte[8];
		stage41Pump=new byte[8];
		stage42Pump=new byte[8];
		stage43Pump=new byte[8];

	}
	/**
	 * Clears only the twelve pump arrays and leaves times and speeds as they are. Because the
	 * arrays are written in place, any holder of a reference sees the zeros. A public array that
	 * was replaced with one shorter than 8 would throw ArrayIndexOutOfBoundsException here.
	 */
	public void initPumps()
	{
		for(int i=0;i<8; i++)
		{
			stage11Pump[i]=0;
			stage12Pump[i]=0;
			stage13Pump[i]=0;
			stage21Pump[i]=0;
			stage22Pump[i]=0;
			stage23Pump[i]=0;
			stage31Pump[i]=0;
			stage32Pump[i]=0;
			stage33Pump[i]=0;
			stage41Pump[i]=0;
			stage42Pump[i]=0;
			stage43Pump[i]=0;

		}

	}



}
