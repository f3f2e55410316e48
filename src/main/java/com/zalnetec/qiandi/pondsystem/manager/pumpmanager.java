package com.zalnetec.qiandi.pondsystem.manager;

import com.zalnetec.qiandi.pondsystem.communication.mtservice;
import com.zalnetec.qiandi.pondsystem.domain.pump;

public class pumpmanager {
	 public pump myself;
	public void getfrequency(){
		//TODO 记录char
	}
	public void getvold(){
		//TODO 记录 PAser
	}
	public void gettemperature(){
		//TODO 记录 PAser
	}
	public void QTReaseAlarm(){
		
		// Status is reduced modulo 1000, so 2105 is sent as 105.
		mtservice.getInstance().sendAlarmRelease(myself.getGprssn(),myself.getPondnum(),myself.getPort(),myself.getStatus()%1000);
	}
}
