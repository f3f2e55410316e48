/*
 * Integer message codes held as interface constants, all distinct, so any one can be told apart by
 * value alone. Most fall in blocks starting at 0x100 (256–268), 0x200 (512–520), 0x300 (769–785)
 * and 0x400 (1025–1057), with 2457 on its own. Several names also appear in consterrcode with
 * other values, such as NoData (262 here, -1003 there), so a class implementing both interfaces
 * must qualify those names.
 */
package com.zalnetec.qiandi.pondsystem.constant;

public interface handleMsg {
    /**
     * These continue the 0x400 block up to 1057, and no constant uses 1054.
     */
    int pumpNotNull = 1042;
    int GPRSErr = 1043;
    int QTlost = 1044;
    int SnBreak = 1045;
    int getTimingProfile12 = 1046;
    int checkSnSuc = 1047;
    int clearPhoneNumber = 1048;
    int QTgetOxStatus = 1049;
    int QTsetOxParameSuc= 1050;
    int QTaddDelFeederSuc = 1051;
    int QTsetFeedParameSuc = 1052;
    int getFeederTimingProfile12= 1053;
    int setFeederTimingScuuess = 1055;
    int getFeederManualProfile12 = 1056;
    int transmitSn = 1057;



    /**
     * 769 is 0x301, and 769 to 778 are each used once, though they are listed out of numeric
     * order.
     */
    int TimingSettingSuc = 773;
    int UpdatePumpList = 769;
    int UpdateFeederList =777;
    int ManualSettingSuc = 772;
    int EnterPondList = 512;
    int UpdatePondList = 513;
    /**
     * The 0x100 block runs from 256 to 268 with no gaps across the names below.
     */
    int LoginSuccess = 256;
    int RegisterSuccess = 259;
    int BindNumberSuccess = 260;
    int addPondSuc = 518;
    int AddPumpSuc= 774;
    int AddFeederSuc = 776;

    int PasswordErr = 257;
    int UserNotExist = 258;
    int LoginErr = 263;
    int RegisterErr = 261;
    int NoData = 262;
    int UserNotLogin = 264;
    int NoPermission = 265;
    int sn_repeat = 266;
    int userHasExist = 267;
    int startUpdate = 268;
    int pondErr = 517;
    int changePwdErr = 1037;
    int changePwdSuc = 1036;



    int TimingOperationSuccess = 516;
    int ManualOperationSuccess = 515;
    int delPond = 514;
    int addPumpRepeat = 775;
    int delFeeders =778;
    int delPumps = 770;
    int addpondRepeat = 520;
    int changePondNameSuc = 519;
    int changePumpNameSuc = 771;

    /**
     * 1025 is 0x401, and with the codes above, every value from 1025 to 1057 except 1054 is used.
     */
    int SnBeenUsed = 1027;
    int addSnSuc = 1025;
    int delSn = 1026;

    int getManualProfile = 1028;
    int getTimingProfile = 1029;

    int setWorkModeSuc = 1030;
    int releaseErrSuc = 1031;
    int GetSnStatusSuc = 1032;
    int OpenAllSuc = 1033;
    int UpdateSnList = 1034;
    int changePhoneSuc = 1035;
    int QTAddDelPumpSuc= 1038;
    int QTEmergencySuc = 1039;
    int QTSetPondSuc = 1040;
    int QTupdate = 1041;
    /**
     * 2457 lies outside every block, so a range test on the blocks would not match it.
     */
    int CommonErr = 2457;

    /**
     * These extend the 0x300 block past 778.
     */
    int setAlarmSuccess = 784;
    int setAlarmFailed = 785;



}
