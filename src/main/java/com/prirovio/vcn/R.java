package com.prirovio.vcn;

public final class R {
    private R() {
    }
}
