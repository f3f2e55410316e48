/*
 * Translates error codes from consterrcode into the matching handleMsg codes through one static
 * switch, so callers can pass any error result straight on as a handler message.
 */
package com.zalnetec.qiandi.pondsystem.util;

import com.zalnetec.qiandi.pondsystem.constant.consterrcode;
import com.zalnetec.qiandi.pondsystem.constant.handleMsg;

public class errInfo {

	/**
	 * Maps each listed consterrcode error to its handleMsg message, e.g. NoData to NoData. Any unlisted code,
	 * positive ones included, comes back unchanged, e.g. 5 stays 5.
	 */
	public static int getErrHandleMsg(int errcode){
		int code=errcode;
		// Case labels must be compile-time constants, so two consterrcode constants sharing a
		// value would stop this switch from compiling.
		switch(errcode){

		case consterrcode.NoData:
		{
			code =handleMsg.NoData;
			break;
		}
		case 	consterrcode.Err:
		{
			code =handleMsg.CommonErr;
			break;
		}
		case consterrcode.pumpNotNull:
		{
			code = handleMsg.pumpNotNull;
			break;
		}
		case consterrcode.pumpExist:
		{
			code =handleMsg.addPumpRepeat;
			break;
		}
		case consterrcode.snBeenUsed:
		{
			code =handleMsg.SnBeenUsed;
			break;
		}

			case consterrcode.pondExist:
		{
			code =handleMsg.addpondRepeat;
			break;
		}
		case consterrcode.pondErr:
		{
			code =handleMsg.pondErr;
			break;
		}
		case consterrcode.noPermission:
		{
			code =handleMsg.NoPermission;
			break;
		}
		case consterrcode.userNotExist:
		{
			code =handleMsg.UserNotExist;
			break;
		}
		case consterrcode.passwdErr:
		{
			code = handleMsg.PasswordErr;
			break;
		}
		case consterrcode.loginErr:
		{
			code =handleMsg.LoginErr;
			break;
		}
		case consterrcode.userNotLogin:
		{
			code = handleMsg.UserNotLogin;
			break;
		}
		case consterrcode.sn_repeat:
		{
			code =handleMsg.sn_repeat;
			break;
		}
		case consterrcode.userHasExist:
		{
			code =handleMsg.userHasExist;
			break;
		}
		default: {
			// An unlisted code passes through as the raw number, so the receiving handler must
			// also cope with values that are not handleMsg constants.
			code =errcode;//其他错误
			break;
		}
		}
		return code;

}
}
