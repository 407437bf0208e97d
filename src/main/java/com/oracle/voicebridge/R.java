package com.oracle.voicebridge;

public final class R {

    private R() {
    }
}
