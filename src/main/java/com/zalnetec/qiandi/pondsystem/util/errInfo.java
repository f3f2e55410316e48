package com.zalnetec.qiandi.pondsystem.util;

public class errInfo {

	/**
	 * Maps the listed negative error codes to other codes, e.g. -1003 to 262. Any unlisted code,
	 * positive ones included, comes back unchanged, e.g. 5 stays 5.
	 */
	public static int getErrHandleMsg(int errcode){
		int code=errcode;
		switch(errcode){

		case -1003:
		{
			code =262;
			break;
		}
		case 	-1000:
		{
			code =2457;
			break;
		}
		case -403:
		{
			code = 1042;
			break;
		}
		case -402:
		{
			code =775;
			break;
		}
		case -501:
		{
			code =1027;
			break;
		}

			case -302:
		{
			code =520;
			break;
		}
		case -301:
		{
			code =517;
			break;
		}
		case -201:
		{
			code =265;
			break;
		}
		case -101:
		{
			code =258;
			break;
		}
		case -102:
		{
			code = 257;
			break;
		}
		case -103:
		{
			code =263;
			break;
		}
		case -104:
		{
			code = 264;
			break;
		}
		case -105:
		{
			code =266;
			break;
		}
		case -106:
		{
			code =267;
			break;
		}
		default: {
			code =errcode;//其他错误
			break;
		}
		}
		return code;

}
}
