/*
 * Integer result codes: success is 0 and every failure code is negative, grouped by hundreds (-1xx
 * to -5xx), with the -100x codes set apart.
 */
package com.zalnetec.qiandi.pondsystem.constant;

public interface consterrcode {
    int userNotExist = -101;
    int loginErr = -103;
    /**
     * passwdErr (-102) is declared after loginErr (-103), so source order does not follow numeric
     * order.
     */
    int passwdErr = -102;
    int userNotLogin = -104;
    int sn_repeat = -105;
    int userHasExist = -106;
    int noPermission = -201;
    int pondErr = -301;
    int pondExist = -302;
    int pumpExist = -402;
    int pumpNotNull = -403;
    int snBeenUsed = -501;
    int Err = -1000;
    int jsonHeadErr =-1001;
    int jsonBodyErr = -1002;
    int NoData = -1003;
    int success = 0;
}
