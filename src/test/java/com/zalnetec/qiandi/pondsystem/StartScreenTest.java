package com.zalnetec.qiandi.pondsystem;

import static org.junit.Assert.assertEquals;

import com.zalnetec.qiandi.pondsystem.manager.usermanager;

import org.junit.Test;

public class StartScreenTest extends AppTest {
    @Test
    public void logInOpensSnList() {
        SnlistActivity list = login();
        assertEquals(3, usermanager.getMe().snSet.size());
    }
}
