/*
 * Keeps one pond record together with wrapper lists of its pumps and feeders. It keeps those lists
 * in step with the server through htservice: adds reload the whole list, while deletes and renames
 * edit the local list after the server confirms. It also sends device commands through mtservice,
 * each addressed by the pond's GPRS serial and pond number. Pumps and feeders are found by list
 * index or by port. The setters replace each list wholesale, so lookups see only the latest server
 * snapshot.
 */
package com.zalnetec.qiandi.pondsystem.manager;

import android.util.Log;

import com.zalnetec.qiandi.pondsystem.communication.htservice;
import com.zalnetec.qiandi.pondsystem.communication.mtservice;
import com.zalnetec.qiandi.pondsystem.domain.Oxind;
import com.zalnetec.qiandi.pondsystem.domain.feeder;
import com.zalnetec.qiandi.pondsystem.domain.pond;
import com.zalnetec.qiandi.pondsystem.domain.pump;
import com.zalnetec.qiandi.pondsystem.util.FeedprofileManual;
import com.zalnetec.qiandi.pondsystem.util.FeedprofileTiming;
import com.zalnetec.qiandi.pondsystem.util.profileTiming;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class pondmanager {
	 /**
	  * Every QT method reads the GPRS serial and pond number from this object, so it must be
	  * filled in before any command is sent.
	  */
	 public pond   myself=new pond();
	 public List<pumpmanager> pumplist=new ArrayList<pumpmanager>() ;
	 public List<feedermanager> feederlist=new ArrayList<feedermanager>() ;
	 /**
	  * Indexed by port minus one, so port 1 is slot 0; a port of 0 or above 8 throws
	  * ArrayIndexOutOfBoundsException in CheckFromManual.
	  */
	 public byte profileManualOpen[]=new byte[8];
	 public int manualOperation = 0xFF;
	 
	 public profileTiming profiletime=new profileTiming();
	 public FeedprofileTiming feedprofileTiming = new FeedprofileTiming();
	 public FeedprofileTiming feedprofileTiming_org = new FeedprofileTiming();
	 public FeedprofileManual feedprofileManual = new FeedprofileManual();
	 public Oxind OXind = new Oxind();
	/**
	 * 判断手动还是定时的逻辑
	 */
	 public boolean CheckFromManual(byte pumpindex){
		// pumpindex is a position in pumplist, not a port; the port is then looked up. For
		// example, a pump at index 0 on port 3 checks slot 2, and any nonzero byte there means
		// manual.
		byte port = getPumpByIdx(pumpindex).getPort();
		return this.profileManualOpen[port - 1] == 0 ? false : true;
	}
	 // 从SRV上更新泵信息

		public int getPumplistFromSrv() {
			// Starts at -1 so that an IOException returns -1 and leaves the current pump list
			// unchanged.
			int result = -1;
			ArrayList<pump> pumpList = null;
			try {
				pumpList = new ArrayList<pump>();
				result = htservice.myself.getPumpList(pumpList, myself.getPondid());

				// The list is replaced only when the server returns 0; any other code keeps the
				// old managers.
				if (result == 0) {
					setPumplist(pumpList);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			return result;
		}
	// 从SRV上更新投饵机信息

		public int getFeederlistFromSrv() {
			int result = -1;
			ArrayList<feeder> feederList = null;
			try {
				feederList = new ArrayList<feeder>();
				result = htservice.myself.getFeederList(feederList, myself.getPondid());

				// As with pumps, only a 0 result replaces feederlist; on failure the existing
				// feeder managers stay in place.
				if (result == 0) {
					setFeederlist(feederList);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			return result;
		}

	// add pump数据库
		public int addPump(String pumpName, String pumppwd, String pondid,
				String gprssn, String pondnum, String port) {
			int result = -1;
			try {
				Log.d("http", "pondManager add pump");
				result = htservice.myself
						.addPump(pumpName, pumppwd, pondid, gprssn, pondnum, port);
				// After a successful add, the whole list is fetched again rather than appended to
				// locally; the reload's result is ignored, so this still returns 0 if the refresh
				// fails.
				if (result == 0) {

					getPumplistFromSrv();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			return result;
		}
		// 从数据库删除泵

		public int delPumps(String pids, String pumpports) {
			int result = -1;
			try {
				Log.d("http", "del pumps");
				result = htservice.myself.delPumpS(pids);
				if (result == 0) {
					// 删除成功后，修改pumplist。
					String[] res = pids.split(",");
					String[] res2 = pumpports.split(",");
					Set<String> pidset = new HashSet<String>();
					for (String pid : res) {
						String pindunit2 = pid.substring(1, pid.length() - 1);
						Log.d("UserDelpump", "pindunit2=" + pindunit2);
						pidset.add(pindunit2);
					}
					for (int i = 0; i < pumplist.size(); i++) {
						Log.d("UserDelpump", "getPumpList"
								+ pumplist.get(i).myself.getPumpid());
						if (pidset.contains(pumplist.get(i).myself.getPumpid())) {
							// After a removal, the next element shifts into slot i; the decrement
							// makes the loop check that slot again instead of skipping it.
							pumplist.remove(i);
							i--;
							Log.d("UserDelpump", "i=" + i + "size="
									+ pumplist.size());
						}
					}

				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}
		public int delFeeders(String pids) {
			int result = -1;
			try {
				Log.d("http", "del feeders");
				result = htservice.myself.delFeederS(pids);
				if (result == 0) {
					// 删除成功后，修改feederlist。Only the feeders whose quoted ids are in pids are
					// removed, as delPumps does for pumps.
					Set<String> fidset = new HashSet<String>();
					for (String fid : pids.split(","))
						fidset.add(fid.substring(1, fid.length() - 1));
					for (int i = 0; i < feederlist.size(); i++) {
						if (fidset.contains(feederlist.get(i).myself.getFeederid()))
							feederlist.remove(i--);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}
		// add feeder数据库

		public int addFeeder(String feederName, String feederpwd, String pondid,
				String gprssn, String pondnum, String port) {
			int result = -1;
			try {
				Log.d("http", "pondManager add feeder");
				result = htservice.myself
						.addFeeder(feederName, feederpwd, pondid, gprssn, pondnum,
								port);
				// Same pattern as addPump: the feeder list is reloaded from the server, and the
				// result of that reload does not affect the returned value.
				if (result == 0) {
					getFeederlistFromSrv();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			return result;
		}

		public void setPumplist(List<pump> pumpList) {
			// Assigns a new list object, so any reference taken earlier to pumplist keeps the old
			// pump managers. Every pump gets a fresh pumpmanager.
			pumplist = null;
			pumplist = new ArrayList<pumpmanager>();
			for (pump mypump : pumpList) {
				pumpmanager pm = new pumpmanager();
				pm.myself = mypump;
				pumplist.add(pm);

			}

		}
		public void setFeederlist(List<feeder> feederList) {
			feederlist = null;
			feederlist = new ArrayList<feedermanager>();
			for (feeder myfeeder : feederList) {
				feedermanager fm = new feedermanager();
				fm.myself = myfeeder;
				feederlist.add(fm);

			}
		}
	 public void QTgetStatusOfPumps(){
		 
		 // The status request carries every pump currently held in pumplist, in list order.
		 mtservice.getInstance().sendPumpStatusMsg(this.myself.getGprssn(),this.getPumpListFromPumpMng(),this.myself.getPondnum());
		 
	 }
	 public void QTOperatePumps(List<pump> pump,byte state){
		 
		 mtservice.getInstance().sendManualPondMsg(this.myself.getGprssn(),pump, state,this.myself.getPondnum());
		 
	 }
	 public void QTTimingPumps(List<pump> pump0,List<pump> pump1,List<pump> pump2,
	    		int a0,int d0,int a1,int d1,int a2,int d2,int TimingLogID,
	    		int PeriodOfSubTimingA,
	    		int PeriodOfSubTimingB){
		 
		 mtservice.getInstance().sendTimingPondMsg(this.myself.getGprssn(),pump0,pump1,pump2,a0,d0,a1,d1,a2,d2,TimingLogID,PeriodOfSubTimingA,PeriodOfSubTimingB,this.myself.getPondnum());
		 
	 }
	 // 定时/程序并发
		public void QTTimingPumps(int ppag,List<pump> pump0,List<pump> pump1,List<pump> pump2,
	    		int a0,int d0,int a1,int d1,int a2,int d2,int TimingLogID,
	    		int PeriodOfSubTimingA,
	    		int PeriodOfSubTimingB){
			
			// Same as the overload above, except ppag is passed first to mtservice.
			mtservice.getInstance().sendTimingPondMsg(ppag,this.myself.getGprssn(),pump0,pump1,pump2,a0,d0,a1,d1,a2,d2,TimingLogID,PeriodOfSubTimingA,PeriodOfSubTimingB,this.myself.getPondnum());
			
		}
	// 投饵机定时报文
		public void QTTimingFeeders(int ppag,List<feeder> feeder0,List<feeder> feeder1,List<feeder> feeder2,
	    		int a0,int d0,int a1,int d1,int a2,int d2,int angle0,int angle1,int angle2,int quantity0,int quantity1,int quantity2,int prmm0,int prmm1,int prmm2){
			
			mtservice.getInstance().sendFeederTimingPondMsg(ppag,this.myself.getGprssn(),feeder0,feeder1,feeder2,a0,d0,a1,d1,a2,d2,angle0,angle1,angle2,quantity0,quantity1,quantity2,this.myself.getPondnum(),prmm0,prmm1,prmm2);
			
		}
	 public void QTsendSetPondParam( int ParamOfpond ){
		 mtservice.getInstance().sendSetPondParam(this.myself.getGprssn(),this.myself.getPondnum(),ParamOfpond);
	 }
	 /**
	  * 从泵管理对象中取出泵
	  * @return 泵列表
	  */
	 public List<pump> getPumpListFromPumpMng(){
		 List<pump> port=new ArrayList<pump>();
		 for(pumpmanager p:this.pumplist){
			 port.add(p.myself);
		 }
		 return port;
	 }
	 public List<feeder> getFeederListFromFeederMng(){
		 List<feeder> feeder=new ArrayList<feeder>();
		 for(feedermanager p:this.feederlist){
			 feeder.add(p.myself);
		 }
		 return feeder;
	 }
	 public pumpmanager getPumpmngByPortAndTopics(int port,String sn){
		 for(pumpmanager p:this.pumplist){
			 // Matches on both port and serial: the pump's GPRS serial only has to occur somewhere
			 // inside sn. For example, sn "topic/ABC123" matches a pump with serial ABC123 on that
			 // port. Returns null when nothing matches.
			 if((p.myself.getPort()==port)&&(sn.indexOf(p.myself.getGprssn())!=-1))return p;
		 }
		 return null;
	 }
	 public pumpmanager getPumpmngByPortAndTopic(int port){
		 for(pumpmanager p:this.pumplist){
			 // Ignores the serial and returns the first pump on the given port, or null if there
			 // is none.
			 if((p.myself.getPort()==port))return p;
		 }
		 return null;
	 }
	 public feedermanager getFeedermngByPortAndTopic(int port){
		 for(feedermanager p:this.feederlist){
			 if((p.myself.getPort()==port))return p;
		 }
		 return null;
	 }
	 /**
		 * 修改pump名称
		 * @param ppid 泵id
		 * @param pname 新的泵名称
		 */
		public int changePumpName(String ppid,String pname){
			int result = -1;
			try {
				Log.d("http", "pump change pumpName");
				result = htservice.myself.changePumpName(ppid, pname);
				Log.d("http","pondManager change pondName result="+result);
				if(result==0){
					for(int i=0;i<pumplist.size();i++){
						// Every pump whose id equals ppid is renamed, not just the first one.
						if(pumplist.get(i).myself.getPumpid().equals(ppid)){
							pumplist.get(i).myself.setPumpname(pname);
							Log.d("Pondmanager","i="+i+"pumpname="+pname);
						}
					}	
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}
		//根据索引得到持有的业务对象
		public pump getPumpByIdx(int i){
			// i is a list position; an out-of-range index throws IndexOutOfBoundsException.
			return this.pumplist.get(i).myself;
		}
		
		//根据索引得到投饵机持有业务对象
		
		public feeder getFeederByIdx(int i){
			return this.feederlist.get(i).myself;
		}
	 public void QTsetPondWorkMode(byte mode){		 
		 mtservice.getInstance().sendSetPondWorkingMode(this.myself.getGprssn(),this.myself.getPondnum(),mode);
	 }
	public void QTgetManualProfile() {
		mtservice.getInstance().sendGetPondWorkingModeManual(this.myself.getGprssn(), this.myself.getPondnum());

	};
	public void QTgetTimingProfile() {
		// The firmware version comes from the user manager's serial record. Only the part after
		// the last dot is compared, and the comparison is lexicographic on strings. For example,
		// "x.18W31A" gives "18W31A", which is at least "18W30B", so the Timing12 request is sent.
		// With no dot, lastIndexOf gives -1 and the whole string is compared.
		String snver = usermanager.getMe().getSnBySn(this.myself.getGprssn()).getGprs_swver();
		// A null or empty version sends no request at all.
		if(snver!=null&&snver.length()!=0){
		
		String t=snver.substring(snver.lastIndexOf(".")+1);
		Log.d("SNVER",t);
		if (t.compareTo("18W30B") >= 0) {
			mtservice.getInstance().sendGetPondWorkingModeTiming12(this.myself.getGprssn(), this.myself.getPondnum());
		} else {
			mtservice.getInstance().sendGetPondWorkingModeTiming(this.myself.getGprssn(), this.myself.getPondnum());
		}
		}
		
	};
	
	public void QTgetFeedTimingProfile() {		
		

	mtservice.getInstance().sendGetFeederWorkingModeTiming12(this.myself.getGprssn(), this.myself.getPondnum());

	};
	
	public void QTgetFeedManualProfile() {		
		mtservice.getInstance().sendGetFeederWorkingModeManual(this.myself.getGprssn(), this.myself.getPondnum());
	};
	public void QTsetEmergency(byte emestop) {
		mtservice.getInstance().sendSetEmergencyMode(this.myself.getGprssn(), this.myself.getPondnum(), emestop);

	};
	public void QTReaseAlarm(){		
		// Passes 0xFF as the port and the pond's gc value modulo 1000 as the code, so 2105 is sent
		// as 105.
		mtservice.getInstance().sendAlarmRelease(this.myself.getGprssn(),this.myself.getPondnum(),0xFF,this.myself.getGc()%1000);
	}

	public void QTReaseFeederAlarm(int pumpport) {
		// Uses the three-argument sendAlarmRelease overload; the given port is passed with no code
		// value.
		mtservice.getInstance().sendAlarmRelease(this.myself.getGprssn(), this.myself.getPondnum(), pumpport);
	}
	public void QTReaseAlarm(int pumpport)	{
		// Unlike the no-argument version, this passes 0xFF together with the caller's value as the
		// final argument, not gc modulo 1000.
		mtservice.getInstance().sendAlarmRelease(this.myself.getGprssn(), this.myself.getPondnum(), 0xFF,pumpport);
	}
	public void QTgetStatusOfOx(){
		mtservice.getInstance().sendGetOxState(this.myself.getGprssn(),this.myself.getPondnum());
	}
	public void QTgetStatusOfFeeder(){
		mtservice.getInstance().sendGetFeederState(this.myself.getGprssn(),this.myself.getPondnum());
	}
	public void QTsetStatusOfOx(int startp,int stopp,int is,boolean enable){
		// startp, stopp, is and enable are forwarded unchanged, with the pond's serial and number
		// added.
		mtservice.getInstance().sendSetOxParam(this.myself.getGprssn(),this.myself.getPondnum(),startp,stopp,is,enable);
	}
	public void QTsetFeederManualParame(int angle, int quantity, int feedmode,int workmode) {
		mtservice.getInstance().sendSetFeederManualParam(this.myself.getGprssn(),this.myself.getPondnum(),angle,quantity,feedmode,workmode);
		
	};
}
